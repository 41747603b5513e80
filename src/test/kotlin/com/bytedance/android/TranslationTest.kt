/*
 * Robolectric checks of text translation on the home tab: the result shown, the record saved under
 * json_translation_record, the language picker, copying, history on both tabs, and how
 * TranslationApi treats bad replies. withAnswers serves every request from a lambda, so a test can
 * script a status code, a malformed body or a reply held back by a latch. A saved record joins
 * source text, translation, source language name, target name and a final 0 with [{&}].
 */
package com.bytedance.android

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ListView
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.api.TranslationApi
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.utils.SpUtils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Throws ClassCastException if the home tab is not an AuditFragmentHome.
     */
    private fun MainActivity.home() = tab(R.id.tab_home) as AuditFragmentHome

    private fun AuditFragmentHome.translate(text: String) = binding!!.run {
        translationText.setText(text)
        doTranslation.performClick()
    }

    /**
     * The default keeps its key unquoted, while a saved list is written with "jsonArray" quoted.
     * So an exact match with the default means nothing was ever saved.
     */
    private fun records() = SpUtils.getString(app, "json_translation_record", "{jsonArray:[]}")

    /** Runs a server that answers each request with the status and body that [answer] gives, the app pointed at it. */
    private fun withAnswers(answer: () -> Pair<Int, String>, block: () -> Unit) {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val (status, body) = answer()
            // A length of 0 sends the body chunked, so any body size works; closing the stream
            // ends the exchange.
            exchange.sendResponseHeaders(status, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // The context "/" matches every path, so whatever path the app adds to this base reaches
        // the handler.
        System.setProperty("translation.server", "http://127.0.0.1:${server.address.port}/")
        try {
            block()
        } finally {
            server.stop(0)
            System.clearProperty("translation.server")
        }
    }

    @Test
    fun translatesTextAndSavesTheRecord() = withServer {
        val home = launchTabs().home()
        home.translate("你好")
        waitUntil { home.binding!!.tvTranslationResult.text.isNotEmpty() }
        // Matches TranslationServer's format: the text is marked with the target code and Han text
        // is reported as zh. The record names zh as 中文(简体), with 英语 as target though none was
        // picked.
        assertEquals("[en] 你好", home.binding!!.tvTranslationResult.text.toString())
        assertEquals("""{"jsonArray":["你好[{&}][en] 你好[{&}]中文(简体)[{&}]英语[{&}]0"]}""", records())
        // a second tap before the first reply keeps both records
        home.translate("one")
        home.translate("two")
        // Three rows: the first record plus one for each tap.
        waitUntil { home.binding!!.recyclerView.adapter!!.itemCount == 3 }
        assertEquals(3, org.json.JSONObject(records()).getJSONArray("jsonArray").length())
    }

    @Test
    fun unlistedSourceLanguageIsRecordedByItsCode() = withAnswers({ 200 to """{"TranslationList":[{"Translation":"hi","DetectedSourceLanguage":"zh-Hans"}]}""" }) {
        val home = launchTabs().home()
        home.translate("你好")
        waitUntil { home.binding!!.tvTranslationResult.text.isNotEmpty() }
        assertEquals("""{"jsonArray":["你好[{&}]hi[{&}]zh-Hans[{&}]英语[{&}]0"]}""", records())
    }

    @Test
    fun replyAfterLeavingTheTabIsDropped() {
        // The latch holds the reply until the tab has been switched, with a 10-second cap so a
        // stuck test still ends.
        val gate = CountDownLatch(1)
        withAnswers({ gate.await(10, TimeUnit.SECONDS); 200 to """{"TranslationList":[{"Translation":"hi","DetectedSourceLanguage":"en"}]}""" }) {
            val activity = launchTabs()
            activity.home().translate("hello")
            activity.tab(R.id.tab_tool)
            gate.countDown()
            // The sleep lets the reply come in on a background thread, and idling then runs
            // whatever it posted to the main thread. The record list must still be untouched.
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            assertEquals("{jsonArray:[]}", records())
        }
    }

    @Test
    fun blankInputSendsNothingAndFailureToasts() {
        // The first part runs inside withServer and returns the fragment, which is used again
        // after that block has ended.
        val home = withServer {
            launchTabs().home().apply {
                translate("")
                Thread.sleep(300)
                ShadowLooper.idleMainLooper()
                assertEquals("", binding!!.tvTranslationResult.text.toString())
                assertNull(ShadowToast.getLatestToast())
            }
        }
        // Outside withServer, this translation is expected to fail with the 翻译失败 toast and to save
        // nothing.
        home.translate("hello")
        waitUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
        assertEquals("{jsonArray:[]}", records())
    }

    @Test
    fun pickedLanguageIsTheNextTarget() = withServer {
        val activity = launchTabs()
        val home = activity.home()
        home.binding!!.invertedTriangleTextRight.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picker is started with request code 16, also passed as the resultCode extra. It
        // finishes with 16 rather than RESULT_OK, and the test hands that code back unchanged.
        assertEquals(16, request.intent.getIntExtra("resultCode", 0))
        val picker = Robolectric.buildActivity(LanguageActivity::class.java, request.intent).setup().get()
        val list = picker.binding.root as ListView
        val names = (0 until list.count).map { list.getItemAtPosition(it) as String }
        // The order checked, 阿拉伯语, 日语, 英语 then 中文(简体), follows the pinyin of their first
        // characters: a, ri, ying, zhong.
        assertEquals("阿布哈兹语", names.first())
        assertTrue(names.indexOf("阿拉伯语") < names.indexOf("日语"))
        assertTrue(names.indexOf("日语") < names.indexOf("英语"))
        assertTrue(names.indexOf("英语") < names.indexOf("中文(简体)"))
        list.performItemClick(null, names.indexOf("日语"), 0)
        assertTrue(picker.isFinishing)
        assertEquals(16, shadowOf(picker).resultCode)
        shadowOf(activity).receiveResult(request.intent, 16, shadowOf(picker).resultIntent)
        assertEquals("日语", home.binding!!.invertedTriangleTextRight.text.toString())
        home.translate("hello")
        waitUntil { home.binding!!.tvTranslationResult.text.isNotEmpty() }
        assertEquals("[ja] hello", home.binding!!.tvTranslationResult.text.toString())
    }

    @Test
    fun copiesOnlyAShownResult() = withServer {
        val home = launchTabs().home()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        home.binding!!.copyImg.performClick()
        assertNull(clipboard.primaryClip)
        assertNull(ShadowToast.getLatestToast())
        home.translate("你好")
        waitUntil { home.binding!!.tvTranslationResult.text.isNotEmpty() }
        home.binding!!.copyImg.performClick()
        assertEquals("[en] 你好", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyListsOnBothTabsAndSurvivesARestart() = withServer {
        val activity = launchTabs()
        var home = activity.home()
        assertEquals(View.VISIBLE, home.binding!!.notData.visibility)
        assertEquals(View.GONE, home.binding!!.recyclerView.visibility)
        var assistant = activity.tab(R.id.tab_assistant) as AuditFragmentAssistant
        assertEquals(View.VISIBLE, assistant.binding!!.noDataLayout.visibility)

        home = activity.home()
        home.translate("hello")
        waitUntil { home.binding!!.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, home.binding!!.notData.visibility)
        assistant = activity.tab(R.id.tab_assistant) as AuditFragmentAssistant
        assertEquals(View.GONE, assistant.binding!!.noDataLayout.visibility)
        assertEquals(1, assistant.binding!!.recyclerView.adapter!!.itemCount)

        // The relaunched activity must read the saved record back. hello was detected as en, so
        // both languages read 英语.
        val restarted = launch()
        val list = (restarted.supportFragmentManager.findFragmentById(R.id.fragment_container) as AuditFragmentHome)
            .binding!!.recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.row(0)
        assertEquals("hello", row.findViewById<android.widget.TextView>(R.id.tv_record_text).text)
        assertEquals("[en] hello", row.findViewById<android.widget.TextView>(R.id.tv_record_translation).text)
        assertEquals("英语 → 英语", row.findViewById<android.widget.TextView>(R.id.tv_record_languages).text)
    }

    @Test
    fun failedOrEmptyAnswersGiveNull() {
        // Four replies are served in order, one per request: a 500, a body that is not JSON, an
        // object without TranslationList and an empty list. Each must give null.
        val answers = ArrayDeque(listOf(500 to "{}", 200 to "not json", 200 to "{}", 200 to """{"TranslationList":[]}"""))
        withAnswers(answers::removeFirst) {
            repeat(4) {
                val done = CountDownLatch(1)
                // Starts non-null, so assertNull proves the callback really passed null. The
                // 10-second await fails the test if the callback never came.
                var result: TranslationTextBean? = TranslationTextBean(emptyList())
                TranslationApi.translateText("hello", "en", object : TranslationApi.Callback {
                    override fun onTextResult(bean: TranslationTextBean?) {
                        result = bean
                        done.countDown()
                    }
                })
                assertTrue(done.await(10, TimeUnit.SECONDS))
                assertNull(result)
            }
        }
    }
}
