// Stands in for Superwall's purchase controller hook (the paywall service is not rebuilt).
package com.superwall.sdk.delegate.subscription_controller;

import android.app.Activity;

public interface PurchaseController {
    void purchase(Activity activity, String productId);

    void restorePurchases();
}
