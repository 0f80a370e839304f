// Stand-in for the Facebook SDK's ShareDialog: sharing is not rebuilt, so it writes the link it was asked
// to share to the log.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static void show(Activity activity, ShareLinkContent content) {
        Log.i("ShareDialog", "share " + content.getContentUrl());
    }
}
