// Stands in for RevenueCat's entitlement (billing is not rebuilt: the stand-in answers unpaid).
package com.revenuecat.purchases;

public class EntitlementInfo {
    private final boolean willRenew;

    EntitlementInfo(boolean willRenew) {
        this.willRenew = willRenew;
    }

    public boolean getWillRenew() {
        return willRenew;
    }
}
