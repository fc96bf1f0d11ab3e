// Stands in for RevenueCat's purchase request (billing is not rebuilt: the stand-in answers unpaid).
package com.revenuecat.purchases;

import android.app.Activity;

public class PurchaseParams {
    final Package pack;

    private PurchaseParams(Package pack) {
        this.pack = pack;
    }

    public static class Builder {
        private final Package pack;

        public Builder(Activity activity, Package pack) {
            // The activity is ignored; RevenueCat launches the billing flow from it.
            this.pack = pack;
        }

        public PurchaseParams build() {
            return new PurchaseParams(pack);
        }
    }
}
