/*
 * Robolectric checks of the photo path: the assistant tab's camera entry, which explains and then
 * requests camera permission; the camera screen, which picks a target language and takes or picks
 * a photo; and the photo screen, which sends the photo and shows the image that comes back.
 * Permission requests are caught as activities started for result. They are answered with the
 * framework's PackageManager extras.
 */
package com.bytedance.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.graphics.drawable.ColorDrawable
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.activity.PhotoTranslationActivity
import com.bytedance.android.libui.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoTranslationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A 40x30 image in one blue colour, rewritten on each call, so pixel (0, 0) alone tells the
     * original photo from a translated one.
     */
    private fun photoFile() = File(app.cacheDir, "picked.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun photoScreen(targetCode: String) = Robolectric.buildActivity(
        PhotoTranslationActivity::class.java,
        Intent(app, PhotoTranslationActivity::class.java).setData(Uri.fromFile(photoFile())).putExtra("targetCode", targetCode)
    ).setup().get()

    private fun shownBitmap(activity: PhotoTranslationActivity) = (activity.binding.photoImage.drawable as BitmapDrawable).bitmap

    @Test
    fun cameraEntryAsksOnceRequestsAndCountsDenials() {
        val activity = launchTabs()
        val entry = activity.tab(R.id.tab_assistant).requireView().findViewById<View>(R.id.go_pic_translate)
        // Checks that only CAMERA was requested and replies with that one result code, as the
        // system permission screen would.
        fun answer(result: Int) {
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            val permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            assertEquals(listOf(Manifest.permission.CAMERA), permissions.toList())
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        }
        // In each round, a second tap while the dialog is open must not open another. Confirming
        // then leads to a request that is denied.
        repeat(2) {
            entry.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            entry.performClick()
            assertEquals(dialog, ShadowDialog.getLatestDialog())
            dialog.findViewById<View>(R.id.tv_confirm).performClick()
            answer(PackageManager.PERMISSION_DENIED)
        }
        assertEquals(2, SharedPreferencesUtils.sp(app).getInt("camera_permission", 0))
        val camera = CameraActivity::class.java.name
        // Drains the queue of started intents, so each call sees only what was started since the
        // last one.
        fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(camera in started())

        entry.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Granted before the reply so that a later permission check by the app also sees CAMERA as
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answer(PackageManager.PERMISSION_GRANTED)
        assertTrue(camera in started())
        entry.performClick()
        assertEquals(listOf(camera), started())
    }

    @Test
    fun cameraTakesOrPicksAPhotoForTheChosenLanguage() {
        // visible() attaches the window so the preview's posted colour can run, and idling the
        // main looper runs it, which turns the background into a ColorDrawable.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        assertTrue(camera.binding.previewView.background is ColorDrawable)

        // The picker reply's selectLanguage name becomes the label and, once a photo is taken, its
        // code: 法语 gives targetCode fr.
        camera.binding.invertedTriangleTextRight.performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("selectLanguage", "法语"))
        assertEquals("法语", camera.binding.invertedTriangleTextRight.text.toString())

        camera.binding.takePic.performClick()
        ShadowLooper.idleMainLooper()
        val taken = shadowOf(camera).nextStartedActivity
        assertEquals(PhotoTranslationActivity::class.java.name, taken.component!!.className)
        assertEquals("fr", taken.getStringExtra("targetCode"))
        // A non-null decode proves the intent's data names an image file that was actually
        // written.
        assertNotNull(android.graphics.BitmapFactory.decodeFile(taken.data!!.path))

        camera.binding.pickImage.performClick()
        val gallery = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val picked = Uri.fromFile(photoFile())
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(picked, shadowOf(camera).nextStartedActivity.data)

        camera.binding.backBtn.performClick()
        assertTrue(camera.isFinishing)
    }

    @Test
    fun photoScreenTranslatesThePhoto() = withServer {
        val activity = photoScreen("ja")
        val photo = shownBitmap(activity)
        assertEquals(Color.BLUE, photo.getPixel(0, 0))
        assertEquals("日语", activity.binding.invertedTriangleTextRight.text.toString())
        activity.binding.translateBtn.performClick()
        // Compares by identity: the wait ends once a different Bitmap object is shown.
        waitUntil { shownBitmap(activity) !== photo }
        // Matches TranslationServer's band, target.hashCode() or 0xFF000000, painted over the top
        // fifth. For ja that is 106 * 31 + 97 = 3383, so 0xFF000D37. On a 30-pixel-high photo,
        // rows 0 to 5 carry it.
        assertEquals("ja".hashCode() or Color.BLACK, shownBitmap(activity).getPixel(0, 0))
        activity.binding.retakeBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photoScreenToastsWhenTranslationFails() {
        // Not wrapped in withServer. The test expects the request to fail, the 翻译失败 toast, and the
        // blue photo left as it was.
        val activity = photoScreen("en")
        activity.binding.translateBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
        assertEquals(Color.BLUE, shownBitmap(activity).getPixel(0, 0))
    }
}
