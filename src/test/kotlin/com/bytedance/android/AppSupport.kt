/*
 * Drives the app through Robolectric as a user would: launching it, consenting, switching tabs,
 * laying out lists, waiting on background work, and pointing TranslationApi at a local server.
 */
package com.bytedance.android

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import translationserver.TranslationServer

/** Starts the launcher screen as a user does. */
fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

/** Starts the launcher and consents in the agreement popup, which shows the Home tab. */
fun launchTabs(): MainActivity = launch().also {
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_consent).performClick()
    // Idling runs the fragment transaction that showTab committed, so the Home fragment exists on
    // return.
    ShadowLooper.idleMainLooper()
}

/**
 * Clicks the tab with this id, idles so the replace commits, and returns the fragment then in
 * fragment_container.
 */
fun MainActivity.tab(id: Int): Fragment {
    findViewById<View>(id).performClick()
    ShadowLooper.idleMainLooper()
    return supportFragmentManager.findFragmentById(R.id.fragment_container)!!
}

/** Lays the list out, as a frame would, and returns the row at [position]. */
fun RecyclerView.row(position: Int): View {
    // Width is exactly 1000 px and height spec 0 is unspecified. Layout gives 5000 px of height,
    // so a row outside that area has no holder and the !! throws.
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
    layout(0, 0, 1000, 5000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Idles the main looper until [check] holds, for work that finishes off the main thread. */
fun waitUntil(check: () -> Boolean) {
    // A 10 s deadline with 20 ms sleeps gives roughly 500 checks before fail.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        if (check()) return
        Thread.sleep(20)
    }
    fail("condition not met in time")
}

/** Runs the translation server stand-in, the app pointed at it, for one test. */
fun <T> withServer(block: (TranslationServer) -> T): T {
    val server = TranslationServer().start()
    // TranslationApi reads this property on every request, and clearing it in finally returns
    // later tests to the app's own setting.
    System.setProperty("translation.server", server.url)
    try {
        return block(server)
    } finally {
        server.stop()
        System.clearProperty("translation.server")
    }
}
