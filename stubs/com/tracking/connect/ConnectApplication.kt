// Stand-in for the tracking/ad SDK's entry point: it keeps the service and app id it is given and
// sends nothing anywhere.
package com.tracking.connect

import android.app.Application
import com.tracking.connect.enums.ServeEnum

class ConnectApplication private constructor(val application: Application) {
    var serve: ServeEnum? = null
        private set
    var appId: String? = null
        private set

    fun setApp(serve: ServeEnum, appId: String) {
        this.serve = serve
        this.appId = appId
    }

    companion object {
        @JvmStatic
        fun starter(application: Application) = ConnectApplication(application)
    }
}
