// Stand-in for the AMap location SDK (see AMapLocationClient.kt): one reported location.
package com.amap.api.location

class AMapLocation(
    val errorCode: Int,
    val errorInfo: String,
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val street: String = "",
    val poiName: String = "",
) {
    companion object {
        const val LOCATION_SUCCESS = 0
        const val ERROR_CODE_FAILURE_LOCATION = 12
        const val ERROR_CODE_PRIVACY = 555

        internal fun failed(code: Int, info: String) = AMapLocation(code, info)
    }
}
