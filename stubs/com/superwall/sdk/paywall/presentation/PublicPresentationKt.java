// Stands in for Superwall's paywall presentation (the service is not rebuilt): no UI, no purchase.
package com.superwall.sdk.paywall.presentation;

import com.superwall.sdk.Superwall;
import com.superwall.sdk.delegate.SubscriptionStatus;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PublicPresentationKt {
    /** Runs the feature for an active subscriber; otherwise records that the placement's paywall was presented. */
    public static void register(Superwall superwall, String placement, Map<String, Object> params, PaywallPresentationHandler handler, Function0<Unit> feature) {
        if (superwall.getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
            if (feature != null)
                feature.invoke();
        } else {
            // The feature is dropped; Superwall runs it for non-gated paywalls.
            superwall.getPresentedPlacements().add(placement);
        }
    }
}
