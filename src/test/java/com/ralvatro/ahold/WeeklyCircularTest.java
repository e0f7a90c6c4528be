/*
 * Exercises WeeklyCircularResource, which needs the store, downloads its circular PDF into a local
 * file and returns the file's Uri. It also covers the two ways the app shows the circular: the
 * viewer activity, and a fragment whose WebView loads a docs-viewer URL. Tests count PDF requests
 * with requests(), which drains the server queue, to show when a local copy is reused, downloaded
 * again or discarded.
 */
package com.ralvatro.ahold;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvatro.ahold.common.resources.WeeklyCircularResource;
import com.ralvatro.ahold.features.weeklycircular.WeeklyCircularActivity;
import com.ralvatro.ahold.features.weeklycircular.WeeklyCircularFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static com.ralvatro.ahold.NavbarScreens.STORE_4400;
import static com.ralvatro.ahold.NavbarScreens.home;
import static com.ralvatro.ahold.NavbarScreens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the store's weekly circular, downloaded as a PDF and shown in the viewer, or in the docs viewer. */
public class WeeklyCircularTest extends AppTest {
    private static final String PDF = "GET /wp-content/uploads/Circular.pdf";
    /**
     * A minimal PDF body in plain ASCII, so the saved file can be compared as text.
     */
    private static final String CIRCULAR = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n";

    @Test
    public void circularIsDownloadedForTheStoreAndOpensInTheViewer() throws Exception {
        answer("GET /efapi/stores/4400", STORE_4400);
        answer(PDF, CIRCULAR);

        Uri uri = circular().getCircular().toBlocking().first();

        // The local name is not the server's file name, Circular.pdf.
        assertEquals("FreshMainSt_weekly_circular.pdf", uri.getLastPathSegment());
        assertEquals(CIRCULAR, new String(Files.readAllBytes(new File(uri.getPath()).toPath()), StandardCharsets.US_ASCII));
        assertEquals(1, requests(PDF));

        Routes.showWeeklyCircularActivity(app(), uri);
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(WeeklyCircularActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Activity viewer = Robolectric.buildActivity(WeeklyCircularActivity.class, view).setup().get();
        // The viewer shows the file's name as the first child of its content view.
        assertEquals("FreshMainSt_weekly_circular.pdf", text(viewer));
    }

    @Test
    public void copyYoungerThanAnHourIsReusedAndAnOlderOneDownloadedAgain() throws Exception {
        answer("GET /efapi/stores/4400", STORE_4400);
        answer(PDF, CIRCULAR);
        File file = new File(circular().getCircular().toBlocking().first().getPath());
        assertEquals(1, requests(PDF));

        // A copy fifty minutes old counts as fresh, so no PDF request is made; at seventy minutes
        // it is downloaded again, which puts the limit between the two.
        file.setLastModified(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(50));
        circular().getCircular().toBlocking().first();
        assertEquals(0, requests(PDF));

        file.setLastModified(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(70));
        circular().getCircular().toBlocking().first();
        assertEquals(1, requests(PDF));
    }

    @Test
    public void failedOrInterruptedDownloadErrorsAndIsNotKept() throws Exception {
        answer("GET /efapi/stores/4400", STORE_4400);
        try {
            circular().getCircular().toBlocking().first();
            // No PDF answer is registered, so the download fails after a single request.
            fail("no error for a missing circular");
        } catch (RuntimeException expected) {
            assertEquals(1, requests(PDF));
        }

        // Serving the body in 8-byte chunks and cutting the connection partway stops the download
        // early. The later full answer must come back complete, which shows the partial file was
        // not reused.
        answers.put(PDF, new MockResponse().setChunkedBody(CIRCULAR, 8).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        try {
            circular().getCircular().toBlocking().first();
            fail("no error for an interrupted download");
        } catch (RuntimeException expected) {
            assertEquals(1, requests(PDF));
        }
        answer(PDF, CIRCULAR);
        Uri uri = circular().getCircular().toBlocking().first();
        assertEquals(CIRCULAR, new String(Files.readAllBytes(new File(uri.getPath()).toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void genericBuildsShowTheStoresCircularInTheDocsViewer() {
        answer("GET /efapi/stores/4400", STORE_4400);
        HomeActivity home = home();
        WeeklyCircularFragment screen = show(home, new WeeklyCircularFragment(), Routes.Tags.WeeklyCircular.getName());
        // The expected URL embeds the circular's address, made of the static.content.base.url
        // system property followed by the upload path.
        String expected = "http://docs.google.com/gview?embedded=true&url="
                + System.getProperty("static.content.base.url") + "wp-content/uploads/Circular.pdf";
        waitFor("the docs viewer", () -> expected.equals(shadowOf((WebView) screen.getView()).getLastLoadedUrl()));
    }

    @Test
    public void docsViewerSaysSoWhenTheStoreCannotBeHad() {
        HomeActivity home = home(); // the server has no store 4400
        WeeklyCircularFragment screen = show(home, new WeeklyCircularFragment(), Routes.Tags.WeeklyCircular.getName());
        // Without store 4400 on the server, the fragment loads the error text as page data instead
        // of loading a URL.
        waitFor("the error page", () -> shadowOf((WebView) screen.getView()).getLastLoadData() != null);
        assertEquals(home.getString(R.string.error_retrieving_html_content), shadowOf((WebView) screen.getView()).getLastLoadData().data);
    }

    private static WeeklyCircularResource circular() {
        return app().getObjectGraph().get(WeeklyCircularResource.class);
    }

    /** How many of the requests the server got since the last call were the given one. */
    private int requests(String methodAndPath) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (RecordedRequest r; (r = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null; ) {
            seen.add(r.getMethod() + " " + r.getPath());
        }
        return (int) seen.stream().filter(methodAndPath::equals).count();
    }

    private static String text(Activity viewer) {
        return ((TextView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}
