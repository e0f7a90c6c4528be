package com.ralvatro.ahold;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvatro.ahold.features.MainMenuFragment;

import org.robolectric.Robolectric;

import static com.ralvatro.ahold.AppTest.signIn;
import static com.ralvatro.ahold.AppTest.waitFor;

/** Helpers for tests on HomeActivity (a NavbarActivity) and the screens it hosts. */
final class NavbarScreens {
    /** The default store 4400 as GET /efapi/stores/4400 answers it (the session keeps no phone for it, so the app asks). */
    static final String STORE_4400 = "{\"id\":\"4400\",\"name\":\"Fresh Main St\",\"address\":\"1 Main St\",\"city\":\"Springfield\","
            + "\"state\":\"IL\",\"zip\":\"62701\",\"phone\":\"217-555-0100\",\"email\":\"main@fresh.example\"}";

    private NavbarScreens() {
    }

    /** A signed-in user's HomeActivity, showing the main menu. */
    static HomeActivity home() {
        signIn("u1", "ann@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the main menu", () -> isHome(home));
        return home;
    }

    /** Shows a screen as the app's routes do, and waits until it is resumed. */
    static <F extends Fragment> F show(HomeActivity home, F fragment, String tag) {
        home.onNavigationForward(fragment, tag);
        waitFor(tag, fragment::isResumed);
        return fragment;
    }

    static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The home fragment (the main menu, tagged Home) is the one showing. */
    static boolean isHome(HomeActivity home) {
        Fragment top = top(home);
        return top instanceof MainMenuFragment && top.isResumed() && Routes.Tags.Home.getName().equals(top.getTag());
    }

    /** Lays the window out, so lists and spinners make and report their rows. */
    static void layout(HomeActivity home) {
        View decor = home.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
    }

    /** The snackbar shown in the activity's coordinator layout, or null. */
    static Snackbar.SnackbarLayout snackbar(HomeActivity home) {
        ViewGroup coordinator = home.findViewById(R.id.coordinator_layout);
        for (int i = coordinator.getChildCount() - 1; i >= 0; i--) {
            if (coordinator.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                return (Snackbar.SnackbarLayout) coordinator.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of the message dialog (BaseActivity.showMessage) over the activity, or null. */
    static String messageText(Activity activity) {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("CustomDialog");
        return dialog == null || dialog.getDialog() == null ? null
                : ((TextView) dialog.getDialog().findViewById(R.id.message1)).getText().toString();
    }

    static String snackbarText(HomeActivity home) {
        Snackbar.SnackbarLayout bar = snackbar(home);
        return bar == null ? null : ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString();
    }
}
