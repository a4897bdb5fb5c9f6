// Stand-in for the JPush SDK (see JPushInterface.kt): a command result as the receiver gets it.
package cn.jpush.android.api

import android.os.Bundle

class CmdMessage(@JvmField var cmd: Int = 0, @JvmField var extra: Bundle? = null)
