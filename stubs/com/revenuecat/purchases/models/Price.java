// Stands in for RevenueCat's price (billing is not rebuilt: the stand-in answers unpaid).
package com.revenuecat.purchases.models;

public class Price {
    private final String formatted;

    public Price(String formatted) {
        this.formatted = formatted;
    }

    public String getFormatted() {
        return formatted;
    }
}
