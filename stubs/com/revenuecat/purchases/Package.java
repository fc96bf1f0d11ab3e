// Stands in for RevenueCat's package (billing is not rebuilt: the stand-in answers unpaid).
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;

public class Package {
    private final String identifier;
    private final StoreProduct product;

    /**
     * The product here holds only an id and a formatted price string, while RevenueCat's store
     * product carries more.
     */
    Package(String identifier, String productId, String price) {
        this.identifier = identifier;
        this.product = new StoreProduct(productId, new Price(price));
    }

    public String getIdentifier() {
        return identifier;
    }

    public StoreProduct getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "Package(" + identifier + ", " + product.getId() + ")";
    }
}
