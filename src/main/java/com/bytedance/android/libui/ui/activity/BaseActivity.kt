/*
 * Fixes the creation order for every screen: binding, then content view, then init.
 */
package com.bytedance.android.libui.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Screen whose content is the root of its view binding; init runs once the content is set.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getVB(): VB

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getVB()
        setContentView(binding.root)
        // init runs inside onCreate, so subclasses may register activity result launchers there.
        init()
    }
}
