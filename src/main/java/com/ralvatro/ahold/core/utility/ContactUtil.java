/*
 * Opens the dialer, an email composer or a map search from the caller's context, each through a
 * chooser. When no installed app can handle the request, it shows a short toast instead. A single
 * instance is shared through injection.
 */
package com.ralvatro.ahold.core.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContactUtil {
    @Inject
    public ContactUtil(){}

    public void callUs(Context c, @NonNull String phoneNumber){
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI fills the number into the dialer without placing the call.
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        Intent chooser = Intent.createChooser(callIntent, "Make call...");
        // The plain intent is checked rather than the chooser, because a chooser intent always
        // resolves to the system picker.
        if (callIntent.resolveActivity(c.getPackageManager()) != null) {
            c.startActivity(chooser);
        }else{
            Toast.makeText(c, "There are no phone clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void emailUs(Context c, String userId){
        emailUs(c, userId, "feedback@samplemarket.example");
    }

    public void emailUs(Context c, String userId, @NonNull String emailAddress){
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ emailAddress });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Store Feedback - " + userId);
        Intent chooser = Intent.createChooser(intent, "Send mail...");
        if (intent.resolveActivity(c.getPackageManager()) != null) {
            c.startActivity(chooser);
        }else{
            Toast.makeText(c, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void findAStore(Context c){
        findAStore(c, "Sample Market");
    }

    public void findAStore(Context c, String address){
        // A geo URI at 0,0 with a q parameter asks the map app to search for the text, and
        // Uri.encode keeps spaces and commas from breaking the query.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        mapIntent.setData(gmmIntentUri);
        Intent chooser = Intent.createChooser(mapIntent, "Open map...");
        if (mapIntent.resolveActivity(c.getPackageManager()) != null) {
            c.startActivity(chooser);
        }else{
            Toast.makeText(c, "There are no map clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
