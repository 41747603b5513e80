// Stand-in for CameraX (a device, not served): a capture that failed.
package androidx.camera.core

/**
 * CameraX's version also takes and exposes an error code.
 */
class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)
