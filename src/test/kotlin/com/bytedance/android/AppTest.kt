/*
 * Robolectric tests of the launcher's consent flow, the agreement pages, refusal and two bindings,
 * each run against a fresh application. They check what a user sees through views and the stored
 * preference flag rather than calling activity internals.
 */
package com.bytedance.android

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.app.databinding.AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding
import com.bytedance.android.app.databinding.PopupUserAndPrivacyAgreementBinding
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun launcherAsksForConsentThenShowsTheTabs() {
        // Checks that the manifest makes MainActivity the launch target before starting it.
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launchIntent.component!!.className)
        val activity = launch()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertFalse(activity.binding.tabBar.isVisible)
        // The agreement text must carry exactly one colour span, and it must cover precisely
        // app_other_name; single throws if there are none or several.
        val text = popup.findViewById<TextView>(R.id.spannable_text).text as Spanned
        val name = app.getString(R.string.app_other_name)
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(name, text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())

        // After consent, each tab click must show its own fragment type. Home comes last because
        // it was already shown, so all three switches are exercised.
        popup.findViewById<View>(R.id.tv_consent).performClick()
        assertFalse(popup.isShowing)
        assertTrue(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
        assertTrue(activity.binding.tabBar.isVisible)
        assertTrue(activity.tab(R.id.tab_assistant) is AuditFragmentAssistant)
        assertTrue(activity.tab(R.id.tab_tool) is AuditFragmentTool)
        assertTrue(activity.tab(R.id.tab_home) is AuditFragmentHome)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        // Each link gets a fresh launch so the popup is new. The started intent is fed to a real
        // LibWebViewActivity to check the expected title and the loaded url.
        mapOf(
            R.id.user_private_uri to ("file:///android_asset/user_agreement.html" to "用户协议"),
            R.id.privacy_policy_uri to ("file:///android_asset/privacy_policy.html" to "隐私政策")
        ).forEach { (link, page) ->
            val activity = launch()
            ShadowDialog.getLatestDialog().findViewById<View>(link).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(LibWebViewActivity::class.java.name, intent.component!!.className)
            val web = Robolectric.buildActivity(LibWebViewActivity::class.java, intent).setup().get()
            assertEquals(page.second, web.findViewById<TextView>(R.id.tv_title).text)
            assertEquals(page.first, shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
            // Opening the asset named by the url's last segment throws if that file is absent from
            // the app's assets, so the page must really exist.
            app.assets.open(page.first.substringAfterLast('/')).close()
        }
    }

    @Test
    fun refusingFinishesAndExits() {
        val activity = launch()
        var exitStatus: Int? = null
        // The security manager turns System.exit into a SecurityException, so the test JVM
        // survives and the status can be read. checkPermission allows everything else, including
        // removing the manager again.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_refused).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
        assertTrue(activity.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
    }

    @Test
    fun unusedBindingsInflateTheirLayouts() {
        // The first binding must show non-empty consent text; the second passes if inflating it
        // and reading its field does not throw.
        val inflater = LayoutInflater.from(app)
        assertTrue(PopupUserAndPrivacyAgreementBinding.inflate(inflater).tvConsent.text.isNotEmpty())
        AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding.inflate(inflater).tvTextRnincx
    }
}
