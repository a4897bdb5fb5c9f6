// Stand-in for the AMap location SDK (see AMapLocationClient.kt): how to locate.
package com.amap.api.location

class AMapLocationClientOption {
    var isOnceLocation = false
    var isNeedAddress = true
}
