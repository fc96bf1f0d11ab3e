// Stands in for Superwall's paywall service, which is not rebuilt: no paywall is shown or sold here.
package com.superwall.sdk;

import android.content.Context;

import com.superwall.sdk.config.options.SuperwallOptions;
import com.superwall.sdk.delegate.SubscriptionStatus;
import com.superwall.sdk.delegate.subscription_controller.PurchaseController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Superwall {
    public static final Companion Companion = new Companion();
    private static Superwall instance;
    private final String userId = "$SuperwallAlias:" + UUID.randomUUID();
    private final List<String> presentedPlacements = new ArrayList<>();
    private SubscriptionStatus subscriptionStatus = SubscriptionStatus.INACTIVE;

    public static final class Companion {
        public Superwall getInstance() {
            if (instance == null)
                throw new IllegalStateException("Superwall.configure has not been called");
            return instance;
        }
    }

    public static void configure(Context context, String apiKey, PurchaseController purchaseController, SuperwallOptions options) {
        // The purchase controller is dropped; Superwall calls it for paywall purchases, but
        // nothing is bought here.
        instance = new Superwall();
    }

    public void preloadAllPaywalls() {
    }

    public String getUserId() {
        return userId;
    }

    /** Paywalls are not drawn here, so the locale has nothing to apply to. */
    public void setLocaleIdentifier(String localeIdentifier) {
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /** The placements whose paywall would have been shown, oldest first. */
    public List<String> getPresentedPlacements() {
        return presentedPlacements;
    }
}
