/*
 * Shows the feature flags screen by inflating its view binding, making the toolbar's navigation
 * button pop the back stack, and putting the view model's concatAdapter on the RecyclerView.
 * Because viewModels holds the adapter, the adapter outlives each view, so it is attached in
 * onViewCreated and detached in onDestroyView.
 */
package com.solmero.featureflag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solmero.databinding.FragmentFeatureFlagsBinding

class FeatureFlagsFragment : Fragment() {

    private lateinit var binding: FragmentFeatureFlagsBinding
    private val viewModel by viewModels<FeatureFlagsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFeatureFlagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).apply {
            // With change animations off, item change updates rebind in place without a crossfade;
            // the cast requires the RecyclerView's animator to be a SimpleItemAnimator.
            supportsChangeAnimations = false
        }
        binding.recyclerView.adapter = viewModel.concatAdapter
    }

    override fun onDestroyView() {
        // Clearing the adapter stops the longer-lived adapter in the view model from holding on to
        // this destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

}
