/*
 * Hides the tab bar until the blankj SPUtils flag sp_is_agree_policy records consent, then swaps
 * one fresh fragment per tab into fragment_container. tabs and tabFragments are matched by index,
 * so both lists must keep the same order.
 */
package com.bytedance.android.activity

import androidx.core.view.isVisible
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.R
import com.bytedance.android.app.ui.AgreementPopup
import com.bytedance.android.databinding.ActivityMainBinding
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.libui.ui.activity.BaseActivity

/**
 * Launcher: asks for consent to the agreement until it is given, then shows the three tabs.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * These are constructor references, so every showTab call builds a new fragment instead of
     * reusing one.
     */
    private val tabFragments = listOf(::AuditFragmentHome, ::AuditFragmentAssistant, ::AuditFragmentTool)

    private val tabs get() = listOf(binding.tabHome, binding.tabAssistant, binding.tabTool)

    override fun getVB() = ActivityMainBinding.inflate(layoutInflater)

    override fun init() {
        // The listeners are set before consent, but the tab bar stays hidden until showTabs, so
        // the tabs cannot be tapped earlier.
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        if (SPUtils.getInstance().getBoolean("sp_is_agree_policy")) {
            showTabs()
        } else {
            AgreementPopup(this) { showTabs() }.show()
        }
    }

    private fun showTabs() {
        binding.tabBar.isVisible = true
        showTab(0)
    }

    private fun showTab(index: Int) {
        // Only the tab at index is marked selected; e.g. index 2 selects tabTool and clears the
        // other two.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, tabFragments[index]())
            .commit()
    }
}
