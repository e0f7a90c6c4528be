/*
 * Shows a splash layout for three seconds, then opens the login screen and finishes itself. The
 * delayed task is posted to a Handler kept in a field, so that onDestroy can remove it.
 */
package com.ralvatro.ahold;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
    SharedPreferences settings;
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable runs
     * on the main looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.spashscreen_activity);

        int SPLASH_TIME_OUT = 3000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Routes.gotoLogin(SplashScreenActivity.this);
                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }


    @Override
    public void onDestroy() {
        // Leaving during the splash cancels the move to login.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
