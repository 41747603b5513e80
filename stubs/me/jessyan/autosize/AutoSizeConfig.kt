// Stand-in for me.jessyan:autosize (not served): keeps the units settings App changes.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    val unitsManager = UnitsManager()

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

class UnitsManager {
    /** Whether sp text sizes follow the adapted density; App turns it off. */
    var isSupportSP = true
}
