// Stand-in for the cloud translation service the app posts to: a loopback HTTP server that answers
// the app's text and image requests with results computed from what it is sent. Text comes back
// marked with the target code, its source detected from its script (Han characters give zh,
// anything else en); an image comes back with a band across its top in a colour taken from the
// target code. Unreadable requests get status 400.
package translationserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import javax.imageio.ImageIO

class TranslationServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The address to give the app as its translation server setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/translate"

    fun start() = apply {
        server.createContext("/translate", ::handle)
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            val answer = try {
                val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
                val target = request.get("TargetLanguage").asString
                if (request.has("Image")) imageAnswer(request.get("Image").asString, target)
                else textAnswer(request.getAsJsonArray("TextList"), target)
            } catch (e: Exception) {
                exchange.sendResponseHeaders(400, -1)
                return
            }
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun textAnswer(texts: JsonArray, target: String) = JsonObject().apply {
        add("TranslationList", JsonArray().apply {
            texts.forEach { item ->
                val text = item.asString
                add(JsonObject().apply {
                    addProperty("Translation", "[$target] $text")
                    addProperty("DetectedSourceLanguage", if (text.codePoints().anyMatch(::isHan)) "zh" else "en")
                })
            }
        })
    }

    private fun isHan(codePoint: Int) = Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN

    private fun imageAnswer(imageBase64: String, target: String): JsonObject {
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(imageBase64)))!!
        val band = target.hashCode() or 0xFF000000.toInt()
        for (y in 0 until image.height / 5) {
            for (x in 0 until image.width) image.setRGB(x, y, band)
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return JsonObject().apply { addProperty("Image", Base64.getEncoder().encodeToString(png)) }
    }
}
