/* Stand-in for the billing library, which no registry here serves: it sells nothing. */
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }

    /**
     * No getters here, unlike the billing library's getSkusList and getSkuType.
     */
    List<String> skus;
    String type;

    public static Builder newBuilder() {
        return new Builder();
    }
}
