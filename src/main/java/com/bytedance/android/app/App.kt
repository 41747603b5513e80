/*
 * Application class whose onCreate stores itself as the global context, sets the group id, starts
 * ConnectApplication in AD mode, turns off SP text scaling and writes the policy flag as false.
 */
package com.bytedance.android.app

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.libui.utils.AppGroupConfig
import com.tracking.connect.ConnectApplication
import com.tracking.connect.enums.ServeEnum
import me.jessyan.autosize.AutoSizeConfig

class App : MultiDexApplication() {
    companion object {
        /**
         * Set only in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var sContext: Context
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
    override fun onCreate() {
        super.onCreate()

        //保存全局的 Application Context
        sContext = this

        // The same literal is passed to ConnectApplication below, and its condition compares two
        // equal literals, so ServeEnum.AD is always chosen.
        AppGroupConfig.appGroupId = "742781411"

        //选择服务类型：ad 为 ServeEnum.AD，否则为 ServeEnum.WZ
        ConnectApplication.starter(this).setApp(if (TextUtils.equals("ad", "ad")) ServeEnum.AD else ServeEnum.WZ, "742781411")


        //文字大小不随系统文字大小变化
        AutoSizeConfig.getInstance().unitsManager.isSupportSP = false


        // Runs on every process start, so any earlier policy agreement is overwritten with false.
        SPUtils.getInstance().put("sp_is_agree_policy",false)
    }
}
