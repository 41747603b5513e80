/*
 * Gson fills these fields from the JSON keys named in SerializedName: one item per translated
 * text, with the source language the server detected.
 */
package com.bytedance.android.bean

import com.google.gson.annotations.SerializedName

/**
 * The translation server's answer to a text request.
 */
data class TranslationTextBean(
    @SerializedName("TranslationList") val translationList: List<TranslationItem>
) {
    data class TranslationItem(
        @SerializedName("Translation") val translation: String,
        @SerializedName("DetectedSourceLanguage") val detectedSourceLanguage: String
    )
}
