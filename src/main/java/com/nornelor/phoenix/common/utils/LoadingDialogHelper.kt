/*
 * Keeps one reference-counted loading popup per LifecycleOwner. showLoading either bumps the count
 * of an owner that already has a popup, or creates and shows a popup with count 1. hideLoading
 * decrements the count and dismisses the popup at zero. Both maps are keyed by owner and guarded
 * by this object's lock through @Synchronized. An ON_DESTROY observer dismisses the popup and
 * drops both entries.
 */
package com.nornelor.phoenix.common.utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.dordano.base.popup.LoadingPop

object LoadingDialogHelper {


    val popupMap: MutableMap<LifecycleOwner, LoadingPop> = mutableMapOf()
    val countMap: MutableMap<LifecycleOwner, Int> = mutableMapOf()


    @Synchronized
    fun LifecycleOwner.showLoading(context: Context, msg: String = "") {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    popupMap[this@showLoading]?.dismiss()
                    popupMap.remove(this@showLoading)
                    countMap.remove(this@showLoading)
                }
            }
        })
        // Example: three showLoading calls leave one popup with count 3, and it closes only on the
        // third hideLoading.
        if (popupMap[this] != null) {
            val count = countMap[this]
            if (count != null && count > 0) {
                countMap[this] = count + 1
                return
            }
        }
        // msg applies only when a new popup is created; later nested calls keep the first text.
        val loadingPopupView = LoadingPop(context, msg)
        popupMap[this] = loadingPopupView
        loadingPopupView.showPopupWindow()
        countMap[this] = 1
    }


    @Synchronized
    fun LifecycleOwner.hideLoading() {
        if (popupMap[this] != null) {
            // The count never drops below zero, and a popup whose count is missing or zero is
            // dismissed at once.
            countMap[this]?.let { if (it > 0) countMap[this] = it - 1 }
            val number = countMap[this] ?: 0
            if (number < 1) {
                countMap.remove(this)
                popupMap[this]?.dismiss()
                popupMap.remove(this)
            }
        }
    }
}
