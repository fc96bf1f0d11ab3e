// Stands in for Superwall's log levels (the paywall service is not rebuilt).
package com.superwall.sdk.logger;

public enum LogLevel {
    debug,
    info,
    warn,
    error
}
