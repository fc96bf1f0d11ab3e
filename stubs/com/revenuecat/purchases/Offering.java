// Stands in for RevenueCat's offering: the three subscriptions the app names, at its default prices, no metadata.
package com.revenuecat.purchases;

import java.util.Arrays;
import java.util.List;

public class Offering {
    private final List<Package> packages = Arrays.asList(
            new Package("$rc_weekly", "sub_melvevik_android_weekly:p1w", "1.99€"),
            new Package("$rc_monthly", "sub_melvevik_android_monthly:p1m", "3.99€"),
            new Package("$rc_annual", "sub_melvevik_android_yearly:p1y", "14.99€"));

    public List<Package> getAvailablePackages() {
        return packages;
    }

    public String getMetadataString(String key, String defaultValue) {
        // Ignores the key; RevenueCat returns the offering's metadata value.
        return defaultValue;
    }
}
