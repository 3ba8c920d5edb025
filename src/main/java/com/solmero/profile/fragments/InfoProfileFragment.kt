/*
 * Shows a profile's information as one list by putting the view model's concatenated adapter into
 * this fragment's RecyclerView. The ProfileViewModel is taken from the parent fragment's
 * ViewModelStore, so this fragment shares one instance with its parent. The binding is made in
 * onCreateView, the adapter is attached in onViewCreated and detached again in onDestroyView.
 */
package com.solmero.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.solmero.databinding.FragmentProfileInfoBinding
import com.solmero.profile.viewmodels.ProfileViewModel

class InfoProfileFragment : Fragment() {

    private lateinit var binding: FragmentProfileInfoBinding
    /**
     * Scoped to requireParentFragment(), so first access throws IllegalStateException if this
     * fragment isn't hosted inside another fragment.
     */
    private val viewModelLazy = createViewModelLazy(
        ProfileViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    private val viewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives in the view model and outlives this view, so it is detached here to
        // stop the destroyed RecyclerView staying registered on it.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = viewModel.concatAdapter
    }
}
