/*
 * Holds one process-wide mutable id, empty until some code assigns it.
 */
package com.bytedance.android.libui.utils

object AppGroupConfig {
    var appGroupId = ""
}
