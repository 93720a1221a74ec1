// Stand-in for the AppLovin SDK (not available here): the configuration handed to the init listener; it holds nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
