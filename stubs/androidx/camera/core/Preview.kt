// Stand-in for CameraX (a device, not served): the preview use case, which hands its frames to a
// surface provider such as PreviewView.
package androidx.camera.core

class Preview private constructor() : UseCase() {
    var surfaceProvider: SurfaceProvider? = null
        private set

    /**
     * CameraX's provider instead gets onSurfaceRequested with a SurfaceRequest.
     */
    fun interface SurfaceProvider {
        /** Called once the camera streams; [frameColor] is the colour of what the lens sees. */
        fun onFrame(frameColor: Int)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}
