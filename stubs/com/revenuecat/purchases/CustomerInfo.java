// Stands in for RevenueCat's customer info: no entitlement and no expiration date unless a test made it paid.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class CustomerInfo {
    private final String originalAppUserId;
    private final Map<String, EntitlementInfo> entitlements;
    private final Date latestExpirationDate;

    CustomerInfo(String originalAppUserId, boolean pro) {
        this.originalAppUserId = originalAppUserId;
        entitlements = pro ? Collections.singletonMap("Pro", new EntitlementInfo(true)) : Collections.emptyMap();
        // When pro, the date is set 30 days after construction; RevenueCat reports the latest
        // expiration found in the store's purchases.
        latestExpirationDate = pro ? new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000) : null;
    }

    public String getOriginalAppUserId() {
        return originalAppUserId;
    }

    public Map<String, EntitlementInfo> getEntitlements() {
        return entitlements;
    }

    public Date getLatestExpirationDate() {
        return latestExpirationDate;
    }

    @Override
    public String toString() {
        return "CustomerInfo(" + originalAppUserId + ", " + entitlements.keySet() + ", " + latestExpirationDate + ")";
    }
}
