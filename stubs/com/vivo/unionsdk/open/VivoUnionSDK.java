// Stand-in for the vivo union SDK: pay answers unpaid.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    private static int payResult = -1;

    public static void initSdk(Context context, String appId, boolean debug) {
    }

    /**
     * Posts payResult without showing a payment screen, unlike vivo's SDK.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onVivoPayResult(payResult, new OrderResultInfo()));
    }
}
