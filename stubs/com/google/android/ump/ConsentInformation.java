// Stand-in for Google's User Messaging Platform: the consent service and its server can't be had.
// The update always succeeds; privacy options are required where the default locale's country is
// in the EEA or the UK.
package com.google.android.ump;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final List<String> EEA_AND_UK = Arrays.asList(("AT BE BG HR CY CZ DK EE FI FR DE GR"
            + " HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE IS LI NO GB").split(" "));

    private PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        privacyOptionsRequirementStatus = EEA_AND_UK.contains(Locale.getDefault().getCountry())
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    public void reset() {
        privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;
    }
}
