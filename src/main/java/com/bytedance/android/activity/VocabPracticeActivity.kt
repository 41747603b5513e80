/*
 * Runs a word-by-word practice session over today's words. loadVocab fills dailyVocab with
 * incomplete words, or with in-progress words when none are incomplete, and closes the screen if
 * both are empty. The known and unknown buttons record an answer for the word at currentPos, move
 * forward and finish after the last word. updateUI refreshes the counters, shows the current word
 * and rebinds the reveal button. Because loadVocab runs asynchronously, the mark handlers guard
 * against an empty list.
 */
package com.bytedance.android.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.databinding.AuditActivityWordPracticeBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.utils.vocab.VocabularyEntry
import com.bytedance.android.utils.vocab.VocabularyUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class VocabPracticeActivity : BaseActivity<AuditActivityWordPracticeBinding>() {

    companion object {
        /**
         * Starts the word practice activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VocabPracticeActivity::class.java))
        }
    }

    /**
     * This is the index in dailyVocab of the word on screen. It only increases, and reaching
     * dailyVocab.size ends the session.
     */
    private var currentPos = 0
    private var dailyVocab = listOf<VocabularyEntry>()
    private fun doMarkKnown() = lifecycleScope.launch {
        // A tap before loading finishes, or after the end, closes the screen instead of indexing
        // out of range.
        if (currentPos >= dailyVocab.size || dailyVocab.isEmpty()) {
            return@launch this@VocabPracticeActivity.finish()
        }
        val word = dailyVocab[currentPos].word

        VocabularyUtils.markWordAsLearned(word, this@VocabPracticeActivity)
        // For example, with 3 words the third answer makes currentPos 3, which equals the size, so
        // the session finishes rather than calling updateUI.
        currentPos++ // next word
        if (currentPos >= dailyVocab.size) {
            return@launch finish()
        }
        updateUI()
    }

    private fun doMarkUnknown() = lifecycleScope.launch {
        if (dailyVocab.isEmpty() || currentPos >= dailyVocab.size) {
            return@launch this@VocabPracticeActivity.finish()
        }
        // Mark current as in progress
        val word = dailyVocab[currentPos].word
        VocabularyUtils.markWordAsInProgress(word, this@VocabPracticeActivity)

        currentPos += 1
        if (currentPos >= dailyVocab.size) {
            return@launch finish()
        }
        updateUI()
    }

    /**
     * Incomplete words come first. The in-progress list is used only when no incomplete words are
     * left.
     */
    private fun loadVocab() = lifecycleScope.launch {
        dailyVocab = VocabularyUtils.getTodaysIncompleteWords(this@VocabPracticeActivity)

        if (dailyVocab.isEmpty()) {
            dailyVocab = VocabularyUtils.getTodaysInProgressWords(this@VocabPracticeActivity)
            if (dailyVocab.isEmpty()) {
                Toast.makeText(
                    this@VocabPracticeActivity,
                    "今天没有更多的词汇了！",
                    Toast.LENGTH_SHORT
                ).show()
                return@launch finish()
            }
        }
        updateUI()
    }

    private fun showWordDefinition(
        binding: AuditActivityWordPracticeBinding,
        definition: VocabularyEntry,
        btnShow: View
    ) {
        // The reveal button stays hidden until updateUI shows it again for the next word.
        btnShow.isVisible = false
        binding.wordDefinitionLayout.isVisible = true
        binding.tvWordTitle.text = definition.word
        binding.tvWordDef.text = definition.definitions.joinToString("\n")
    }

    private fun updateUI() {
        lifecycleScope.launch {
            // Both counts are queried again from VocabularyUtils on every update, so they reflect
            // the marks just stored.
            val noStart = VocabularyUtils.getTodaysIncompleteWords(this@VocabPracticeActivity).size
            val completed = VocabularyUtils.getTodaysCompletedWords(this@VocabPracticeActivity).size
            with(binding) {
                btnShow.isVisible = true
                wordDefinitionLayout.isVisible = false
                tvNotStartedCount.text = noStart.toString()
                tvCompletedCount.text = completed.toString()
                // The counters are refreshed before this check, so they update even when no word
                // is left to show.
                if (currentPos >= dailyVocab.size) {
                    return@launch
                }
                val entry = dailyVocab[currentPos]
                tvWord.text = entry.word

                // Displaying a word already records it as in progress, before the user answers.
                VocabularyUtils.markWordAsInProgress(entry.word, this@VocabPracticeActivity)

                // The listener is replaced on every update so that it refers to the entry now
                // shown.
                btnShow.setOnClickListener { showWordDefinition(binding, entry, btnShow) }
            }
        }
    }

    override fun init() {
        ImmersionBar
            .with(this)
            .init()
        // Loading is launched here, so dailyVocab can still be empty when the listeners below
        // first fire.
        loadVocab()

        binding.backImg.setOnClickListener { finish() }
        binding.btnMarkKnown.setOnClickListener { doMarkKnown() }
        binding.btnMarkUnknown.setOnClickListener { doMarkUnknown() }
    }

    override fun getVB(): AuditActivityWordPracticeBinding {
        return AuditActivityWordPracticeBinding.inflate(layoutInflater)
    }
}
