// Stand-in for the AppLovin MAX SDK (not available here): banner view configuration (adaptive type).
package com.applovin.mediation;

public final class MaxAdViewConfiguration {
    /**
     * Nothing reads this value. MaxAdView ignores the whole configuration, while the AppLovin SDK
     * sizes the banner by it.
     */
    private final AdaptiveType adaptiveType;

    private MaxAdViewConfiguration(AdaptiveType adaptiveType) {
        this.adaptiveType = adaptiveType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public enum AdaptiveType {
        ANCHORED
    }

    public static final class Builder {
        private AdaptiveType adaptiveType;

        private Builder() {
        }

        public Builder setAdaptiveType(AdaptiveType adaptiveType) {
            this.adaptiveType = adaptiveType;
            return this;
        }

        public MaxAdViewConfiguration build() {
            return new MaxAdViewConfiguration(adaptiveType);
        }
    }
}
