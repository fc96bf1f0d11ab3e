// Stands in for Superwall's subscription status (the paywall service is not rebuilt).
package com.superwall.sdk.delegate;

public enum SubscriptionStatus {
    ACTIVE,
    INACTIVE
}
