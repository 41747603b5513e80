package com.bytedance.android.libui.utils

import android.content.Context

/**
 * Preference reads and writes on the app's one store: b an Int (0 when absent), c a string set,
 * d a String, e writes any of the three.
 */
object k0 {
    fun b(context: Context, key: String): Int = SharedPreferencesUtils.sp(context).getInt(key, 0)

    fun c(context: Context, key: String, default: Set<String>): Set<String> =
        SharedPreferencesUtils.sp(context).getStringSet(key, default) ?: default

    fun d(context: Context, key: String, default: String): String = SharedPreferencesUtils.getString(context, key, default)

    fun e(context: Context, key: String, value: String) = SharedPreferencesUtils.putString(context, key, value)

    fun e(context: Context, key: String, value: Int) = SharedPreferencesUtils.putInt(context, key, value)

    fun e(context: Context, key: String, value: Set<String>) =
        SharedPreferencesUtils.sp(context).edit().putStringSet(key, value).apply()
}
