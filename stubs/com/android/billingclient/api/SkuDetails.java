/* Stand-in for the billing library, which no registry here serves: it sells nothing. */
package com.android.billingclient.api;

/** An item's details; the stand-in's query answers with none. */
public class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
