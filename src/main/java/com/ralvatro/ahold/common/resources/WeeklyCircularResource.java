/*
 * Supplies the weekly circular PDF for the session's current store as a local file Uri.
 * getCircular takes each store from the injected SessionManager, switches schedulers, then in map
 * builds a file path under external storage, reuses the file if it is fresh or downloads it, and
 * emits its Uri. Any failure inside map becomes an error on the returned Observable. The
 * SessionManager field must be injected before getCircular is called.
 */
package com.ralvatro.ahold.common.resources;

import android.net.Uri;
import android.os.Environment;

import com.ralvatro.ahold.common.models.ConfigModel;
import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.utility.RxUtils;
import com.fernandocejas.frodo.annotation.RxLogObservable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.exceptions.Exceptions;

import timber.log.Timber;

@Singleton
public class WeeklyCircularResource {
    @Inject
    SessionManager _sessionManager;

    public WeeklyCircularResource() {
    }

    @RxLogObservable
    public Observable<Uri> getCircular() {

        //Downloads the store's circular PDF to external storage, reusing a copy less than one hour old
        return _sessionManager.getStore()
                .compose(RxUtils.applyBackgroundSchedulers())
                .map((Store store) -> {
                        File baseDir = Environment.getExternalStorageDirectory();
                        // The name is the store name with every whitespace run removed, e.g. "Main
                        // Street" gives MainStreet_weekly_circular.pdf.
                        File file = new File (baseDir + "/"+ store.getName().replaceAll("\\s+","") + "_weekly_circular.pdf");
                        try {
                            String basePath = baseDir.getCanonicalPath();
                            String filePath = file.getCanonicalPath();
                            // Canonical paths resolve .. segments, so a store name like ../x lands
                            // outside baseDir and is rejected; adding the separator stops a
                            // sibling such as /sdcard2 from passing a /sdcard prefix check.
                            if (!filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                                throw new IOException("Invalid circular file name: " + file.getName());
                            }
                            Boolean hasCachedPdf = false;
                            // Empty or one-byte files count as missing and are downloaded again.
                            if( file.exists() && file.length() > 1 ) {

                                Calendar lastModified = Calendar.getInstance();
                                lastModified.setTimeInMillis(file.lastModified());
                                // The file counts as cached only if it was modified less than an
                                // hour ago: modified at 10:00, now 10:59 reuses it, now 11:00 does
                                // not.
                                lastModified.add(Calendar.HOUR, 1);
                                Calendar now = Calendar.getInstance();
                                hasCachedPdf = lastModified.after(now);

                            }
                            if (!hasCachedPdf) {

                                Timber.d("store id = %s", store.getName());

                                // The download fills a partial file that replaces the circular
                                // only once complete, so a broken one is never taken as cached.
                                File partFile = new File(file.getPath() + ".part");
                                URL url = new URL(ConfigModel.getWeeklyCircularUrl(store.getId()));
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setRequestMethod("GET");
                                connection.setDoInput(true);
                                connection.connect();
                                // getInputStream throws for HTTP error statuses, so nothing is
                                // copied then; both streams close before the finally block
                                // disconnects.
                                try (FileOutputStream output = new FileOutputStream(partFile);
                                     InputStream input = connection.getInputStream()) {
                                    byte[] buffer = new byte[1024];
                                    int len = 0;
                                    // read returns -1 at end of stream, which ends the loop.
                                    while ((len = input.read(buffer)) > 0) {
                                        output.write(buffer, 0, len);
                                    }
                                } finally {
                                    // clean up
                                    connection.disconnect();
                                }
                                partFile.renameTo(file);
                            }
                            return Uri.fromFile(file);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions.propagate rethrows runtime exceptions as they are and
                            // wraps checked ones, and map turns the throw into onError.
                            throw Exceptions.propagate(e);
                        }
                    });
    }
}
