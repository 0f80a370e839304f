// Stand-in for AppLovin MAX's MaxReward: the helpers read none of its members.
package com.applovin.mediation;

public interface MaxReward {
}
