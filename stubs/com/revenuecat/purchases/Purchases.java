// Stands in for RevenueCat's billing client: no billing service is reached here, so it answers unpaid.
package com.revenuecat.purchases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Map;
import java.util.UUID;

public class Purchases {
    private static Purchases shared;
    private static boolean testEntitlementActive;
    /**
     * A new anonymous ID each process; RevenueCat caches it across launches.
     */
    private final String appUserId = "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Purchases configure(Context context, String apiKey) {
        shared = new Purchases();
        return shared;
    }

    public static Purchases getSharedInstance() {
        if (shared == null)
            throw new IllegalStateException("Purchases.configure has not been called");
        return shared;
    }

    /** For tests only: no app code calls this. Makes customer info carry an active "Pro" entitlement and purchases complete. */
    public static void setTestEntitlementActive(boolean active) {
        testEntitlementActive = active;
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        main.post(() -> callback.onReceived(new Offerings(new Offering())));
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        main.post(() -> callback.onReceived(customerInfo()));
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        getCustomerInfo(callback);
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        // Without the test flag every purchase fails with PurchaseNotAllowedError; nothing is
        // bought.
        main.post(() -> {
            if (testEntitlementActive)
                callback.onCompleted(new StoreTransaction(params.pack == null ? null : params.pack.getProduct().getId()), customerInfo());
            else
                callback.onError(new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available on this device."), false);
        });
    }

    /** Subscriber attributes only tag records on the service; there is none here. */
    public void setAttributes(Map<String, String> attributes) {
    }

    private CustomerInfo customerInfo() {
        return new CustomerInfo(appUserId, testEntitlementActive);
    }
}
