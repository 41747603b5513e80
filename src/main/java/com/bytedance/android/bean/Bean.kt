/*
 * Bean declares only a hashCode override, which throws NullPointerException whenever called.
 */
package com.bytedance.android.bean

class Bean {
    override fun hashCode(): Int {
        throw NullPointerException()

    }
}
