// Stands in for Superwall's options (the paywall service is not rebuilt; there is no log to tune).
package com.superwall.sdk.config.options;

import com.superwall.sdk.logger.LogLevel;

public class SuperwallOptions {
    public void setLogging(Logging logging) {
    }

    public static class Logging {
        public void setLevel(LogLevel level) {
        }
    }
}
