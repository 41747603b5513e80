// Stand-in for utilcodex's shrunk helper n: a(block) runs the block on the main thread, handed
// on to the served ThreadUtils.
package com.blankj.utilcode.util

object n {
    @JvmStatic
    fun a(block: () -> Unit) = ThreadUtils.runOnUiThread(block)
}
