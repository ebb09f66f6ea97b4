package com.vivo.mobilead.manager;

import android.app.Application;

/** Stand-in for vivo's ad SDK, not the real one: holds whether the ad service fills (a test may set no fill). */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public boolean fills = true;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
    }
}
