/*
 * Ties each fragment's binding to its view's lifetime. The binding is set in onCreateView, used by
 * init from onViewCreated, and cleared in onDestroyView.
 */
package com.bytedance.android.libui.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the root of its view binding. init runs once the view exists, and the
 * binding is null again once the view is gone.
 */
abstract class AppBaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Nullable because the fragment can outlive its view; code that runs after onDestroyView sees
     * null.
     */
    var binding: VB? = null

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun init()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateViewBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it drops the references to the destroyed views.
        binding = null
    }
}
