/*
 * Lets Superwall run purchases and restores through RevenueCat. initt configures the RevenueCat
 * SDK and must run before the other public methods, because each of them reaches RevenueCat
 * through Purchases.getSharedInstance. A purchase by product id finds the package in the current
 * offering, buys it, and posts a success or cancellation to NotificationCenter. Restores and
 * syncSubscriptionStatus both feed statusCallback, which sets Superwall's subscription status from
 * the customer info.
 */
package model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;
import com.superwall.sdk.Superwall;
import com.superwall.sdk.delegate.SubscriptionStatus;
import com.superwall.sdk.delegate.subscription_controller.PurchaseController;

import java.util.Date;

/**
 * Superwall's purchase controller: purchases and restores go through RevenueCat. The constructor
 * only keeps the context, because main_activity builds one before it is attached.
 */
public class RevenueCatPurchaseController implements PurchaseController {
    /**
     * The context is kept only for the configure call in initt.
     */
    private final Context context;

    public RevenueCatPurchaseController(Context context) {
        this.context = context;
    }

    public void initt() {
        Purchases.configure(context, "goog_YOUR_REVENUECAT_API_KEY");
    }

    /**
     * Active when the latest expiration date is not past, the same test main_activity uses.
     */
    private final ReceiveCustomerInfoCallback statusCallback = new ReceiveCustomerInfoCallback() {
        @Override
        public void onReceived(CustomerInfo customerInfo) {
            Date latest = customerInfo.getLatestExpirationDate();
            // An expiration date equal to now still counts as active, and a null date counts as
            // inactive.
            boolean active = latest != null && !latest.before(new Date());
            Superwall.Companion.getInstance().setSubscriptionStatus(active ? SubscriptionStatus.ACTIVE : SubscriptionStatus.INACTIVE);
        }

        @Override
        public void onError(PurchasesError purchasesError) {
            // On error the Superwall status is left as it was.
            Log.i("RCPurchaseController", purchasesError.toString());
        }
    };

    public void syncSubscriptionStatus() {
        Purchases.getSharedInstance().getCustomerInfo(statusCallback);
    }

    /**
     * Callbacks arrive on the main thread, so the posts below reach main_activity's observers there.
     */
    @Override
    public void purchase(Activity activity, String productId) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                // The first package in the current offering whose product id matches is the one
                // bought.
                for (Package pack : offerings.getCurrent().getAvailablePackages()) {
                    if (pack.getProduct().getId().equals(productId)) {
                        // This calls the private overload that takes the Package.
                        purchase(activity, pack);
                        return;
                    }
                }
                // When no package matches, nothing is posted, so observers waiting for either
                // notification hear nothing.
                Log.i("RCPurchaseController", "No package for " + productId);
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                Log.i("RCPurchaseController", purchasesError.toString());
            }
        });
    }

    private void purchase(Activity activity, Package pack) {
        Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(activity, pack).build(), new PurchaseCallback() {
            @Override
            public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                // Observers receive the updated CustomerInfo as the posted object.
                NotificationCenter.getDefault().post("RevenueCatPurchaseController_Purchased", customerInfo);
            }

            @Override
            public void onError(PurchasesError purchasesError, boolean userCancelled) {
                // Either the cancel flag or the cancel error code counts as a cancellation. Every
                // other error is only logged and posts nothing.
                if (userCancelled || purchasesError.getCode() == PurchasesErrorCode.PurchaseCancelledError)
                    NotificationCenter.getDefault().post("RevenueCatPurchaseController_Cancelled", purchasesError);
                else
                    Log.i("RCPurchaseController", purchasesError.toString());
            }
        });
    }

    @Override
    public void restorePurchases() {
        // Restores reuse statusCallback, so a restore also updates Superwall's subscription
        // status.
        Purchases.getSharedInstance().restorePurchases(statusCallback);
    }
}
