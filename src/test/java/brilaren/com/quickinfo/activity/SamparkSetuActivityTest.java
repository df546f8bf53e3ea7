/*
 * Robolectric tests drive SamparkSetuActivity against a local HTTP server that serves a contacts
 * file. open starts that server, points quickinfo.url at it and builds the screen. It then turns
 * the main looper until the activity has logged either DATA or Error. The tests then check the
 * list rows, the spinner values, filtering with the Go button, error handling and row taps.
 */
package brilaren.com.quickinfo.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.*;
import java.util.*;

import brilaren.com.quickinfo.R;
import stubs.ContactsServer;

@RunWith(RobolectricTestRunner.class)
public class SamparkSetuActivityTest {

    static final Path CONTACTS = Path.of("stubs/contacts.json");
    HttpServer server;
    SamparkSetuActivity activity;
    /**
     * The positions that the injected onItemClick receives, in tap order.
     */
    List<Integer> taps = new ArrayList<>();

    /** Opens the screen as the app starts it, once the stand-in (none if null) answered or failed. */
    void open(Path contacts) throws Exception {
        if (contacts != null)
            server = ContactsServer.start(0, contacts);
        // With no server, the URL uses port 1 so that the request fails. If a test started a
        // server itself before calling open(null), that server's port is kept.
        System.setProperty("quickinfo.url", "http://localhost:" + (server == null ? 1 : server.getAddress().getPort()) + "/");
        var controller = Robolectric.buildActivity(SamparkSetuActivity.class);
        // This is set before setup() runs the lifecycle, so the field already holds the recording
        // lambda when the screen is created.
        controller.get().onItemClick = (view, position, from) -> taps.add(position);
        activity = controller.setup().get();
        // Waits up to 1000 rounds of 10 ms, about 10 seconds. Each round turns the main looper so
        // that the Retrofit callback posted to it can run.
        for (int i = 0; i < 1000 && ShadowLog.getLogsForTag("DATA").isEmpty() && ShadowLog.getLogsForTag("Error").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // One more turn runs any work the callback posted after it logged.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    void go(String cat, String city) {
        // The activity's own lists give the indexes, so a value must match one of them exactly,
        // case included.
        activity.spnCat.setSelection(activity.dataCat.indexOf(cat));
        activity.spnCity.setSelection(activity.dataCity.indexOf(city));
        activity.findViewById(R.id.btn_go).performClick();
    }

    /** Also the README's start: prints what the screen shows. */
    @Test
    public void rowsShowEachContactFromTheServer() throws Exception {
        open(CONTACTS);
        System.out.println(activity.dataCat + " " + activity.dataCity + "\n" + activity.data);

        assertEquals(4, activity.lst.getCount());
        assertEquals("Asha\nDoctor, Surat\nasha@mail.in\n9800000001", ((TextView) activity.lst.getChildAt(0)).getText().toString());
    }

    @Test
    public void spinnersOfferEachValueOnceAndGoKeepsMatchesOfBothCaseIgnored() throws Exception {
        open(CONTACTS);

        assertEquals(3, activity.spnCat.getCount());
        assertEquals(3, activity.spnCity.getCount());
        // Spinner values stay distinct with case kept, so "Doctor" and "doctor" both appear, yet
        // Go with "doctor" still keeps entry 0.
        assertEquals(Set.of("Doctor", "doctor", "Lawyer"), Set.copyOf(activity.dataCat));
        assertEquals(Set.of("Surat", "surat", "Mumbai"), Set.copyOf(activity.dataCity));

        go("doctor", "Surat");
        assertEquals(List.of(activity.dataOriginal.get(0)), activity.data);
        go("Lawyer", "Surat");
        assertEquals(List.of(activity.dataOriginal.get(2)), activity.data);
    }

    @Test
    public void goWithNoContactsLeavesTheListEmpty() throws Exception {
        open(Files.writeString(Files.createTempFile("contacts", ".json"), "[]"));

        activity.findViewById(R.id.btn_go).performClick();
        assertEquals(0, activity.lst.getCount());
    }

    @Test
    public void serverDownLogsErrorAndScreenStaysOpenEmpty() throws Exception {
        open(null);

        assertEquals(1, ShadowLog.getLogsForTag("Error").size());
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.lst.getCount());
    }

    @Test
    public void errorStatusLogsErrorAndScreenStaysOpenEmpty() throws Exception {
        server = ContactsServer.start(0, CONTACTS);
        // Without the context, HttpServer answers 404, which exercises the error-status path
        // rather than a refused connection.
        server.removeContext("/samparksetu");
        open(null);

        assertEquals(1, ShadowLog.getLogsForTag("Error").size());
        assertEquals(0, activity.lst.getCount());
    }

    @Test
    public void tapOnRowReachesOnItemClick() throws Exception {
        open(CONTACTS);

        // A tap on the second row must report position 1.
        activity.lst.getChildAt(1).performClick();
        assertEquals(List.of(1), taps);
    }
}
