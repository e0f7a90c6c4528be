/*
 * Renders a user id as a Code 128 barcode bitmap off the calling thread and reports the outcome
 * through a CorePromise. Encoding and pixel painting run inside the deferred manager's task, and
 * that task's done and fail callbacks settle the returned deferred.
 */
package com.ralvatro.ahold.core.utility;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralvatro.ahold.core.deferred.CoreDeferredObject;
import com.ralvatro.ahold.core.deferred.CorePromise;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import javax.inject.Inject;

import org.jdeferred.Promise;
import org.jdeferred.android.AndroidDeferredManager;

public class BarcodeBitmapHelper {

    @Inject
    public BarcodeBitmapHelper(){}

    public CorePromise<Bitmap, WriterException, Void> createUserBarcode(String userId) {
        CoreDeferredObject<Bitmap, WriterException, Void> deferred = new CoreDeferredObject<>();
        AndroidDeferredManager dm = new AndroidDeferredManager();

        Promise<Bitmap, Throwable, Void> promise = dm.when(() -> {
            Bitmap bitmap = null;
            Code128Writer writer = new Code128Writer();
            try{
                // The requested size is 512 by 256; the actual size is read back from the matrix
                // below.
                BitMatrix bitMatrix = writer.encode(userId, BarcodeFormat.CODE_128, 512, 256);

                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();

                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                // One pixel per matrix cell, with set cells black and all others white: 131072
                // setPixel calls at the requested size.
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
            }catch(WriterException e){
                e.printStackTrace();
                deferred.reject(e);
            }

            return bitmap;
        });

        promise.done(deferred::resolve);
        // Any failure of the task is wrapped in a WriterException, so the returned promise has a
        // single failure type.
        promise.fail(e -> deferred.reject(new WriterException(e)));
        return deferred.promise();
    }
}
