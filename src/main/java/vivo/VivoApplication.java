/*
 * Hands the Application to VivoApi right after base creation, before any activity starts.
 */
package vivo;

import android.app.Application;

public class VivoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoApi.onAppCreate(this);
    }
}
