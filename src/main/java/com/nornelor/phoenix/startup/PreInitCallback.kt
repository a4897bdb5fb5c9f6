/*
 * Callback passed to X5 environment initialization; both completion hooks do nothing.
 */
package com.nornelor.phoenix.startup

import com.tencent.smtt.sdk.QbSdk

class PreInitCallback : QbSdk.PreInitCallback {
    /**
     * x5内核初始化完成的回调，为true表示x5内核加载成功
     */
    override fun onViewInitFinished(isX5Core: Boolean) {}

    override fun onCoreInitFinished() {}
}
