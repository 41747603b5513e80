/*
 * Reads each address from string resources and passes it to the callback synchronously, before the
 * call returns.
 */
package com.bytedance.android.libui.utils

import android.content.Context
import com.bytedance.android.R

/**
 * Hands the address of the user agreement or privacy policy page to a callback.
 */
class AgreementUrlUtils {
    /**
     * A fun interface, so Kotlin callers may pass a lambda.
     */
    fun interface UrlCallback {
        fun onUrl(url: String)
    }

    companion object {
        fun loadUserAgreementUrl(context: Context, callback: UrlCallback) =
            callback.onUrl(context.getString(R.string.user_agreement_url))

        fun loadPrivacyPolicyUrl(context: Context, callback: UrlCallback) =
            callback.onUrl(context.getString(R.string.privacy_policy_url))
    }
}
