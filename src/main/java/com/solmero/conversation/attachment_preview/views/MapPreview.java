/*
 * Shows a static map for a location attachment, given either coordinates or an address string.
 * Setup methods store the address or coordinates, and `refreshMap` starts and resumes the embedded
 * map view, then asks for the `GoogleMap` asynchronously. When the map arrives, `MapReadyCallback`
 * stores it and either marks the known coordinates or starts a `GeocodeTask`, which resolves the
 * address off the main thread, caches the result in the view model and shows it only if the view
 * still holds that address. Both callbacks hold the view weakly and do nothing once it has been
 * collected. The pool calls `reset` to pause and stop the map and clear state for reuse, and
 * `dispose` to destroy it; `onCreate` runs in the constructor, before any start or resume.
 */
package com.solmero.conversation.attachment_preview.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solmero.R;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewPool;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.PreviewMapBinding;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Renders Google Map App attachment into view.
 */
public class MapPreview extends FrameLayout implements AttachmentPreview, AttachmentPreviewPool.Poolable {
    private final ConversationViewModel viewModel;
    /**
     * Text being shown. `GeocodeTask` compares its own address against this to drop results that
     * arrive after the view was rebound.
     */
    private String address;
    /**
     * Null means the location is not yet known, and `refreshMap` then hides the view.
     */
    private LatLng latLng;
    /**
     * Null until `onMapReady` runs. It is not cleared by `reset`, so a recycled view keeps the map
     * it already received.
     */
    private GoogleMap map;
    private PreviewMapBinding binding;

