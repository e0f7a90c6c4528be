package com.artifex.mupdfdemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plain stand-in for MuPDF's viewer activity (a PDF renderer that no registry here serves): it
 * opens the document in the intent's data and shows its name, or why it could not open it. It
 * renders no pages.
 */
public class MuPDFActivity extends Activity {

    protected boolean activeLinks() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Uri uri = getIntent().getData();
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            byte[] header = new byte[4];
            boolean isPdf = input.read(header) == 4 && new String(header, "US-ASCII").equals("%PDF");
            text.setText(isPdf ? uri.getLastPathSegment() : "Not a PDF document: " + uri.getLastPathSegment());
        } catch (IOException | RuntimeException e) {
            text.setText("Cannot open " + uri + ": " + e.getMessage());
        }
        setContentView(text);
    }
}
