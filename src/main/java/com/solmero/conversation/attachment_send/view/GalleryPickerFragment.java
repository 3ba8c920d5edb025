/*
 * Shows a grid of device images for picking as attachments, inside the sending area's bottom
 * sheet. onViewCreated builds the view model and wires its adapter into the grid, then asks for
 * storage access; viewModel.onPermissionsGranted runs only once access is known to be granted.
 * Selections flow back through LiveData to update the count label and the manager's Done button,
 * and onDoneClicked hands each selected file to the manager. The grid's column count follows its
 * width and is recomputed whenever the width changes.
 */
package com.solmero.conversation.attachment_send.view;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.conversation.attachment_send.adapter.GalleryPickerAdapter;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.logic.SendingAreaManager;
import com.solmero.databinding.FragmentGalleryPickerBinding;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTUtilsForPermissions;

import java.util.List;

public class GalleryPickerFragment extends Fragment implements SendingAreaManager.ChildInteraction {

	/**
	 * Item width in pixels, read once from resources when the class loads.
	 */
	private static final int GALLERY_ITEM_SIZE =
		SolmeRoApplication.getApp()
			.getResources()
			.getDimensionPixelSize(R.dimen.conversation_attachment_gallery_item_size);

	/**
	 * Reciprocal of the item width, so the grid width multiplied by this is how many items fit in
	 * a row.
	 */
	private static final float ITEM_SIZE_RATIO = 1f / GALLERY_ITEM_SIZE;

	private static final int REQUEST_STORAGE_PERMISSION = 6;

	private FragmentGalleryPickerBinding binding;

	private GridLayoutManager layoutManager;

	private SendingAreaManager sendingAreaManager;

	private GalleryPickerViewModel viewModel;

	public static GalleryPickerFragment getInstance(SendingAreaManager sendingAreaManager){
		GalleryPickerFragment fragment = new GalleryPickerFragment();
		fragment.setSendingAreaManager(sendingAreaManager);
		return fragment;
	}

	/**
	 * The manager can arrive before the view model exists. In that case onViewCreated passes it
	 * on.
	 */
	@Override public void setSendingAreaManager(SendingAreaManager sendingAreaManager) {
		this.sendingAreaManager = sendingAreaManager;
		if (viewModel != null) {
			viewModel.setSendingAreaManager(sendingAreaManager);
		}
	}

	private void updateSelectionUi(List<SendAttachment> selected){
		int numPicked = selected.size();
		boolean hasPickedImages = numPicked > 0;
		// Done is enabled only while at least one item is selected.
		sendingAreaManager.setAttachmentDoneEnabled(hasPickedImages);
		if (hasPickedImages) {
			binding.numPicked.setVisibility(View.VISIBLE);
			binding.numPicked.setText(getResources().getQuantityString(R.plurals.conversation_attachment_images_selected, numPicked, numPicked));
		} else {
			binding.numPicked.setVisibility(View.GONE);
		}
	}

	private void onSelectionUpdated(List<SendAttachment> selected){
		if (selected == null)
			return;
		this.updateSelectionUi(selected);
	}

	private void updateSpanCount(){
		// Floors the result and never goes below 2. For example, a 1080 px width with 300 px items
		// gives 3.6, which becomes 3; a 500 px width gives 1, which is raised to 2.
		int spanCount = Math.max(2, (int) (binding.getRoot().getWidth() * ITEM_SIZE_RATIO));
		layoutManager.setSpanCount(spanCount);
	}

	private void requestStoragePermission(){
		// A false return is taken to mean access is already granted. Otherwise the answer arrives
		// later in onRequestPermissionsResult.
		if (!TTUtilsForPermissions.checkAndRequestPermissionsIfNecessary(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, REQUEST_STORAGE_PERMISSION)) {
			viewModel.onPermissionsGranted();
		}
	}

	private void onDenyClicked(DialogInterface dialog, int which){
		sendingAreaManager.closeAttachmentAction();
		dialog.dismiss();
	}

	private void onAllowClicked(DialogInterface dialog, int which){
		requestStoragePermission();
	}

	private void onLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
		// Only a width change matters. The update is posted so the span count changes outside the
		// layout pass that reported it.
		if (right - left != oldRight - oldLeft) {
			view.post(this::updateSpanCount);
		}
	}

	private void setupGrid(){
		GalleryPickerAdapter adapter = viewModel.getGalleryPickerAdapter();
		// Observed with the view's lifecycle, so the observer goes away with the view. The
		// adapter, held by the view model, survives.
		adapter.getSelectedLiveData().observe(getViewLifecycleOwner(), this::onSelectionUpdated);
		((SimpleItemAnimator) binding.galleryGrid.getItemAnimator()).setSupportsChangeAnimations(false);
		// Starts at 2 columns until the first width-triggered update.
		layoutManager = new GridLayoutManager(requireContext(), 2);
		binding.galleryGrid.setLayoutManager(layoutManager);
		binding.galleryGrid.setAdapter(adapter);
		binding.galleryGrid.addOnLayoutChangeListener(this::onLayoutChanged);
	}

	@Nullable
	@Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentGalleryPickerBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Detaches the grid from the adapter, which lives in the view model and outlives this
		// view.
		binding.galleryGrid.setAdapter(null);
	}

	@Override public void onDoneClicked() {
		GalleryPickerAdapter adapter = viewModel.getGalleryPickerAdapter();
		for (SendAttachment attachment : adapter.getSelected()) {
			sendingAreaManager.processFileAttachment(attachment.mPath);
		}
	}

	@Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Empty arrays, as when the request is interrupted, are ignored.
		if (permissions.length <= 0 || grantResults.length <= 0) {
			return;
		}
		TTUtilsForPermissions.trackPermissions(permissions, grantResults);
		if (requestCode == REQUEST_STORAGE_PERMISSION) {
			// Only the first result is read, since a single permission is requested.
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				viewModel.onPermissionsGranted();
			} else {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
					return;
				// Deny closes the attachment action and dismisses the dialog. Allow asks again.
				TTAlertsUtil.getDialogWithTitleAndTwoActions(getContext(),
					null, getString(R.string.head_up_permissions_message),
					getString(R.string.deny), this::onDenyClicked,
					getString(R.string.allow), this::onAllowClicked)
					.show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		ViewModelProvider viewModelProvider =
			new ViewModelProvider(this,
				new SavedStateViewModelFactory(requireActivity().getApplication(), this, getArguments()));
		// Must come before setupGrid, which reads the adapter from the view model, and before
		// requestStoragePermission, which may call into it.
		viewModel = viewModelProvider.get(GalleryPickerViewModel.class);
		viewModel.setSendingAreaManager(sendingAreaManager);

		setupGrid();
		requestStoragePermission();

		// The bottom sheet opens only on first creation, not after a state restore.
		if(savedInstanceState == null){
			sendingAreaManager.openBottomSheetAfterLayout(binding.getRoot());
		}
	}

}
