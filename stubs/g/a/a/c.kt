// Stand-in for pinyin4j's shrunk PinyinHelper: hands on to the served one.
package g.a.a

import g.a.a.e.b
import net.sourceforge.pinyin4j.PinyinHelper

object c {
    @JvmStatic
    fun a(text: String, format: b, separate: String, retain: Boolean): String =
        PinyinHelper.toHanYuPinyinString(text, format.format, separate, retain)
}
