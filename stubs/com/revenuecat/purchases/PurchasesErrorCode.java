// Stands in for RevenueCat's error codes (billing is not rebuilt: the stand-in answers unpaid).
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    PurchaseCancelledError,
    PurchaseNotAllowedError
}
