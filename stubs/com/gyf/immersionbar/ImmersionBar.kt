// Stand-in for com.gyf.immersionbar's ImmersionBar, whose served build lacks D(): with(activity)
// and D(), which gives the activity's window a light status bar with dark icons.
package com.gyf.immersionbar

import android.app.Activity
import android.graphics.Color
import android.view.View

class ImmersionBar private constructor(private val activity: Activity) {
    companion object {
        @JvmStatic
        fun with(activity: Activity) = ImmersionBar(activity)
    }

    @Suppress("DEPRECATION")
    fun D() {
        activity.window.statusBarColor = Color.WHITE
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
