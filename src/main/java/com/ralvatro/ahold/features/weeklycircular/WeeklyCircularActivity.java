/*
 * Shows a document in the MuPDF viewer, overriding activeLinks so its links are active.
 */
package com.ralvatro.ahold.features.weeklycircular;

import com.artifex.mupdfdemo.MuPDFActivity;

public class WeeklyCircularActivity extends MuPDFActivity {
    @Override
    protected boolean activeLinks() {
        return true;
    }
}
