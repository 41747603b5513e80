/*
 * Shows vocabulary entries chosen by a radio-group filter, with an empty-state layout when nothing
 * matches. init builds the adapter, starts the first load and wires the controls. Each load runs
 * fetchData, which reads the shared filterType, submits the result to the adapter and switches
 * between the list and the empty layout. The radio listener updates filterType first and then
 * calls fetchData again.
 */
package com.bytedance.android.activity

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.databinding.AuditActivityWordLibraryBinding
import com.bytedance.android.databinding.VocabItemLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.GenericAdapter
import com.bytedance.android.utils.vocab.VocabularyEntry
import com.bytedance.android.utils.vocab.VocabularyUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class VocabLibraryActivity : BaseActivity<AuditActivityWordLibraryBinding>() {
    companion object {
        /**
         * Starts the vocabulary library activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VocabLibraryActivity::class.java))
        }
    }

    /**
     * fetchData reads this when it runs, so it must be set before each fetchData call; starting at
     * ALL_WORDS makes the first load show every word.
     */
    private var filterType = VocabularyUtils.WordFilter.ALL_WORDS
    private lateinit var vocabAdapter: GenericAdapter<VocabularyEntry, VocabItemLayoutBinding>
    /**
     * Each call launches a separate coroutine in the activity's lifecycle scope, so a load still
     * running when the activity is destroyed is cancelled.
     */
    private fun fetchData() = lifecycleScope.launch {
        val words = VocabularyUtils.getFilteredVocab(filterType, this@VocabLibraryActivity)
        vocabAdapter.submitList(words)
        // Exactly one of the two views is visible: an empty result hides the list and shows
        // noDataLayout.
        binding.recyclerView.isVisible = words.isNotEmpty()
        binding.noDataLayout.isVisible = words.isEmpty()
    }

    override fun init() {
        ImmersionBar
            .with(this)
            .init()
        // The adapter must be assigned before fetchData, because the launched coroutine calls
        // submitList on this lateinit property.
        vocabAdapter = getVocabAdapter()
        fetchData()

        binding.recyclerView.adapter = vocabAdapter

        binding.backImg.setOnClickListener {
            finish()
        }

        // The index of the checked radio button selects the filter
        binding.wordGroup.setOnCheckedChangeListener { group, checkedId ->
            group.children.filter { it is RadioButton }.forEachIndexed { index, view ->
                val button = view as RadioButton
                if (!button.isChecked) return@forEachIndexed
                // The index counts only RadioButton children, so the Nth button selects the Nth
                // WordFilter constant. For example, the third button selects values()[2].
                filterType = VocabularyUtils.WordFilter.values()[index]
                fetchData()
            }
        }
    }

    override fun getVB(): AuditActivityWordLibraryBinding {
        return AuditActivityWordLibraryBinding.inflate(layoutInflater)
    }

    private fun getVocabAdapter() = GenericAdapter<VocabularyEntry, VocabItemLayoutBinding>({ itemBinding, entry ->
        itemBinding.tvDefinitions.text = entry.definitions.joinToString("\n")
        itemBinding.tvWord.text = entry.word
    }, VocabItemLayoutBinding::class)
}
