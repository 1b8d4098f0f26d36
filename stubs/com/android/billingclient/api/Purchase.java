/* Stand-in for the billing library, which no registry here serves: it sells nothing. */
package com.android.billingclient.api;

/** A bought item; only a test's own call makes one. */
public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
