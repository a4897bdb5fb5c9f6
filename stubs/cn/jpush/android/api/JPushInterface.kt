// Stand-in for the JPush SDK (a native push service that can't run on the JVM): the members the app
// calls. The registration id is made once per install and kept in the app's preferences.
package cn.jpush.android.api

import android.content.Context
import java.util.UUID

object JPushInterface {
    private var debug = false
    var initialized = false
        private set

    @JvmStatic fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic fun init(context: Context) {
        initialized = true
    }

    /** The number the launcher icon shows. */
    var badgeNumber = 0
        private set

    @JvmStatic fun setBadgeNumber(context: Context, number: Int) {
        badgeNumber = number
    }

    @JvmStatic fun getRegistrationID(context: Context): String {
        val prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
        return prefs.getString("registration_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").take(19).also {
                prefs.edit().putString("registration_id", it).apply()
            }
    }
}
