/*
 * Translates typed text through TranslationApi into a target language the user picks, shows the
 * result, and keeps a history of past translations. The history is stored through SpUtils under
 * "json_translation_record" as a JSON object whose "jsonArray" holds one delimited string per
 * record. init sets the adapter, the default target, the click handlers and the language picker,
 * then calls loadData to fill the list. The chosen target code is kept as a tag on
 * invertedTriangleTextRight, while its text shows the display name. The shared languageList is
 * searched both ways: by code when writing a record, and by display name when the picker returns.
 */
package com.bytedance.android.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.api.TranslationApi
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.FragmentHomeConnectBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.ClipboardUtils
import com.bytedance.android.libui.utils.SpUtils
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import org.json.JSONArray
import org.json.JSONObject

class AuditFragmentHome : AppBaseFragment<FragmentHomeConnectBinding>() {

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentHomeConnectBinding {
        // The container is not passed, so the binding's root is inflated without a parent.
        return FragmentHomeConnectBinding.inflate(inflater)
    }

    /**
     * Rebuilds the history view from storage alone; when nothing has been saved yet, the default
     * string parses to an object with an empty array, so the empty view shows.
     */
    private fun loadData() {
        val jsonObject = JSONObject(
            SpUtils.getString(
                requireContext(),
                "json_translation_record",
                "{jsonArray:[]}"
            )
        )
        val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
        // When binding is null nothing is updated. Otherwise the two visibilities are
        // complementary: 0 records gives a hidden list and a visible notData, 1 or more gives the
        // reverse.
        binding?.apply {
            (recyclerView.adapter as TranslationRecordAdapter).updateData(jsonArray)
            recyclerView.visibility =
                if (jsonArray.length() > 0) View.VISIBLE else View.GONE
            notData.visibility =
                if (jsonArray.length() == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * text is the input as typed and code is a key of languageList taken from the view tag. The
     * callback is wrapped in runOnUiThread because the views and Toast must be touched on the main
     * thread.
     */
    private fun translation(text: String, code: String) {
        TranslationApi.translateText(text, code, object : TranslationApi.Callback {
            override fun onTextResult(bean: TranslationTextBean?) {
                ThreadUtils.runOnUiThread {
                    // Drops late results once the fragment has left its activity or that activity is
                    // finishing, so requireContext and binding are not touched after teardown.
                    if (activity?.isFinishing != false) {
                        return@runOnUiThread
                    }
                    // A null bean is treated as a failed request: a short toast is shown and
                    // nothing is stored or changed on screen.
                    if (bean == null) {
                        Toast.makeText(requireContext(), "翻译失败", Toast.LENGTH_SHORT).show()
                        return@runOnUiThread
                    }
                    val jsonObject = JSONObject(
                        SpUtils.getString(
                            requireContext(),
                            "json_translation_record",
                            "{jsonArray:[]}"
                        )
                    )
                    // The array is read when the result arrives, so replies to several requests each
                    // append to the latest stored copy, and the whole array is then written back.
                    val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
                    println("beanTrans: $bean")
                    // TranslationApi only delivers a non-empty translationList. The target code
                    // always comes from languageList; a detected source code that is not in it is
                    // recorded as the code itself.
                    val item = bean.translationList.first()
                    // Record fields are separated by "[{&}]": text, translation, source language, target language
                    jsonArray.put("$text[{&}]${item.translation}[{&}]${
                        languageList.firstOrNull {
                            TextUtils.equals(
                                it.first,
                                item.detectedSourceLanguage
                            )
                        }?.second ?: item.detectedSourceLanguage
                    }[{&}]${
                        languageList.first {
                            TextUtils.equals(
                                it.first,
                                code
                            )
                        }.second
                    }[{&}]0"
                    )
                    // The record is rebuilt as a new object holding only jsonArray and written
                    // over the stored value. Example: text "hello", code "fr", detected source
                    // "en" and a translation "bonjour" append
                    // "hello[{&}]bonjour[{&}]英语[{&}]法语[{&}]0", where the last field is always 0
                    // for a new record.
                    SpUtils.putString(requireContext(), "json_translation_record", JSONObject().apply {
                        put("jsonArray", jsonArray)
                    }.toString())
                    // The adapter gets the same array that was just saved, so the list and storage
                    // agree after each result.
                    binding?.apply {
                        (recyclerView.adapter as TranslationRecordAdapter).updateData(jsonArray)
                        // Only the newest translation is shown in the result field; older ones
                        // appear in the list.
                        tvTranslationResult.text = item.translation
                        notData.visibility =
                            if (jsonArray.length() == 0) View.VISIBLE else View.GONE
                        recyclerView.visibility =
                            if (jsonArray.length() > 0) View.VISIBLE else View.GONE
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Each pair is (code, display name). Lookups use firstOrNull or first, so if a code or
         * name appeared twice only its first entry in sorted order would be found.
         */
        val languageList =
            arrayListOf(
                "zh" to "中文(简体)",
                "zh-Hant" to "中文(繁体)",
                "zh-Hant-hk" to "中文(香港繁体)",
                "zh-Hant-tw" to "中文(台湾繁体)",
                "tn" to "札那语",
                "vi" to "越南语",
                "iu" to "伊努克提图特语",
                "it" to "意大利语",
                "id" to "印尼语",
                "hi" to "印地语",
                "en" to "英语",
                "ho" to "希里莫图语",
                "he" to "希伯来语",
                "es" to "西班牙语",
                "el" to "现代希腊语",
                "uk" to "乌克兰语",
                "ur" to "乌尔都语",
                "tk" to "土库曼语",
                "tr" to "土耳其语",
                "ti" to "提格里尼亚语",
                "ty" to "塔希提语",
                "tl" to "他加禄语",
                "to" to "汤加语",
                "th" to "泰语",
                "ta" to "泰米尔语",
                "te" to "泰卢固语",
                "sl" to "斯洛文尼亚语",
                "sk" to "斯洛伐克语",
                "ss" to "史瓦帝语",
                "eo" to "世界语",
                "sm" to "萨摩亚语",
                "sg" to "桑戈语",
                "st" to "塞索托语",
                "sv" to "瑞典语",
                "ja" to "日语",
                "tw" to "契维语",
                "qu" to "奇楚瓦语",
                "pt" to "葡萄牙语",
                "pa" to "旁遮普语",
                "no" to "挪威语",
                "nb" to "挪威布克莫尔语",
                "nr" to "南恩德贝勒语",
                "my" to "缅甸语",
                "bn" to "孟加拉语",
                "mn" to "蒙古语",
                "mh" to "马绍尔语",
                "mk" to "马其顿语",
                "ml" to "马拉亚拉姆语",
                "mr" to "马拉提语",
                "ms" to "马来语",
                "lu" to "卢巴卡丹加语",
                "ro" to "罗马尼亚语",
                "lt" to "立陶宛语",
                "lv" to "拉脱维亚语",
                "lo" to "老挝语",
                "kj" to "宽亚玛语",
                "hr" to "克罗地亚语",
                "kn" to "坎纳达语",
                "ki" to "基库尤语",
                "cs" to "捷克语",
                "ca" to "加泰隆语",
                "nl" to "荷兰语",
                "ko" to "韩语",
                "ht" to "海地克里奥尔语",
                "gu" to "古吉拉特语",
                "ka" to "格鲁吉亚语",
                "kl" to "格陵兰语",
                "km" to "高棉语",
                "lg" to "干达语",
                "kg" to "刚果语",
                "fi" to "芬兰语",
                "fj" to "斐济语",
                "fr" to "法语",
                "ru" to "俄语",
                "ng" to "恩敦加语",
                "de" to "德语",
                "tt" to "鞑靼语",
                "da" to "丹麦语",
                "ts" to "聪加语",
                "cv" to "楚瓦什语",
                "fa" to "波斯语",
                "bs" to "波斯尼亚语",
                "pl" to "波兰语",
                "bi" to "比斯拉玛语",
                "nd" to "北恩德贝勒语",
                "ba" to "巴什基尔语",
                "bg" to "保加利亚语",
                "az" to "阿塞拜疆语",
                "ar" to "阿拉伯语",
                "af" to "阿非利堪斯语",
                "sq" to "阿尔巴尼亚语",
                "ab" to "阿布哈兹语",
                "os" to "奥塞梯语",
                "ee" to "埃维语",
                "et" to "爱沙尼亚语",
                "ay" to "艾马拉语",
                "lzh" to "中文（文言文）",
                "am" to "阿姆哈拉语",
                "ckb" to "中库尔德语",
                "cy" to "威尔士语",
                "gl" to "加利西亚语",
                "ha" to "豪萨语",
                "hy" to "亚美尼亚语",
                "ig" to "伊博语",
                "kmr" to "北库尔德语",
                "ln" to "林加拉语",
                "nso" to "北索托语",
                "ny" to "齐切瓦语",
                "om" to "奥洛莫语",
                "sn" to "绍纳语",
                "so" to "索马里语",
                "sr" to "塞尔维亚语",
                "sw" to "斯瓦希里语",
                "xh" to "科萨语",
                "yo" to "约鲁巴语",
                "zu" to "祖鲁语",
                "bo" to "藏语",
                "nan" to "闽南语",
                "wuu" to "吴语",
                "yue" to "粤语",
                "cmn" to "西南官话",
                "ug" to "维吾尔语",
                "fuv" to "尼日利亚富拉语",
                "hu" to "匈牙利语",
                "kam" to "坎巴语",
                "luo" to "肯尼亚语",
                "rw" to "基尼阿万达语",
                "umb" to "卢欧语",
                "wo" to "沃洛夫语"
            ).apply {
                // Sorts the shared list in place, once, when the companion is initialised. Every
                // instance sees this order. Keys are the pinyin of each display name, not
                // from the codes.
                if (size > 1) {
                    // Each comparison builds fresh default formats and converts both names, using
                    // an empty separator. The sort is stable, so names whose pinyin keys are equal
                    // keep their listed order.
                    sortWith { t, t2 ->
                        compareValues(
                            PinyinHelper.toHanYuPinyinString(t.second, HanyuPinyinOutputFormat().apply { restoreDefault() }, "", false),
                            PinyinHelper.toHanYuPinyinString(t2.second, HanyuPinyinOutputFormat().apply { restoreDefault() }, "", false)
                        )
                    }
                }
            }
    }

    /**
     * Order matters here: the adapter is set before loadData at the end, because loadData casts
     * recyclerView.adapter to TranslationRecordAdapter.
     */
    override fun init() {
        binding?.apply {
            recyclerView.adapter = TranslationRecordAdapter(requireContext())
            // The default target is English. Its display name is shown, and its code is stored as
            // a tag keyed by the view's own id, which is where the click handler and the picker
            // read and write it.
            languageList.firstOrNull {
                TextUtils.equals(it.first, "en")
            }?.also {
                invertedTriangleTextRight.text = it.second
                invertedTriangleTextRight.setTag(invertedTriangleTextRight.id, it.first)
            }
            doTranslation.setOnClickListener {
                // Empty input sends no request and changes nothing on screen.
                if (TextUtils.isEmpty(translationText.text)) {
                    return@setOnClickListener
                }
                // The tag holds the code last set either by the default above or by the picker
                // result.
                val beanTag = invertedTriangleTextRight.getTag(invertedTriangleTextRight.id) as String
                println("beanTag: $beanTag, ${translationText.text}")
                translation(translationText.text.toString(), beanTag)
            }
            // The picker is started with the extra "resultCode" = 16, and only a result with that
            // same code is accepted. The result carries a display name under "selectLanguage",
            // which is mapped back to its code by matching the second element of each pair. A name
            // not in the list leaves the current target unchanged.
            val launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == 16) {
                    languageList.firstOrNull {
                        TextUtils.equals(
                            result.data?.getStringExtra("selectLanguage"),
                            it.second
                        )
                    }?.also {
                        // binding is read again because the result arrives later, after init has
                        // returned.
                        binding?.apply {
                            invertedTriangleTextRight.text = it.second
                            invertedTriangleTextRight.setTag(invertedTriangleTextRight.id, it.first)
                        }
                    }
                }
            }
            // Tapping the target label opens LanguageActivity for a result, so the choice comes
            // back through the launcher above.
            invertedTriangleTextRight.setOnClickListener {
                launcher.launch(Intent(requireActivity(), LanguageActivity::class.java).apply {
                    putExtra("resultCode", 16)
                })
            }
            // Copying is skipped when no translation has been shown yet. Otherwise the visible
            // result is copied and a short toast confirms it.
            copyImg.setOnClickListener {
                if (TextUtils.isEmpty(tvTranslationResult.text)) {
                    return@setOnClickListener
                }
                ClipboardUtils.getInstance(requireActivity()).copyText(tvTranslationResult.text.toString())
                Toast.makeText(requireActivity(), "已复制", Toast.LENGTH_SHORT).show()
            }
            // Filling the list comes last, once the adapter exists, so stored history shows as
            // soon as the screen is set up.
            loadData()
        }
    }
}
