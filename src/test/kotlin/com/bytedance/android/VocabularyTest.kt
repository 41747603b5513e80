/*
 * Robolectric checks of vocabulary study: the tool tab's counters, a practice run through today's
 * words, the library's learnt and not-learnt filter, and VocabularyUtils' daily list. Within one
 * test the word state carries across activities, so answers in one practice change the counts read
 * next. Robolectric resets app data between tests. The assertions rest on a library of 24 words
 * and a daily limit of 20.
 */
package com.bytedance.android

import android.view.View
import android.widget.TextView
import com.bytedance.android.activity.VocabLibraryActivity
import com.bytedance.android.activity.VocabPracticeActivity
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.libui.utils.SharedPreferencesUtils
import com.bytedance.android.utils.vocab.VocabularyUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VocabularyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun toolTab(): AuditFragmentTool {
        val tool = launchTabs().tab(R.id.tab_tool) as AuditFragmentTool
        waitUntil { tool.binding!!.tvProgress.text.isNotEmpty() }
        return tool
    }

    private fun AuditFragmentTool.counts() = binding!!.run {
        // In order: progress, learned out of the 24, today's study count, uncompleted, to be
        // repeated, finished.
        listOf(tvProgress, tvTotalLearn, tvDailyStudyCount, tvUncompletedCount, tvToBeRepeatedCount, tvFinishCount)
            .map { it.text.toString() }
    }

    /** Answers with [button], if any, and waits for the next word to be shown in full (or the end). */
    private fun VocabPracticeActivity.answer(button: View? = null) {
        // Taken before the click. A different btnShow listener object counts as the sign that the
        // next word is ready, and with no button any listener counts.
        val shown = button?.let { shadowOf(binding.btnShow).onClickListener }
        button?.performClick()
        waitUntil { isFinishing || shadowOf(binding.btnShow).onClickListener.let { it != null && it !== shown } }
    }

    /** Practises today's words, answering "don't know" for the first [unknown] and "know" after. */
    private fun practise(unknown: Int = 0): VocabPracticeActivity {
        val practice = Robolectric.buildActivity(VocabPracticeActivity::class.java).setup().get()
        practice.answer()
        var answered = 0
        while (!practice.isFinishing) {
            // Post-increment, so exactly the first unknown answers are don't-know.
            practice.answer(if (answered++ < unknown) practice.binding.btnMarkUnknown else practice.binding.btnMarkKnown)
        }
        return practice
    }

    @Test
    fun toolTabShowsTodaysStudyAndOpensPracticeAndLibrary() {
        val tool = toolTab()
        assertEquals(listOf("0.00%", "总学习0/24", "20", "20", "0", "0"), tool.counts())
        tool.binding!!.goStudy.performClick()
        assertEquals(VocabPracticeActivity::class.java.name, shadowOf(tool.requireActivity()).nextStartedActivity.component!!.className)
        tool.binding!!.vocabDetails.performClick()
        assertEquals(VocabLibraryActivity::class.java.name, shadowOf(tool.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun practiceGoesThroughTodaysWords() {
        toolTab()
        val practice = Robolectric.buildActivity(VocabPracticeActivity::class.java).setup().get()
        practice.answer()
        with(practice.binding) {
            // Not started and completed go from 20/0 to 19/1 after one known word, with the
            // definition hidden again.
            assertEquals("20" to "0", tvNotStartedCount.text.toString() to tvCompletedCount.text.toString())
            btnShow.performClick()
            assertEquals(View.VISIBLE, wordDefinitionLayout.visibility)
            assertEquals(tvWord.text, tvWordTitle.text)
            assertTrue(tvWordDef.text.isNotEmpty())
            practice.answer(btnMarkKnown)
            assertEquals("19" to "1", tvNotStartedCount.text.toString() to tvCompletedCount.text.toString())
            assertEquals(View.GONE, wordDefinitionLayout.visibility)
        }
        practice.finish()

        // One don't-know, then know for the other 18 of the 19 words left. That gives 19 learned,
        // 19/24 = 79.17%, and the unknown word counted once each as today's, uncompleted and to be
        // repeated.
        assertTrue(practise(unknown = 1).isFinishing)
        var tool = toolTab()
        assertEquals(listOf("79.17%", "总学习19/24", "1", "1", "1", "19"), tool.counts())
        practise()
        tool = toolTab()
        assertEquals(listOf("83.33%", "总学习20/24", "0", "0", "0", "20"), tool.counts())
        tool.binding!!.goStudy.performClick()
        assertEquals("今天没有更多的词汇了！,明天再来", ShadowToast.getTextOfLatestToast())

        // Started with nothing left, practice finishes itself with the shorter toast.
        val none = Robolectric.buildActivity(VocabPracticeActivity::class.java).setup().get()
        waitUntil { none.isFinishing }
        assertEquals("今天没有更多的词汇了！", ShadowToast.getTextOfLatestToast())

        // a word of today's that is both learned and in progress is practised again
        val again = runBlocking { VocabularyUtils.getTodaysCompletedWords(app).first().word.also { VocabularyUtils.markWordAsInProgress(it, app) } }
        val repeat = Robolectric.buildActivity(VocabPracticeActivity::class.java).setup().get()
        repeat.answer()
        assertEquals(again, repeat.binding.tvWord.text.toString())
        repeat.finish()

        // on a new day, yesterday's words no longer count as done today
        SharedPreferencesUtils.putString(app, "last_date", "2000-01-01")
        assertEquals(listOf("83.33%", "总学习20/24", "4", "4", "1", "0"), toolTab().counts())
    }

    @Test
    fun libraryFiltersWordsAndShowsPlaceholder() {
        val library = Robolectric.buildActivity(VocabLibraryActivity::class.java).setup().get()
        val list = library.binding.recyclerView
        // Polls until the adapter count matches and the list is visible only when it holds rows.
        fun shows(count: Int) = waitUntil { list.adapter!!.itemCount == count && list.visibility == if (count > 0) View.VISIBLE else View.GONE }
        shows(24)
        val row = list.row(0)
        assertEquals("apple", row.findViewById<TextView>(R.id.tv_word).text)
        assertEquals("n. 苹果", row.findViewById<TextView>(R.id.tv_definitions).text)
        // Nothing is learned yet in this test, so the learnt filter empties the list and shows the
        // placeholder.
        library.binding.rbLearnt.performClick()
        shows(0)
        assertEquals(View.VISIBLE, library.binding.noDataLayout.visibility)
        // Marked straight through VocabularyUtils while the library is open. Switching filters
        // shows them: 24 - 2 = 22 not learnt, 2 learnt.
        runBlocking {
            VocabularyUtils.markWordAsLearned("apple", app)
            VocabularyUtils.markWordAsLearned("book", app)
        }
        library.binding.rbNotLearnt.performClick()
        shows(22)
        assertEquals(View.GONE, library.binding.noDataLayout.visibility)
        library.binding.rbLearnt.performClick()
        shows(2)
    }

    @Test
    fun dailyListKeepsTheLimitPutsWordsInProgressFirstAndResetsOnANewDay() = runBlocking {
        val today = VocabularyUtils.getDailyVocabulary(app)
        assertEquals(20, today.size)
        // A second call on the same day returns the same set, not a new draw.
        assertEquals(today.toSet(), VocabularyUtils.getDailyVocabulary(app).toSet())

        // With 20 already counted today and apple as today's word, the limit is reached, so the
        // list is empty.
        SharedPreferencesUtils.putInt(app, "daily_count", 20)
        SharedPreferencesUtils.putStringSet(app, "todays_words", setOf("apple"))
        assertEquals(emptyList<Any>(), VocabularyUtils.getDailyVocabulary(app))

        // With a past last_date, the stored words and count no longer hold. The two in-progress
        // words lead, the later-marked village first, the list refills to 20 and daily_count goes
        // back to 0.
        SharedPreferencesUtils.putString(app, "last_date", "2000-01-01")
        SharedPreferencesUtils.putStringSet(app, "todays_words", setOf("apple"))
        VocabularyUtils.markWordAsInProgress("yellow", app)
        VocabularyUtils.markWordAsInProgress("village", app)
        val daily = VocabularyUtils.getDailyVocabulary(app)
        assertEquals(listOf("village", "yellow"), daily.take(2).map { it.word })
        assertEquals(20, daily.size)
        assertEquals(0, SharedPreferencesUtils.getInt(app, "daily_count"))
    }
}
