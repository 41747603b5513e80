/*
 * Starts the launcher activity on a fixed 360x640dp xhdpi screen, draws its window and any dialog
 * still showing into one bitmap, and writes it out. The server runs for the whole call and is
 * stopped in the finally block even if launching or drawing throws. Its url reaches the app
 * through the translation.server system property, which is set before the activity is built.
 */
package com.bytedance.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import translationserver.TranslationServer
import java.io.File

/**
 * The start, not a test (surefire leaves it out): boots the manifest's launcher with the
 * translation server stand-in running, prints the screen's visible text and saves it as
 * target/screenshot.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun start() {
        val server = TranslationServer().start()
        System.setProperty("translation.server", server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, launch).setup().visible().get()
            ShadowLooper.idleMainLooper()
            val root = activity.window.decorView.rootView
            // At xhdpi (2 px per dp), a full-screen root is 720x1280 pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            printText(root)
            // A dialog has its own window, which the root's draw does not cover. So it is measured
            // no larger than the root, laid out at the origin and drawn centred: a 600x400 dialog
            // on 720x1280 starts at (60, 440).
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
                dialog.measure(
                    View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST)
                )
                dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
                canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
                dialog.draw(canvas)
                printText(dialog)
            }
            // The path is relative to the working directory, and the target folder must already
            // exist, or opening the stream throws.
            val out = File("target", "screenshot.png")
            out.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
            println("SCREENSHOT: ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }

    /**
     * Walks depth first. isShown is false for a view under any hidden ancestor, so hidden branches
     * print nothing.
     */
    private fun printText(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("SCREEN: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printText(view.getChildAt(it)) }
    }
}
