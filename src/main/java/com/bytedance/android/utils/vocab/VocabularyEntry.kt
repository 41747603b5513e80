package com.bytedance.android.utils.vocab

import androidx.annotation.Keep

/**
 * One word of the vocabulary asset with its definitions.
 */
@Keep
data class VocabularyEntry(val word: String, val definitions: List<String>)
