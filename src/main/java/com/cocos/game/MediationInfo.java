/*
 * Configuration holder for two mediation setups, each an on/off flag plus a list of AdInfoData
 * slots. Flags default to false and lists to null; the setters store the given list itself, so
 * later changes to that list show through the getters.
 */
package com.cocos.game;

import java.util.ArrayList;

public class MediationInfo {

    private boolean AdmobMediationEnable;
    private ArrayList<AdInfoData> admobAdList;
    private boolean MaxMediationEnable;
    private ArrayList<AdInfoData> maxAdList;

    public boolean isAdmobMediationEnable() {
        return AdmobMediationEnable;
    }

    public void setAdmobMediationEnable(boolean admobMediationEnable) {
        AdmobMediationEnable = admobMediationEnable;
    }

    public ArrayList<AdInfoData> getAdmobAdList() {
        return admobAdList;
    }

    public void setAdmobAdList(ArrayList<AdInfoData> admobAdList) {
        this.admobAdList = admobAdList;
    }

    public boolean isMaxMediationEnable() {
        return MaxMediationEnable;
    }

    public void setMaxMediationEnable(boolean maxMediationEnable) {
        MaxMediationEnable = maxMediationEnable;
    }

    public ArrayList<AdInfoData> getMaxAdList() {
        return maxAdList;
    }

    public void setMaxAdList(ArrayList<AdInfoData> maxAdList) {
        this.maxAdList = maxAdList;
    }
}
