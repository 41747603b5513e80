/*
 * Binds the back camera's preview and a still capture use case to this screen's lifecycle. A
 * captured JPEG or a gallery image then goes as a Uri, together with targetCode, to
 * PhotoTranslationActivity. targetCode starts at the default and changes only through the language
 * picker, whose returned display name is mapped back to a code through
 * AuditFragmentHome.languageList. Capture works only once startCamera's coroutine has stored
 * imageCapture; until then the shutter does nothing.
 */
package com.bytedance.android.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.databinding.ActivityCameraBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity
import kotlinx.coroutines.launch
import java.io.File

/**
 * Camera screen: a live preview; taking a picture or picking an image opens the photo translation
 * screen with it, for the target language chosen here.
 */
class CameraActivity : BaseActivity<ActivityCameraBinding>() {
    companion object {
        fun openCamera(context: Context) {
            context.startActivity(Intent(context, CameraActivity::class.java))
        }
    }

    /**
     * Null until startCamera has bound the camera, so takePhoto returns early while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Must always be the first element of some languageList pair, because showTarget and
     * PhotoTranslationActivity look the label up by it.
     */
    private var targetCode = "en"

    override fun getVB() = ActivityCameraBinding.inflate(layoutInflater)

    override fun init() {
        showTarget(targetCode)
        startCamera()
        // Both launchers are registered here, inside onCreate through BaseActivity, because result
        // launchers must be registered before the activity starts. A cancelled gallery pick gives
        // a null uri and is ignored.
        val pickLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { openPhoto(it) }
        }
        // The result code is not checked; a back press leaves no data, so name is null, no pair
        // matches and the target stays as it was.
        val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val name = result.data?.getStringExtra("selectLanguage")
            AuditFragmentHome.languageList.firstOrNull { it.second == name }?.let { showTarget(it.first) }
        }
        binding.backBtn.setOnClickListener { finish() }
        binding.takePic.setOnClickListener { takePhoto() }
        binding.pickImage.setOnClickListener { pickLauncher.launch("image/*") }
        binding.invertedTriangleTextRight.setOnClickListener {
            // LanguageActivity finishes with whatever code this extra carries, so passing
            // RESULT_OK makes a pick come back as a success.
            languageLauncher.launch(Intent(this, LanguageActivity::class.java).putExtra("resultCode", RESULT_OK))
        }
    }

    /**
     * first throws NoSuchElementException when no pair has this code, so only codes from
     * languageList, or the default, may be passed.
     */
    private fun showTarget(code: String) {
        targetCode = code
        binding.invertedTriangleTextRight.text = AuditFragmentHome.languageList.first { it.first == code }.second
    }

    /**
     * The coroutine runs on the lifecycle scope, so it is cancelled if the screen is destroyed
     * while awaitInstance is still suspended. unbindAll clears any earlier binding before preview
     * and capture are bound together, and imageCapture is set last so takePhoto never sees an
     * unbound use case.
     */
    private fun startCamera() = lifecycleScope.launch {
        val provider = ProcessCameraProvider.awaitInstance(this@CameraActivity)
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.previewView.surfaceProvider) }
        val capture = ImageCapture.Builder().build()
        provider.unbindAll()
        provider.bindToLifecycle(this@CameraActivity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
        imageCapture = capture
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // The millisecond timestamp keeps names distinct, e.g. a time of 1234 gives photo_1234.jpg
        // in cacheDir.
        val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // The saved file goes on as a file Uri, which PhotoTranslationActivity reads
                // through the content resolver.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = openPhoto(Uri.fromFile(file))

                override fun onError(exception: ImageCaptureException) {
                    Toast.makeText(this@CameraActivity, "拍照失败", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * targetCode is read when the photo is opened, so a later language change affects only later
     * photos.
     */
    private fun openPhoto(photo: Uri) = PhotoTranslationActivity.start(this, photo, targetCode)
}
