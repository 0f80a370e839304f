// Stand-in for AppLovin MAX's MaxError: the helpers read none of its members.
package com.applovin.mediation;

public interface MaxError {
}