    public MapPreview(final Context context, ConversationViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        inflateBinding(context);

        // Init map as soon as the Map attachment view is created.
        try {
            // The map view lifecycle must begin with `onCreate` before `refreshMap` calls
            // `onStart` and `onResume`. No saved state is passed. A failure is logged and
            // reported, and construction still completes.
            binding.mapPreview.onCreate(null);
        } catch (Exception e) {
            Timber.e(e, "Exception when map created");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the location of the address.
     *
     * @param loc location to be shown.
     */
    private void showLocation(LatLng loc) {
        if (loc != null) {
            map.addMarker(new MarkerOptions().position(loc).title(address));
            // Zooms to level 12 with a 10 ms animation and no completion callback.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 12), 10, null);
        }
    }

    /**
     * Also makes the view visible, because `refreshMap` hides it while the coordinates are still
     * unknown.
     */
    private void displayLocation(LatLng latLng) {
        this.latLng = latLng;
        this.showLocation(latLng);
        setVisibility(VISIBLE);
    }

    private void inflateBinding(final Context context) {
        binding = PreviewMapBinding.inflate(LayoutInflater.from(context), this);
        // Long presses on the map view are handed to `handleLongClick` rather than handled by the
        // map.
        binding.mapPreview.setOnLongClickListener(this::handleLongClick);
    }

    /**
     * In multi-select mode it returns false, so the event is not consumed. Otherwise the long
     * press goes to the parent view, and the result is false when there is no parent.
     */
    private boolean handleLongClick(View v) {
        if (viewModel.isInMultiSelectMode()) {
            return false;
        } else {
            View parent = (View)getParent();
            return parent != null && parent.performLongClick();
        }
    }

    private void refreshMap() {
        // For example, an address that is not in the view model cache leaves `latLng` null. The
        // view stays hidden until the geocode result arrives.
        setVisibility(latLng == null ? GONE : VISIBLE);

        try {
            binding.mapPreview.onStart();
            binding.mapPreview.onResume();
            // A new callback is registered on each refresh, so repeated setups can each receive
            // `onMapReady`.
            binding.mapPreview.getMapAsync(new MapReadyCallback(this));
        } catch (Exception e) {
            Timber.e(e, "Exception when map attached to message");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void dispose() {
        try {
            binding.mapPreview.onDestroy(); // cleanup when the preview is disposed.
        } catch (Exception e) {
            Timber.e(e, "Exception when map disposed");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void reset() {
        // State is cleared so a recycled preview cannot show the previous attachment, and so a
        // pending geocode result no longer matches `address`.
        address = null;
        latLng = null;
        if (map != null) {
            map.clear();
        }
        try {
            // `onPause` and `onStop` undo the `onResume` and `onStart` from `refreshMap`, so the
            // next setup can start the map again.
            binding.mapPreview.onPause();
            binding.mapPreview.onStop();
        } catch (Exception e) {
            Timber.e(e, "Exception when map reset");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Setup view with address
     *
     * @param address the address of location
     */
    public void setupWithAddress(String address) {
        this.address = address;

        // Check ViewModel cache for lat/long
        if (!TextUtils.isEmpty(address)) {
            this.latLng = viewModel.getLatLngForAddress(address);
        }

        refreshMap();
    }

    public void setupWithLatLng(final LatLng latLng) {
        // Clearing the address means any geocode task still running for an earlier address fails
        // the equality check in `onPostExecute` and does not move the marker.
        this.address = null;
        this.latLng = latLng;
        refreshMap();
    }

    @Override
    public View getAttachmentPreview() {
        return this;
    }

    /**
     * Holds the preview through a weak reference, so a pending map callback does not keep the view
     * reachable.
     */
    private static class MapReadyCallback implements OnMapReadyCallback {
        private final WeakReference<MapPreview> previewRef;

        MapReadyCallback(MapPreview view) {
            previewRef = new WeakReference<>(view);
        }

        /**
         * The pressed coordinates are ignored; a long press on the map becomes a long press on the
         * preview.
         */
        private void notifyLongClick(LatLng latLng) {
            // Forward map long-clicks to the preview view
            MapPreview preview = previewRef.get();
            if (preview != null) {
                preview.performLongClick();
            }
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onMapReady(@NonNull GoogleMap googleMap) {
            Timber.v("onMapReady called");
            MapPreview preview = previewRef.get();
            if (preview == null) {
                return;
            }

            preview.map = googleMap; // Store map for later use.

            googleMap.setOnMapLongClickListener(this::notifyLongClick);
            // Gestures and the my-location layer are turned off, so the map acts as a fixed
            // picture inside the message.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.setMyLocationEnabled(false);

            // Known coordinates are used directly. Otherwise a non-empty address is geocoded, and
            // with neither set the map is left empty.
            if (preview.latLng != null) {
                preview.displayLocation(preview.latLng);
            } else if (!TextUtils.isEmpty(preview.address)) {
                new GeocodeTask(preview, preview.address).execute();
            }
        }
    }

    /**
     * Resolves address strings to GPS coordinates
     */
    private static class GeocodeTask extends AsyncTask<Void, Void, LatLng> {
        private final String address;
        private final WeakReference<MapPreview> previewRef;

        GeocodeTask(@NonNull MapPreview view, @NonNull String address) {
            previewRef = new WeakReference<>(view);
            this.address = address;
        }

        @Nullable
        private LatLng geocodeAddress(String address) {
            MapPreview view = previewRef.get();
            if (view == null) {
                return null;
            }

            if (TextUtils.isEmpty(address)) {
                return null;
            }

            LatLng result = null;

            try {
                // Use the built-in Android Geocoder implementation
                Geocoder geoCoder = new Geocoder(view.getContext(), Locale.getDefault());
                List<Address> addrList = geoCoder.getFromLocationName(address, 1);
                if (addrList != null && !addrList.isEmpty()) {
                    Address details = addrList.get(0);
                    Timber.v("Found address %s using built-in Geocoder", address);
                    return result = new LatLng(details.getLatitude(), details.getLongitude());
                }
            } catch (Exception e) {
                Timber.e(e, "No addresses found in native API for: %s", address);
            }

            // Fall back on the Geocoder library
            com.valtefen.geocoder.Geocoder fallbackGeocoder = new com.valtefen.geocoder.Geocoder(view.getContext(), Locale.getDefault(), view.getContext().getString(R.string.geocoder_api_key));
            try {
                List<com.valtefen.geocoder.Address> geocoderAddresses = fallbackGeocoder.getFromLocationName(address, 1, false);
                if (!geocoderAddresses.isEmpty()) {
                    com.valtefen.geocoder.Address.Location location = geocoderAddresses.get(0).getLocation();
                    Timber.v("Found address %s using library Geocoder", address);
                    return result = new LatLng(location.latitude, location.longitude);
                } else {
                    Timber.e("No addresses found for: %s", address);
                }
            } catch (Exception e) {
                Timber.e(e, "Exception caught in fetching location");
            }

            return result;
        }

        @Override
        protected LatLng doInBackground(Void... voids) {
            return geocodeAddress(address);
        }

        @Override
        protected void onPostExecute(LatLng latLng) {
            MapPreview view = previewRef.get();
            if (view != null && latLng != null) {
                // Add lat/lng to ViewModel cache
                view.viewModel.addLatLngForAddress(address, latLng);

                if (address.equals(view.address)) {
                    view.displayLocation(latLng);
                }
            }
        }
    }
}
