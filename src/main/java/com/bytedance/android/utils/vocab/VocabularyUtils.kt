/*
 * Runs a daily vocabulary lesson on top of a word list that is read once from a bundled asset and
 * then served from a shared-preferences copy. getAllVocabs supplies the full list to every other
 * query. Those queries filter it by word against string sets stored under separate keys: learned,
 * in progress and today's picks, plus a stored date and a daily counter. checkAndResetDailyCount
 * clears today's picks and the counter whenever the stored date differs from the current one,
 * which is why getDailyVocabulary and two of the today queries call it before reading. The mark
 * methods move a word between sets and raise the counter that caps the day's selection.
 */
package com.bytedance.android.utils.vocab

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.bytedance.android.libui.utils.SharedPreferencesUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 词汇课功能工具类 - 支持每日词汇课
 */

@Keep
object VocabularyUtils {
    private const val JSON_FILE_PATH = "vocabulary.json"
    /**
     * Key under which the whole parsed list is stored again as JSON, so later calls skip reading
     * the asset.
     */
    private const val ALL_VOCABS = "all_vocabs"
    internal val mGson: Gson = Gson()
    private const val KEY_LEARNED_WORDS = "learned_words"
    private const val KEY_TODAYS_WORDS = "todays_words"
    private const val KEY_DAILY_COUNT = "daily_count"
    private const val KEY_IN_PROGRESS_WORDS = "in_progress_words"
    private const val KEY_LAST_DATE = "last_date"
    /**
     * The cap is checked against two things: the size of today's picks set and the daily counter
     * raised by the mark methods.
     */
    private const val DAILY_LIMIT = 20
    
    val TAG: String = VocabularyUtils::class.java.simpleName

    /**
     * Learned status comes only from the learned-words set, so words that are in progress count as
     * UNLEARNED_WORDS.
     */
    enum class WordFilter {
        ALL_WORDS,           // 全部单词
        LEARNED_WORDS,       // 已学习的单词
        UNLEARNED_WORDS,     // 未学习的单词
    }

