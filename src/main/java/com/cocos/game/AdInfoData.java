/*
 * Plain holder for one ad slot: a position id, a mediation position id and an ad type, each a
 * String that stays null until its setter is called; MediationInfo keeps lists of these.
 */
package com.cocos.game;

public class AdInfoData {
    private String posId;
    private String mediationPosId;
    private String adType;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getMediationPosId() {
        return mediationPosId;
    }

    public void setMediationPosId(String mediationPosId) {
        this.mediationPosId = mediationPosId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
