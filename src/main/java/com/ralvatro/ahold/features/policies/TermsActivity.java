package com.ralvatro.ahold.features.policies;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralvatro.ahold.common.NavbarActivity;

/**
 * Shows the terms of use, with a back arrow that closes the screen.
 */
public class TermsActivity extends NavbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayBackButton(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment getDrawerContent() {
        return new TermsFragment();
    }
}
