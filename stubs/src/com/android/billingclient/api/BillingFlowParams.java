// Stand-in for Google Play Billing: what a billing flow buys. The stand-in's flows never reach
// payment, so it keeps nothing; the builders take what the app sets.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Each setter in this stub drops its argument, and build gives an empty object. In Google
         * Play Billing, the params carry the chosen products, account id and subscription update
         * into the billing flow. Nothing set here can be read back.
         */
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    public static final class ProductDetailsParams {
        private ProductDetailsParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Like the outer builder, this one keeps neither the product nor the offer token.
             */
            public Builder setProductDetails(ProductDetails productDetails) {
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                return this;
            }

            public Builder setSubscriptionProductReplacementParams(SubscriptionProductReplacementParams params) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }

        public static final class SubscriptionProductReplacementParams {
            private SubscriptionProductReplacementParams() {
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                public Builder setOldProductId(String oldProductId) {
                    return this;
                }

                public Builder setReplacementMode(int replacementMode) {
                    return this;
                }

                public SubscriptionProductReplacementParams build() {
                    return new SubscriptionProductReplacementParams();
                }
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        private SubscriptionUpdateParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setOldPurchaseToken(String oldPurchaseToken) {
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams();
            }
        }
    }
}
