/*
 * Launcher activity that forwards each lifecycle step to VivoApi after the base class has run it.
 */
package vivo;

import android.app.Activity;
import android.os.Bundle;

import gamelib.GameApi;

public class VivoMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoApi.onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoApi.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // The system back action runs only if neither the ad side nor the SDK's exit handling
        // consumes the press; the ad side is asked first.
        if (!GameApi.adApi.adApiBackPressed() && !GameApi.sdkApi.sdkApiOnGameExit()) {
            super.onBackPressed();
        }
    }
}
