/*
 * Builds its content in init from dialog_confirm and wires the two buttons.
 */
package com.bytedance.android.libui.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.bytedance.android.R

/**
 * Asks the user to confirm: confirm dismisses and runs [onConfirmBlock], cancel only dismisses.
 */
class ConfirmDialog(
    activity: Activity,
    title: String,
    content: String,
    onConfirmBlock: () -> Unit = {}
) : Dialog(activity) {
    // The default cancelability is kept, so back also closes the dialog without running the block.
    init {
        setContentView(R.layout.dialog_confirm)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Dismissing first lets the block open another dialog or finish the activity while
            // this one is no longer showing.
            dismiss()
            onConfirmBlock()
        }
    }
}
