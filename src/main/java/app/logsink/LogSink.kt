package app.logsink

/** Where the network log lines go; LogBridge points it at Logcat. */
interface LogPrinter {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
}

object LogSink {
    var logger: LogPrinter? = null
}
