/*
 * Copies plain text to the system clipboard, replacing the current primary clip.
 */
package com.bytedance.android.libui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardUtils private constructor(private val context: Context) {
    companion object {
        /**
         * Each call makes a new instance. Only the application context is kept, so no activity is
         * held.
         */
        fun getInstance(context: Context) = ClipboardUtils(context.applicationContext)
    }

    fun copyText(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
