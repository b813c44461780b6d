// Stand-in for the vivo ad SDK: serves no ad.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private final int fetchTimeout;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.fetchTimeout = params.fetchTimeout;
    }

    /**
     * Never fetches an ad, unlike vivo's SDK. It reports onNoAD after fetchTimeout ms.
     */
    public void loadAd() {
        handler.postDelayed(() -> listener.onNoAD(new AdError("no ad within " + fetchTimeout + " ms")), fetchTimeout);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
