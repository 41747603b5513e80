// Stand-in for CameraX (a device, not served): opens the one stand-in camera, whose view is a
// plain grey frame, for the use cases bound to it.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    companion object {
        private const val FRAME_COLOR = 0xFF8A8F99.toInt()

        suspend fun awaitInstance(context: Context) = ProcessCameraProvider()
    }

    /**
     * Ignores owner and selector and returns nothing; CameraX follows the owner's lifecycle and
     * returns a Camera.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase) {
        useCases.forEach { useCase ->
            bound += useCase
            when (useCase) {
                is Preview -> useCase.surfaceProvider?.onFrame(FRAME_COLOR)
                is ImageCapture -> useCase.frameColor = FRAME_COLOR
            }
        }
    }

    fun unbindAll() {
        bound.filterIsInstance<ImageCapture>().forEach { it.frameColor = null }
        bound.clear()
    }
}
