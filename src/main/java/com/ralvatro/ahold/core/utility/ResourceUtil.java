/*
 * Reads a raw resource fully into memory and returns it as one string.
 */
package com.ralvatro.ahold.core.utility;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceUtil {

    /**
     * Reads a raw resource as UTF-8 text.
     */
    public static String loadFile(Context context, int resId) throws IOException {
        // try-with-resources closes the stream even when a read throws, and the IOException still
        // reaches the caller.
        try (InputStream input = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer)) > 0) {
                output.write(buffer, 0, len);
            }
            // Decoding waits until every byte is in, so a multi-byte UTF-8 character split across
            // two 1024-byte reads still comes out whole.
            return output.toString("UTF-8");
        }
    }
}
