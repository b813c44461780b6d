// Stand-in for the vivo ad SDK: serves no ad.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    public static VivoAdManager getInstance() {
        return new VivoAdManager();
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        callback.suceess();
    }
}
