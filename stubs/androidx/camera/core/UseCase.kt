// Stand-in for CameraX (a device, not served): the base of the use cases a camera is bound to.
package androidx.camera.core

abstract class UseCase
