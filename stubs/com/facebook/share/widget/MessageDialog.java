// Stand-in for the Facebook SDK's MessageDialog: sharing is not rebuilt, so it writes the link it was asked
// to share to the log.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class MessageDialog {
    public static void show(Activity activity, ShareLinkContent content) {
        Log.i("MessageDialog", "share " + content.getContentUrl());
    }
}
