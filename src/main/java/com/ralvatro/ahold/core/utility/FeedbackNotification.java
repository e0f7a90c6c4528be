/*
 * A thread that, when run, vibrates for 350 milliseconds, plays the default notification sound and
 * then vibrates for 350 milliseconds again. Callers must call start for this to happen off their
 * own thread.
 */
package com.ralvatro.ahold.core.utility;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import timber.log.Timber;

public class FeedbackNotification extends Thread {

    private Context _context;

    public FeedbackNotification(Context inputContext){
        _context = inputContext;
    }

    @Override
    public void run(){
        Timber.d("Vibration within a Thread");
        Vibrator theVib = (Vibrator) _context.getSystemService(Context.VIBRATOR_SERVICE);
        theVib.vibrate(350);

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(_context, notification);
        r.play();
        theVib.vibrate(350);
    }
}
