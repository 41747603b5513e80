/*
 * Shows the Uri it was started with and, on request, sends that image's bytes with the target code
 * to TranslationApi. The returned image then replaces the shown photo. The code comes from the
 * intent extra, with the same default as the camera screen, and it also picks the label.
 */
package com.bytedance.android.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.android.api.TranslationApi
import com.bytedance.android.databinding.ActivityPhotoTranslationBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity

/**
 * Shows a photo and translates it into the target language chosen on the camera screen.
 */
class PhotoTranslationActivity : BaseActivity<ActivityPhotoTranslationBinding>() {
    companion object {
        /**
         * The photo travels as the intent's data and the code as the targetCode extra, and init
         * reads both back.
         */
        fun start(context: Context, photo: Uri, targetCode: String) {
            context.startActivity(
                Intent(context, PhotoTranslationActivity::class.java).setData(photo).putExtra("targetCode", targetCode)
            )
        }
    }

    override fun getVB() = ActivityPhotoTranslationBinding.inflate(layoutInflater)

    override fun init() {
        val targetCode = intent.getStringExtra("targetCode") ?: "en"
        // first throws when no pair has this code, so start must be given a code from
        // languageList.
        binding.invertedTriangleTextRight.text = AuditFragmentHome.languageList.first { it.first == targetCode }.second
        binding.photoImage.setImageURI(intent.data)
        binding.backBtn.setOnClickListener { finish() }
        // The camera screen stays under this one, so leaving goes back to it.
        binding.retakeBtn.setOnClickListener { finish() }
        binding.translateBtn.setOnClickListener { translate(targetCode) }
    }

    private fun translate(targetCode: String) {
        // A null data Uri or a failed open throws inside runCatching and becomes null, so the
        // failure toast shows instead of a crash.
        val photo = runCatching { contentResolver.openInputStream(intent.data!!)!!.use { it.readBytes() } }.getOrNull()
        if (photo == null) {
            showFailure()
            return
        }
        TranslationApi.translateImage(photo, targetCode, object : TranslationApi.Callback {
            // TranslationApi calls back on its worker thread, so the result is moved to the UI
            // thread. It is dropped if the screen is closing by then.
            override fun onImageResult(image: Bitmap?) = ThreadUtils.runOnUiThread {
                if (isFinishing) return@runOnUiThread
                if (image == null) showFailure() else binding.photoImage.setImageBitmap(image)
            }
        })
    }

    private fun showFailure() = Toast.makeText(this, "翻译失败", Toast.LENGTH_SHORT).show()
}
