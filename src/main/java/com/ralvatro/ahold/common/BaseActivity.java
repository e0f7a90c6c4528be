/*
 * Base for the app's activities. It holds the injected SessionManager and ContactUtil, passes
 * every inflated view through a font helper, and shows message and progress dialogs. It also
 * offers Rx transformers that pair a scheduler choice with lifecycle binding from
 * RxAppCompatActivity. The progress dialog and its timeout share fields: showProgress creates the
 * dialog and may arm a 60-second timer. hideProgress, which onDestroy also calls, disarms that
 * timer and dismisses the dialog.
 */
package com.ralvatro.ahold.common;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.views.CustomDialog;
import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.deferred.CoreDeferredObject;
import com.ralvatro.ahold.core.utility.ContactUtil;
import com.ralvatro.ahold.core.utility.CustomFontHelper;
import com.ralvatro.ahold.core.utility.RxUtils;
import com.ralvatro.ahold.core.utility.ThemeCustomFontHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import rx.Observable;

/**
 * Base activity. Extends {@link RxAppCompatActivity}.
 */
@SuppressLint("Registered")
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Filled by BaseActivity$$InjectAdapter, which assigns this field directly, so it must stay
     * non-private; the same holds for _contactUtil.
     */
    @Inject
    public SessionManager _sessionManager;

    @Inject
    public ContactUtil _contactUtil;

    private CustomFontHelper _customFontHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing would leak this activity's window, and its timer would
        // later dismiss it.
        hideProgress();
        super.onDestroy();
    }

    /**
     * Applies the custom fonts to the created view.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);

        return getCustomFontHelper().onCreateView(view, name, attrs, context);
    }

    /**
     * Created on first use and then reused. onCreateView can run for many views during inflation,
     * and this one helper serves them all.
     */
    private CustomFontHelper getCustomFontHelper() {
        if (_customFontHelper == null) {
            _customFontHelper = new ThemeCustomFontHelper(this);
        }
        return _customFontHelper;
    }

    /**
     * An empty message shows no dialog and resolves the deferred at once. Otherwise the deferred
     * resolves only when OK is tapped. A null message throws on length().
     */
    public void showMessage(String title, String message) {
        final CoreDeferredObject<BaseActivity, Void, Void> deferred = new CoreDeferredObject<>();
        if (message.length() > 0) {
            CustomDialog customDialog = CustomDialog.newInstance(this);
            customDialog.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            deferred.resolve(BaseActivity.this);
                        }
                    }).show();
        } else {
            deferred.resolve(this);
        }
    }

    private ProgressDialog _progressDialog = null;

    /**
     * Builds the dialog only once. Later calls reuse the same instance, and only its message
     * changes.
     */
    private void initProgress() {
        if (_progressDialog == null) {
            _progressDialog = new ProgressDialog(this);
            _progressDialog.setIndeterminate(true);
            // disable cancelling by tapping elsewhere/pressing back
            _progressDialog.setCancelable(false);
        }
    }

    private Handler _progressDialogFinisher = null;
    private Runnable _progressDialogRunnable = null;

    /**
     * The timer is armed only when none is pending, so overlapping calls do not extend it. For
     * example, show at 0 s and again at 50 s, and the dialog still hides at 60 s. After
     * hideProgress clears the handler, the next call arms a fresh 60000 ms timer.
     */
    public void showProgress(String message) {
        initProgress();
        _progressDialog.setMessage(message);
        _progressDialog.show();
        // hide the dialog automatically after a timeout
        if (_progressDialogFinisher == null) {
            _progressDialogFinisher = new Handler();
            _progressDialogRunnable = new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            };
            _progressDialogFinisher.postDelayed(_progressDialogRunnable, 60000L);
        }
    }

    /**
     * Setting the timer fields to null is what lets the next showProgress arm a new timeout.
     * Before any showProgress call both checks fail and nothing happens.
     */
    public void hideProgress() {
        if (_progressDialogFinisher != null) {
            _progressDialogFinisher.removeCallbacks(_progressDialogRunnable);
            _progressDialogRunnable = null;
            _progressDialogFinisher = null;
        }
        if (_progressDialog != null) {
            _progressDialog.dismiss();
        }
    }

    /**
     * The Functional extension methods combine operators
     * when binding to the lifecycle.
     */

    @SuppressWarnings("unchecked")
    public final <T> Observable.Transformer<T, T> bindToLifecycleApplySubscribers() {
        // Applies RxUtils' UI schedulers first and then bindToLifecycle. The stream therefore
        // unsubscribes at the matching lifecycle event of this activity.
        return observable -> observable.compose(RxUtils.applyUISchedulers())
                .compose(bindToLifecycle());
    }

    @SuppressWarnings("unchecked")
    protected final <T> Observable.Transformer<T, T> bindToLifecycleApplyBackgroundSubscribers() {
        // Uses the same composition, with RxUtils' background schedulers in place of the UI ones.
        return observable -> observable.compose(RxUtils.applyBackgroundSchedulers())
                .compose(bindToLifecycle());
    }
}
