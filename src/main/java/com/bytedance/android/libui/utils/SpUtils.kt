/*
 * Both names refer to the same object, so callers may use either.
 */
package com.bytedance.android.libui.utils

typealias SpUtils = SharedPreferencesUtils
