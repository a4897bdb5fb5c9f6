/*
 * Sends the logging library's output to Android Logcat by installing a LogPrinter whose debug,
 * error, info and warning methods pass tag and message to the matching android.util.Log call. A
 * new printer object is created on each call.
 */
package app.network;

import android.util.Log;

import app.logsink.LogPrinter;
import app.logsink.LogSink;

public abstract class LogBridge {

    public static final void installLogger() {
        LogSink.INSTANCE.setLogger(new LogPrinter() {
            @Override
            public void d(String tag, String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                Log.e(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                Log.i(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                Log.w(tag, msg);
            }
        });
    }
}
