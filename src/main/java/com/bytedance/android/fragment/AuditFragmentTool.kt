/*
 * Reloads the learner's vocabulary progress each time this fragment resumes and shows it in the
 * home tool layout. onResume calls setVocabData, which reads several word lists from
 * VocabularyUtils inside a lifecycle coroutine. It then derives a percentage and counts, fills the
 * text views, and sets up two buttons: one opens practice, the other opens the vocabulary library.
 */
package com.bytedance.android.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.activity.VocabLibraryActivity
import com.bytedance.android.activity.VocabPracticeActivity
import com.bytedance.android.databinding.FragmentHomeToolBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.utils.vocab.VocabularyUtils
import kotlinx.coroutines.launch

class AuditFragmentTool : AppBaseFragment<FragmentHomeToolBinding>(){

    override fun init() {
    }

    /**
     * The lint suppression covers the percentage format below, which follows the device's default
     * locale, so the decimal separator can vary by region.
     */
    @SuppressLint("DefaultLocale")
    private fun setVocabData() = lifecycleScope.launch {
        // 从词库工具中获取最新数据
        val todaysCompletedWords = VocabularyUtils.getTodaysCompletedWords(requireContext())
        val learnedWords = VocabularyUtils.getLearnedWords(requireContext())
        val totalWords = VocabularyUtils.getAllVocabs(requireContext())
        val unlearnedWords = VocabularyUtils.getDailyVocabulary(requireContext())
        val todaysInProgressWords = VocabularyUtils.getTodaysInProgressWords(requireContext())
        val incompleteWords = VocabularyUtils.getTodaysIncompleteWords(requireContext())

        // 显示格式：总学习1000/2000
        val learnedText = "总学习${learnedWords.size}/${totalWords.size}"

        // 准备数据
        val uncompletedCount = VocabularyUtils.getTodaysIncompleteWords(requireContext()).size
        // Learned share of all words: 1000 learned of 2000 gives 50.0, displayed as "50.00%"; an
        // empty word list yields 0 instead of dividing by zero.
        val progress = if (totalWords.isEmpty()) 0.0 else (learnedWords.size * 100.0) / totalWords.size
        val tobeRepeatedCount = todaysInProgressWords.size
        val finishCount = todaysCompletedWords.size

        // 显示进度，保留两位小数
        binding?.apply {
            tvProgress.setText("%.2f%%".format(progress))
            tvUncompletedCount.setText(uncompletedCount.toString())
            tvToBeRepeatedCount.setText(tobeRepeatedCount.toString())
            tvFinishCount.setText(finishCount.toString())
            tvTotalLearn.setText(learnedText)
            // Shows the number of incomplete words, falling back to the in-progress count when
            // there are no incomplete words.
            tvDailyStudyCount.setText(if (incompleteWords.isEmpty()) tobeRepeatedCount.toString() else incompleteWords.size.toString())

            goStudy.setOnClickListener {
                    // Both lists are captured when the coroutine runs and are compared only by
                    // size, so the check reflects data from the last resume.
                    if(todaysCompletedWords.size == unlearnedWords.size){
                        Toast.makeText(requireContext(), "今天没有更多的词汇了！,明天再来", Toast.LENGTH_SHORT).show()
                    } else {
                        VocabPracticeActivity.start(requireContext())
                    }
            }

            vocabDetails.setOnClickListener {
                VocabLibraryActivity.start(requireContext())
                }
            }
    }

    override fun inflateViewBinding(inflater: LayoutInflater,container:ViewGroup?): FragmentHomeToolBinding {
        return FragmentHomeToolBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so counts changed in the practice or library screens are refreshed
        // when the user returns.
        setVocabData()
    }
}
