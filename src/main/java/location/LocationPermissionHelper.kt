/*
 * Checks whether system location services are on and runs one-shot AMap location requests with
 * address lookup. Successful fixes are handed to the caller's callback.
 */
package location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.core.AppContextHolder
import app.log.LogUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * 定位：系统定位服务是否打开；单次定位（含地址）成功后交给回调。
 */
object LocationPermissionHelper {
    /**
     * Reports whether location services are switched on, not whether the app holds a permission.
     * It throws if no LocationManager is returned.
     */
    fun isLocationPermissionOpened(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java)!!)

    fun showLocationInWatermark(onLocation: (AMapLocation) -> Unit) = requestLocation(onLocation)

    fun requestLocation(onLocation: (AMapLocation) -> Unit) {
        // Any exception while creating or starting the client is only logged, and onLocation is
        // not called.
        try {
            val client = AMapLocationClient(AppContextHolder.get())
            client.setLocationOption(AMapLocationClientOption().apply {
                isOnceLocation = true
                isNeedAddress = true
            })
            // The client is destroyed after the first callback whether or not the fix succeeded.
            // On failure onLocation is never called; only a log line is written.
            client.setLocationListener { location ->
                if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) onLocation(location)
                else LogUtils.e("定位失败：${location?.errorInfo}")
                client.onDestroy()
            }
            client.startLocation()
        } catch (e: Exception) {
            LogUtils.e("定位失败：$e")
        }
    }
}
