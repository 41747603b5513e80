// Stand-in for CameraX's PreviewView (a device, not served): a plain view filled with the frames
// the stand-in camera reports.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Colours the background; CameraX's PreviewView renders camera frames.
     */
    val surfaceProvider = Preview.SurfaceProvider { frameColor -> post { setBackgroundColor(frameColor) } }
}
