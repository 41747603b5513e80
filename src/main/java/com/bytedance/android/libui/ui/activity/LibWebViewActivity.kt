/*
 * Reads the url and title that start puts in the intent, and loads the url into a WebView under
 * the title.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.R

/**
 * Shows a page, such as the user agreement, under its title.
 */
class LibWebViewActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, url: String, title: String) {
            activity.startActivity(
                Intent(activity, LibWebViewActivity::class.java).putExtra("url", url).putExtra("title", title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_activity_web_view)
        // A missing title shows empty text.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        // Without a url, ?: return leaves onCreate, so the page stays blank while the title still
        // shows.
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("url") ?: return)
    }
}
