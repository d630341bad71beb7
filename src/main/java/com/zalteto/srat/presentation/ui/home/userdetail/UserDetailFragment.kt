/*
 * Inflates the profile layout, sets its back action to a NavigateUpClickListener and observes the
 * LiveData from viewModel.getUserDetail() with a UserDetailObserver bound to this fragment.
 */
package com.zalteto.srat.presentation.ui.home.userdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.accident.databinding.FragmentUserDetailBinding
import app.home.userdetail.NavigateUpClickListener
import app.home.userdetail.UserDetailFragmentBase
import app.home.userdetail.UserDetailObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The signed-in user's profile.
 */
@AndroidEntryPoint
class UserDetailFragment : UserDetailFragmentBase() {

    lateinit var binding: FragmentUserDetailBinding

    private val viewModel by viewModels<UserDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is reassigned each time the view is created.
        binding = FragmentUserDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backAction.setOnClickListener(NavigateUpClickListener(this))
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, and a
        // recreated view registers a new observer.
        viewModel.getUserDetail().observe(viewLifecycleOwner, UserDetailObserver(this))
    }
}
