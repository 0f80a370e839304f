/*
 * Runs a single-product Play Billing purchase for the script. init must run before
 * querySkuDetails, because billingClient and context stay null until it does. init builds the
 * client with this object as its purchase listener and opens the connection, whose outcome is only
 * logged. querySkuDetails remembers the requested id, looks the product up and launches the
 * billing flow. The store then calls onPurchasesUpdated, which consumes each purchased item and
 * tells the script the result under that purchase's own product id.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.cocos.lib.JsbBridge;

import java.util.Collections;
import java.util.List;

/**
 * In-app purchases through Play Billing. The script hears nativeCallJs_buyItemComplete with the
 * product id once a purchase is consumed, and nativeCallJs_buyItemFail with it otherwise.
 */
public class PayUtil implements PurchasesUpdatedListener {
    public static PayUtil instance = new PayUtil();
    private BillingClient billingClient;
    private Activity context;
    /**
     * Overwritten by each querySkuDetails call; onPurchasesUpdated reads it only when the update
     * as a whole fails and names no purchase.
     */
    private String buyingProductId;

    public void init(Activity context) {
        this.context = context;
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.w(MyNative.MyTag, "billing setup: " + billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w(MyNative.MyTag, "billing disconnected");
            }
        });
    }

    public void querySkuDetails(String productId) {
        buyingProductId = productId;
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId)).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // The flow is launched with the first returned detail only; a non-OK code, a null list
            // or an empty list is a failure for the requested id.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                billingClient.launchBillingFlow(context,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
            } else {
                JsbBridge.sendToScript("nativeCallJs_buyItemFail", productId);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, such as a cancelled flow, or OK with no list, fails the whole update
        // under the id from the last query.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            JsbBridge.sendToScript("nativeCallJs_buyItemFail", buyingProductId);
            return;
        }
        for (Purchase purchase : purchases) {
            // A purchase in any other state, such as pending, is skipped and sends the script no
            // message.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The id comes from the purchase, not from buyingProductId. So a query for
                // gems_100 followed by a paid gems_500 reports gems_500.
                String productId = purchase.getSkus().get(0);
                // Consuming lets the same one-time product be bought again; the script hears
                // completion only if the consume call answers OK.
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        (result, purchaseToken) -> JsbBridge.sendToScript(
                                result.getResponseCode() == BillingClient.BillingResponseCode.OK
                                        ? "nativeCallJs_buyItemComplete" : "nativeCallJs_buyItemFail", productId));
            }
        }
    }
}
