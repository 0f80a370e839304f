// Stand-in for AppLovin MAX's MaxAd: the helpers read none of its members.
package com.applovin.mediation;

public interface MaxAd {
}
