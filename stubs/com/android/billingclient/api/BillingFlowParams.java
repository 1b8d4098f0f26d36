/* Stand-in for the billing library, which no registry here serves: it sells nothing. */
package com.android.billingclient.api;

public class BillingFlowParams {
    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }

    String sku;
    String type;

    public static Builder newBuilder() {
        return new Builder();
    }
}
