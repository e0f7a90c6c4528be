/*
 * A small dialog with call, e-mail and cancel buttons; each click is handed straight to an
 * AskUsBarListener. onCreateView inflates the layout and binds the clicks, and onCreateDialog
 * removes the title bar.
 */
package com.ralvatro.ahold.features;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvatro.ahold.R;

/**
 * Offers to call or e-mail the store; each button tells the listener, which dismisses the dialog.
 */
public class AskUsDialog extends DialogFragment {

    public interface AskUsBarListener {
        void onCallUsClicked();

        void onEmailUsClicked();

        void onCancelClicked();
    }

    /**
     * The handlers do not null-check this field, so setListener has to be called before the dialog
     * is shown.
     */
    private AskUsBarListener _listener;

    public static AskUsDialog newInstance() {
        return new AskUsDialog();
    }

    public void setListener(AskUsBarListener listener) {
        _listener = listener;
    }

    @OnClick(R.id.ask_us_call_button)
    void onCallUsClicked() {
        _listener.onCallUsClicked();
    }

    @OnClick(R.id.ask_us_email_button)
    void onEmailUsClicked() {
        _listener.onEmailUsClicked();
    }

    @OnClick(R.id.ask_us_cancel_button)
    void onCancelClicked() {
        _listener.onCancelClicked();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to come before the window's content is set, so it is called here,
        // right after the dialog is created and before the view from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ask_us_dialog, container, false);
        // Binding must follow the inflate so that the three button ids exist in the view; it sets
        // their click listeners through the matching view binder.
        ButterKnife.bind(this, view);
        return view;
    }
}
