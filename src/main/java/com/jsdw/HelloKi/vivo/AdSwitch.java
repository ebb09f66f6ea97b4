/*
 * Reads the app's manifest meta-data and caches the int stored under GameConfig.switch_key, so
 * getCode returns whatever the most recent init call found.
 */
package com.jsdw.HelloKi.vivo;

import android.content.pm.PackageManager;
import android.os.Bundle;

import gamelib.GameApi;
import gamelib.GameConfig;

/**
 * The ad-control switch: the int meta-data of the manifest named by GameConfig.switch_key.
 */
public class AdSwitch {
    /**
     * Stays 0 until init runs, and goes back to 0 whenever init finds no meta-data or no such key.
     */
    private static int code;

    public static int init() {
        Bundle metaData = null;
        try {
            metaData = GameApi.mApp.getPackageManager()
                    .getApplicationInfo(GameApi.mApp.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A failed package lookup leaves metaData null, so it counts as absent; for example, a
        // missing key makes init return 0 and store 0.
        boolean present = metaData != null && metaData.containsKey(GameConfig.switch_key);
        code = present ? metaData.getInt(GameConfig.switch_key) : 0;
        return present ? 1 : 0;
    }

    public static int getCode() {
        return code;
    }
}
