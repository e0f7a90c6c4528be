package com.ralvatro.ahold;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashForThreeSecondsThenLogin() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertNotNull(app().getObjectGraph());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app()).getNextStartedActivity());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }
}
