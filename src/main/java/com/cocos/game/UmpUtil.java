/*
 * Gathers user consent once and exposes the privacy-options state and form. gatherConsent must run
 * first, because the other methods read consentInformation, which stays null until then. It asks
 * for a consent update and, on success, shows the consent form if one is required. A failed
 * request and a dismissed form both go to the same handler, which logs any error and marks
 * gathering as ended.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent through the User Messaging Platform. isShowedUmpUI turns true once consent gathering
 * has ended, whether it succeeded or failed.
 */
public class UmpUtil {
    public static boolean isShowedUmpUI = false;
    private static ConsentInformation consentInformation;

    public static void gatherConsent(Activity activity) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        ConsentForm.OnConsentFormDismissedListener onEnded = formError -> {
            logFormError(formError);
            isShowedUmpUI = true;
        };
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onEnded),
                onEnded::onConsentFormDismissed);
    }

    public static boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public static void showPrivacyOptionsForm(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, UmpUtil::logFormError);
    }

    private static void logFormError(FormError formError) {
        // On success the form callbacks pass a null error, so only real errors reach the log.
        if (formError != null) {
            Log.w(MyNative.MyTag, "UMP: " + formError.getMessage());
        }
    }

    public static void reset() {
        consentInformation.reset();
    }
}
