// Stand-in for vivo's ad SDK manager: init fails as many times as failures is set, then succeeds.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();
    public static int failures;
    public static int inits;

    public static VivoAdManager getInstance() {
        return instance;
    }
    public void init(Application application, String mediaId, VInitCallback callback) {
        inits++;
        if (failures > 0) {
            failures--;
            callback.failed(new VivoAdError(-1, "init failed"));
        } else {
            callback.suceess();
        }
    }
}
