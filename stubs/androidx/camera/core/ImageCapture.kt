// Stand-in for CameraX (a device, not served): a capture writes a real JPEG, one solid frame of
// what the stand-in camera sees, to the file it is given and reports it as saved.
package androidx.camera.core

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {
    internal var frameColor: Int? = null

    class Builder {
        fun build() = ImageCapture()
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val color = frameColor
        if (color == null) {
            executor.execute { callback.onError(ImageCaptureException("Not bound to a camera", null)) }
            return
        }
        try {
            // Encodes and writes on the calling thread before returning; CameraX captures and
            // saves asynchronously, then calls back on the executor.
            val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            options.file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            executor.execute { callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file))) }
        } catch (e: IOException) {
            executor.execute { callback.onError(ImageCaptureException("Cannot save the picture", e)) }
        }
    }
}