    /**
     * Reads the cached copy first and falls back to the asset. A cached empty array counts as not
     * cached, so the asset is read again. Any exception is logged and gives an empty list, and
     * every query built on this one then returns nothing.
     */
    suspend fun getAllVocabs(context: Context): List<VocabularyEntry> = withContext(Dispatchers.IO) {
        try {
            // First check if we have it cached
            val cachedJson = SharedPreferencesUtils.getString(context, ALL_VOCABS, "")
            val type = object : TypeToken<List<VocabularyEntry>>() {}.type
            // fromJson can give null when nothing is cached, and the elvis turns that into an
            // empty list so the asset branch runs.
            val cachedEntries: List<VocabularyEntry> = mGson.fromJson(cachedJson, type) ?: emptyList()

            if (cachedEntries.isNotEmpty()) {
                return@withContext cachedEntries
            }

            // If not cached or empty array returned, load from JSON file
            val startTime = System.currentTimeMillis()

            // use closes the asset stream even if parsing throws. The asset is parsed with the
            // same list type token as the cache.
            val vocabList: List<VocabularyEntry> = context.assets.open(JSON_FILE_PATH).use { inputStream ->
                val jsonString = inputStream.bufferedReader().readText()
                mGson.fromJson<List<VocabularyEntry>>(jsonString, type)
            }

            // Cache the vocab list for future use
            val jsonString = mGson.toJson(vocabList)
            // Writing the list back means the next call returns from the cache branch. The logged
            // time includes this write.
            SharedPreferencesUtils.putString(context, ALL_VOCABS, jsonString)

            val endTime = System.currentTimeMillis()
            Log.d(TAG, "JSON loaded in ${endTime - startTime}ms, ${vocabList.size} entries")

            vocabList
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "getAllVocabs: Error loading vocab ${e.message}")
            emptyList()
        }
    }

    private fun checkAndResetDailyCount(context: Context) {
        // The date is formatted with a fixed Locale.US pattern, so the stored string compares
        // equal within the same calendar day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val lastDate = SharedPreferencesUtils.getString(context, KEY_LAST_DATE, "")

        // A reset happens on any mismatch, including the first run when no date has been stored
        // yet.
        if (lastDate != today) {
            SharedPreferencesUtils.putString(context, KEY_LAST_DATE, today)
            SharedPreferencesUtils.putInt(context, KEY_DAILY_COUNT, 0)
            SharedPreferencesUtils.putStringSet(context, KEY_TODAYS_WORDS, HashSet<String>())
        }
    }
    
    private fun getInProgressWords(context: Context): Set<String> {
        return SharedPreferencesUtils.getStringSet(context, KEY_IN_PROGRESS_WORDS, HashSet<String>())
    }
    
    /**
     * Once today's picks are full, this returns them again. Otherwise it fills the remaining slots
     * with in-progress words first, then random words that are neither learned nor in progress,
     * and saves the picks.
     */
    suspend fun getDailyVocabulary(context: Context): List<VocabularyEntry> = withContext(Dispatchers.IO) {
        checkAndResetDailyCount(context)

        val todaysWords = SharedPreferencesUtils.getStringSet(context, KEY_TODAYS_WORDS, HashSet<String>())
        
        // If already have words for today, return them
        if (todaysWords.size >= DAILY_LIMIT) {
            val allVocabs = getAllVocabs(context)
            // The entries come back in asset order, with no new selection made.
            return@withContext allVocabs.filter { it.word in todaysWords }.take(DAILY_LIMIT)
        }

        val learnedWords = getLearnedWords(context)
        val inProgressWords = getInProgressWords(context)
        val dailyCount = SharedPreferencesUtils.getInt(context, KEY_DAILY_COUNT)

        // The counter counts mark calls made today. After 20 marks, this returns an empty list
        // even if fewer than 20 words were picked.
        if (dailyCount >= DAILY_LIMIT) {
            return@withContext emptyList()
        }
        
        val allVocabs = getAllVocabs(context)
        
        // First, prioritize in-progress words
        val inProgressVocabs = allVocabs.filter { it.word in inProgressWords }
        val remainingSlots = DAILY_LIMIT - dailyCount
        
        // Example: dailyCount 5 gives 15 slots. With 3 in-progress words, those 3 are taken plus
        // 12 random new words. With 18 in-progress words, only the first 15 in asset order are
        // taken.
        val finalList = if (inProgressVocabs.size >= remainingSlots) {
            inProgressVocabs.take(remainingSlots)
        } else {
            // Add not-in-progress, not-learned words to fill remaining slots
            val remainingWords = remainingSlots - inProgressVocabs.size
            val newWords = allVocabs.filter { 
                it.word !in learnedWords && it.word !in inProgressWords 
            }.shuffled(Random(System.currentTimeMillis())).take(remainingWords)
            
            inProgressVocabs + newWords
        }

        // Save today's words
        val todayWords = finalList.map { it.word }
        val todaysWordsSet = SharedPreferencesUtils.getStringSet(context, KEY_TODAYS_WORDS, HashSet<String>()).toMutableSet()
        todaysWordsSet.addAll(todayWords)
        // Ensure we don't exceed the daily limit
        if (todaysWordsSet.size > DAILY_LIMIT) {
            // Example: the stored set has 15 words and this call adds 10 new ones, making 25. The
            // last 5 words of this call's list are removed from the saved set.
            todaysWordsSet.removeAll(todayWords.takeLast(todaysWordsSet.size - DAILY_LIMIT).toSet())
        }
        SharedPreferencesUtils.putStringSet(context, KEY_TODAYS_WORDS, todaysWordsSet)

        finalList
    }

    fun getLearnedWords(context: Context): Set<String> {
        return SharedPreferencesUtils.getStringSet(context, KEY_LEARNED_WORDS, HashSet<String>())
    }

    /**
     * Each call raises the counter, even when the word is already in progress.
     */
    suspend fun markWordAsInProgress(word: String, context: Context) = withContext(Dispatchers.IO) {
        val inProgressWords = getInProgressWords(context).toMutableSet()
        inProgressWords.add(word)
        SharedPreferencesUtils.putStringSet(context, KEY_IN_PROGRESS_WORDS, inProgressWords)
        
        // Update daily count when marking as in-progress
        val currentCount = SharedPreferencesUtils.getInt(context, KEY_DAILY_COUNT)
        SharedPreferencesUtils.putInt(context, KEY_DAILY_COUNT, currentCount + 1)
    }
    
    /**
     * This also raises the counter. A word marked in progress and then learned therefore uses 2 of
     * the day's 20 counts.
     */
    suspend fun markWordAsLearned(word: String, context: Context) = withContext(Dispatchers.IO) {
        val learnedWords = getLearnedWords(context).toMutableSet()
        val inProgressWords = getInProgressWords(context).toMutableSet()
        
        learnedWords.add(word)
        inProgressWords.remove(word)
        
        SharedPreferencesUtils.putStringSet(context, KEY_LEARNED_WORDS, learnedWords)
        SharedPreferencesUtils.putStringSet(context, KEY_IN_PROGRESS_WORDS, inProgressWords)

        val currentCount = SharedPreferencesUtils.getInt(context, KEY_DAILY_COUNT)
        SharedPreferencesUtils.putInt(context, KEY_DAILY_COUNT, currentCount + 1)
    }

    /**
     * All three branches keep asset order.
     */
    suspend fun getFilteredVocab(filter: WordFilter, context: Context): List<VocabularyEntry> = withContext(Dispatchers.IO) {
        val allVocabs = getAllVocabs(context)
        val learnedWords = getLearnedWords(context).toHashSet()

        when (filter) {
            WordFilter.ALL_WORDS -> allVocabs
            WordFilter.LEARNED_WORDS -> allVocabs.filter { it.word in learnedWords }
            WordFilter.UNLEARNED_WORDS -> allVocabs.filter { it.word !in learnedWords }
        }
    }
    
    /**
     * Like getTodaysIncompleteWords, this resets first, so on a new day yesterday's words are not
     * counted as done today.
     */
    suspend fun getTodaysCompletedWords(context: Context): List<VocabularyEntry> = withContext(Dispatchers.IO) {
        checkAndResetDailyCount(context)
        val todaysWords = SharedPreferencesUtils.getStringSet(context, KEY_TODAYS_WORDS, HashSet<String>())
        val learnedWords = getLearnedWords(context)
        
        // A pick counts as completed if it is in the learned set at all, whether it was learned
        // today or earlier.
        val completedWords = todaysWords.filter { it in learnedWords }.toSet()
        
        val allVocabs = getAllVocabs(context)
        allVocabs.filter { it.word in completedWords }
    }
    
    /**
     * Unlike the other two today queries, this does not reset first, so it reads the stored picks
     * as they are.
     */
    suspend fun getTodaysInProgressWords(context: Context): List<VocabularyEntry> = withContext(Dispatchers.IO) {
        val todaysWords = SharedPreferencesUtils.getStringSet(context, KEY_TODAYS_WORDS, HashSet<String>())
        val inProgressWords = getInProgressWords(context)
        
        val todaysInProgressWords = todaysWords.filter { it in inProgressWords }.toSet()
        
        val allVocabs = getAllVocabs(context)
        allVocabs.filter { it.word in todaysInProgressWords }
    }
    
    suspend fun getTodaysIncompleteWords(context: Context): List<VocabularyEntry> = withContext(Dispatchers.IO) {
        checkAndResetDailyCount(context)
        val todaysWords = SharedPreferencesUtils.getStringSet(context, KEY_TODAYS_WORDS, HashSet<String>())
        val learnedWords = getLearnedWords(context)

        // The incomplete picks include both in-progress words and picks that have not been marked
        // yet.
        val notYetCompleted = todaysWords.filter { it !in learnedWords }.toSet()

        val allVocabs = getAllVocabs(context)
        allVocabs.filter { it.word in notYetCompleted }
    }
}
