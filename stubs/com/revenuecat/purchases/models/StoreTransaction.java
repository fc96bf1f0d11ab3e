// Stands in for RevenueCat's store transaction (billing is not rebuilt: the stand-in answers unpaid).
package com.revenuecat.purchases.models;

public class StoreTransaction {
    private final String productId;

    public StoreTransaction(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "StoreTransaction(" + productId + ")";
    }
}
