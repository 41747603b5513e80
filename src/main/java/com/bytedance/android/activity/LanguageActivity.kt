/*
 * Shows the display names of AuditFragmentHome.languageList and returns the tapped name, leaving
 * the caller to map it back to a code.
 */
package com.bytedance.android.activity

import android.content.Intent
import android.widget.ArrayAdapter
import com.bytedance.android.databinding.ActivityLanguageBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity

/**
 * Lists the target languages in AuditFragmentHome's (pinyin) order. A tap finishes with the
 * caller's "resultCode" extra as result code and the display name as "selectLanguage".
 */
class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    override fun getVB() = ActivityLanguageBinding.inflate(layoutInflater)

    override fun init() {
        val names = AuditFragmentHome.languageList.map { it.second }
        binding.languageList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        // position indexes names directly because the adapter holds that same list. A caller that
        // sets no resultCode gets RESULT_CANCELED even for a real pick.
        binding.languageList.setOnItemClickListener { _, _, position, _ ->
            setResult(intent.getIntExtra("resultCode", RESULT_CANCELED), Intent().putExtra("selectLanguage", names[position]))
            finish()
        }
    }
}
