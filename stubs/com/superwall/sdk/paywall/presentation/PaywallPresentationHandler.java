// Stands in for Superwall's presentation handler (the paywall service is not rebuilt).
package com.superwall.sdk.paywall.presentation;

public class PaywallPresentationHandler {
}
