// Stand-in for the AMap location SDK (see AMapLocationClient.kt): where locations are reported.
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
