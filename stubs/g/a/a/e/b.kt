// Stand-in for pinyin4j's shrunk output format class: wraps the served HanyuPinyinOutputFormat.
package g.a.a.e

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat

class b {
    val format = HanyuPinyinOutputFormat()

    /** Restores the default format. */
    fun d() = format.restoreDefault()
}
