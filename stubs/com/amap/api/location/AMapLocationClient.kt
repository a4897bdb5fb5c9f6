// Stand-in for the AMap location SDK (com.amap.api.location): the real SDK needs an AMap key and
// AMap's servers, which this host can't reach, so it never reports a location here. This one
// reports the place named by the `phoenix.location` setting (a system property:
// "province,city,district,street,poi"), once the app has shown and been granted the privacy
// policy, as the SDK requires; with no setting it reports a failure.
package com.amap.api.location

import android.content.Context
import android.os.Handler
import android.os.Looper

class AMapLocationClient(private val context: Context) {
    private var listener: AMapLocationListener? = null
    private var option = AMapLocationClientOption()

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun startLocation() {
        val location = when {
            !privacyShown || !privacyAgreed -> AMapLocation.failed(AMapLocation.ERROR_CODE_PRIVACY, "隐私合规校验失败")
            else -> System.getProperty("phoenix.location")?.split(',')?.takeIf { it.size == 5 }?.let { (province, city, district, street, poi) ->
                AMapLocation(AMapLocation.LOCATION_SUCCESS, "", province, city, district, street, if (option.isNeedAddress) poi else "")
            } ?: AMapLocation.failed(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败")
        }
        Handler(Looper.getMainLooper()).post { listener?.onLocationChanged(location) }
    }

    fun onDestroy() {
        listener = null
    }

    private val privacyShown get() = prefs(context).getBoolean("shown", false)
    private val privacyAgreed get() = prefs(context).getBoolean("agreed", false)

    companion object {
        // Kept like the SDK keeps them: the app sets them once, on consent.
        private fun prefs(context: Context) = context.getSharedPreferences("amap_privacy", Context.MODE_PRIVATE)

        @JvmStatic fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
            prefs(context).edit().putBoolean("shown", isContains && isShow).apply()
        }

        @JvmStatic fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
            prefs(context).edit().putBoolean("agreed", isAgree).apply()
        }
    }
}
