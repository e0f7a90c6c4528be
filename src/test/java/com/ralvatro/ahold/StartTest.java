/*
 * Covers the app's start and crash paths. The launcher splash starts Login after three seconds of
 * main-looper time. The default uncaught exception handler starts the crash screen and then exits
 * the process; the crash test intercepts that exit so the JVM survives and the crash screen's
 * dialog can be checked.
 */
package com.ralvatro.ahold;

import android.app.DialogFragment;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashForThreeSecondsThenLogin() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertNotNull(app().getObjectGraph());

        // At 2900 ms nothing has started; the next 100 ms reach the three-second mark, Login is
        // started and the splash is finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app()).getNextStartedActivity());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void anUncaughtErrorOpensTheCrashScreenAndOkGoesHome() {
        // The handler ends the process after routing; the test keeps this JVM alive instead.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the test run normally, and lets the finally
            // block remove this manager again.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception whose message carries the status, so the
                // test can check that it was 1.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the process should end");
        } catch (SecurityException expected) {
            assertEquals("exit 1", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }

        // The handler started the crash screen before exiting. Built from that intent, the screen
        // shows a dialog whose message includes the exception's class and text, and its OK button
        // starts Home.
        Intent crash = shadowOf(app()).getNextStartedActivity();
        FreshExceptionActivity screen = Robolectric.buildActivity(FreshExceptionActivity.class, crash).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("CustomDialog");
        assertEquals(screen.getString(R.string.exception_title), ((TextView) dialog.getView().findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(((TextView) dialog.getView().findViewById(R.id.message1)).getText().toString().contains("IllegalStateException: boom"));

        dialog.getView().findViewById(R.id.btn_positive).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
