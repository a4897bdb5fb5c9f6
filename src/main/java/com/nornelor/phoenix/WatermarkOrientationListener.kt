/*
 * Maps device orientation degrees to a watermark angle only while TestAct is resumed: 40–130 gives
 * -90, 230–310 gives 90, 140–220 gives 180, 320–355 gives 0; readings in the gaps leave the angle
 * unchanged.
 */
package com.nornelor.phoenix

import android.view.OrientationEventListener
import androidx.lifecycle.Lifecycle

class WatermarkOrientationListener(private val act: TestAct) : OrientationEventListener(act) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        if (act.lifecycle.currentState == Lifecycle.State.RESUMED) { // todo 是否可替换/ 替换为发送事件（提供扩展方法）
            when (orientation) {
                in 40..130 -> act.rotateWatermark(-90)
                in 230..310 -> act.rotateWatermark(90)
                in 140..220 -> act.rotateWatermark(180)
                in 320..355 -> act.rotateWatermark(0)
            }
        }
    }
}
