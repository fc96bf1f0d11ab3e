// Stands in for RevenueCat's offerings (billing is not rebuilt: the stand-in answers unpaid).
package com.revenuecat.purchases;

public class Offerings {
    private final Offering current;

    Offerings(Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
