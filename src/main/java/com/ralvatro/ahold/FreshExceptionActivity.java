/*
 * Error screen shown after an uncaught exception. It reads the CoreException from the launching
 * intent and injects itself through the application graph. It then shows a dialog with a header, a
 * message and the stack trace, whose OK button routes to the main menu.
 */
package com.ralvatro.ahold;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvatro.ahold.common.views.CustomDialog;
import com.ralvatro.ahold.core.CoreException;
import com.ralvatro.ahold.core.SessionManager;

import javax.inject.Inject;

public class FreshExceptionActivity extends Activity {

    @Inject protected SessionManager _sessionManager;
    private CoreException _exception;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent data = getIntent();
        // The intent must carry this extra. If it is absent, _exception is null and showError
        // throws at getStackTraceString.
        _exception = (CoreException) data.getSerializableExtra(Routes.Params.Exception.getName());

        FreshApplication.theApp.inject(this);

        showError();
    }

    private void showError() {
        String header = getString(R.string.exception_title);
        String message = String.format("%s \n %s", getString(R.string.exception_message),
          _exception.getStackTraceString());

        CustomDialog.newInstance(this).setTitle(header).setMessage(message).setPositiveButton(
          getString(R.string.button_ok), (dialog, which) -> Routes.gotoMainMenu(this, true)
        ).show();
    }
}
