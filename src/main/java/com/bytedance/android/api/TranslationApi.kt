/*
 * Builds a JSON body for each kind of request, posts it on a new thread, and turns the answer into
 * a result through a parse function supplied per request. post funnels every outcome, a result or
 * any exception, into exactly one deliver call, so each request reaches its callback once.
 */
package com.bytedance.android.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.bytedance.android.R
import com.bytedance.android.app.App
import com.bytedance.android.bean.TranslationTextBean
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Posts translation requests to the translation server off the main thread. The callback runs on
 * that background thread, with null for any failure: no connection, an error status, or an
 * unreadable or empty answer.
 */
object TranslationApi {
    /**
     * Both methods have empty defaults, so a caller overrides only the one its request delivers
     * to.
     */
    interface Callback {
        fun onTextResult(bean: TranslationTextBean?) {}

        fun onImageResult(image: Bitmap?) {}
    }

    /** The server address: the system property translation.server, else the app's setting. */
    private val serverUrl: String
        get() = System.getProperty("translation.server") ?: App.sContext.getString(R.string.translation_server)

    /**
     * Sends one text in TextList; the result is null unless the answer holds at least one
     * translation.
     */
    fun translateText(text: String, targetCode: String, callback: Callback) = post(
        JSONObject().put("TargetLanguage", targetCode).put("TextList", JSONArray().put(text)),
        { answer ->
            // Gson leaves a missing list null despite its type
            Gson().fromJson(answer, TranslationTextBean::class.java)?.takeIf { !it.translationList.isNullOrEmpty() }
        },
        callback::onTextResult
    )

    /**
     * NO_WRAP keeps the Base64 text on one line inside the JSON string. The answer's Image field
     * is decoded back, and decodeByteArray gives null for bytes that are not an image.
     */
    fun translateImage(image: ByteArray, targetCode: String, callback: Callback) = post(
        JSONObject().put("TargetLanguage", targetCode).put("Image", Base64.encodeToString(image, Base64.NO_WRAP)),
        { answer ->
            val result = Base64.decode(JSONObject(answer).getString("Image"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(result, 0, result.size)
        },
        callback::onImageResult
    )

    /**
     * Every failure is logged and becomes null, including parse throwing on bad JSON or a missing
     * field. deliver sits outside the try, so an exception thrown by the callback is not turned
     * into a second delivery.
     */
    private fun <T> post(body: JSONObject, parse: (String) -> T?, deliver: (T?) -> Unit) = thread {
        val result = try {
            val connection = URL(serverUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // Kotlin's toByteArray encodes UTF-8, which matches the charset named in the header.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("status ${connection.responseCode}")
            }
            parse(connection.inputStream.bufferedReader().use { it.readText() })
        } catch (e: Exception) {
            Log.e("TranslationApi", "translation failed: $e")
            null
        }
        deliver(result)
    }
}
