// Stand-in for the AppLovin MAX SDK (not available here): the reward handed to onUserRewarded; the code reads nothing from it.
package com.applovin.mediation;

public interface MaxReward {
}
