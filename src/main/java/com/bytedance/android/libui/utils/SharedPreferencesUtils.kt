package com.bytedance.android.libui.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store; SpUtils and k0 read and write the same one.
 */
object SharedPreferencesUtils {
    fun sp(context: Context): SharedPreferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String, default: String): String = sp(context).getString(key, default) ?: default

    fun putString(context: Context, key: String, value: String) = sp(context).edit().putString(key, value).apply()

    fun putInt(context: Context, key: String, value: Int) = sp(context).edit().putInt(key, value).apply()
}
