// Stand-in for OneSignal (not served): only the debug log level the app sets.
package com.onesignal;

import com.onesignal.debug.LogLevel;

public final class OneSignal {
    private static final Debug DEBUG = new Debug();

    private OneSignal() {
    }

    public static Debug getDebug() {
        return DEBUG;
    }

    public static final class Debug {
        private LogLevel logLevel = LogLevel.WARN;

        public void setLogLevel(LogLevel logLevel) {
            // Only stored; OneSignal filters its own logging by this level.
            this.logLevel = logLevel;
        }
    }
}
