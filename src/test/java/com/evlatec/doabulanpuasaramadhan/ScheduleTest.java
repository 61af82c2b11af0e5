/*
 * Robolectric tests for PrayerTimeActivity and RamadhanTimeActivity that run the whole path from
 * location to screen. setUp starts a local HTTP server that records each request and replies with
 * status and answer, and routes plain HTTP through it as a proxy. It also fixes the geocoder
 * result to Bandung, Jawa Barat, sets a GPS fix and grants fine location. Each test sets answer
 * before starting a screen and uses waitFor to let the background request finish. The tests cover
 * both success paths, both providers off, a failed request, and a denied then granted permission.
 */
package com.evlatec.doabulanpuasaramadhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Today's prayer times and the Ramadan schedule. The timings server is a local one that the JVM's
 * HTTP proxy settings point at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduleTest.ShadowStaticGeocoder.class)
public class ScheduleTest {

    /**
     * Six timings shared by both answers; the screens are expected to show these strings
     * unchanged, such as 04:11 (WIB) for Imsak.
     */
    private static final String TIMINGS = "{\"Fajr\":\"04:21 (WIB)\",\"Dhuhr\":\"11:53 (WIB)\",\"Asr\":\"15:08 (WIB)\","
            + "\"Maghrib\":\"17:57 (WIB)\",\"Isha\":\"19:06 (WIB)\",\"Imsak\":\"04:11 (WIB)\"}";

    /** Answers what the activity's own new Geocoder(...) is asked, for every instance. */
    @Implements(Geocoder.class)
    public static class ShadowStaticGeocoder {
        /**
         * Static, so every Geocoder the activities create returns this list; setUp replaces it
         * before each test.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private int status = 200;
    private String answer;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // answer and status are read when the request arrives, so each test must set answer
            // before starting a screen.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // These JVM properties send plain HTTP requests to the local server instead of the real
        // host; tearDown clears them.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        Address address = new Address(Locale.getDefault());
        address.setLocality("Bandung");
        address.setAdminArea("Jawa Barat");
        // Geocoding any point thus gives locality Bandung and province Jawa Barat, shown as
        // Bandung - Jawa Barat.
        ShadowStaticGeocoder.addresses = Collections.singletonList(address);

        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.9);
        fix.setLongitude(107.6);
        // Gives the location manager a last known GPS fix; the shadow geocoder ignores these
        // coordinates.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Granted by default here; the permission test denies it again for each screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void prayerTimeShowsTodaysTimingsForTheProvince() {
        answer = "{\"code\":200,\"data\":{\"timings\":" + TIMINGS + ",\"date\":{\"readable\":\"12 Dec 2026\"}}}";
        PrayerTimeActivity activity = Robolectric.buildActivity(PrayerTimeActivity.class).setup().get();
        // Done once the progress dialog is closed and a request has arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && !requests.isEmpty());

        // Exactly one request is expected: today's timings for the province.
        assertEquals(1, requests.size());
        // The province goes in as the city, with its space encoded as %20.
        assertTrue(requests.get(0), requests.get(0).startsWith(
                "http://api.aladhan.com/v1/timingsByCity?city=Jawa%20Barat&country=Indonesia&method=5"));
        assertEquals("Bandung - Jawa Barat", text(activity, R.id.txtLocation));
        assertEquals("04:11 (WIB)", text(activity, R.id.tv_pray_time_imsak));
        assertEquals("04:21 (WIB)", text(activity, R.id.tv_pray_time_fajr));
        assertEquals("11:53 (WIB)", text(activity, R.id.tv_pray_time_dhuhr));
        assertEquals("15:08 (WIB)", text(activity, R.id.tv_pray_time_asr));
        assertEquals("17:57 (WIB)", text(activity, R.id.tv_pray_time_maghrib));
        assertEquals("19:06 (WIB)", text(activity, R.id.tv_pray_time_isha));
        assertEquals("12 Dec 2026", text(activity, R.id.tv_schedule_day));
    }

    @Test
    public void ramadhanScheduleListsTheDaysAndOpensOne() {
        // Builds three days in the hijriCalendarByCity shape; day 2, for example, becomes readable
        // 02 Mar 2027 and Hijri date 02-09-1448.
        StringBuilder days = new StringBuilder();
        for (int day = 1; day <= 3; day++) {
            days.append(day > 1 ? "," : "").append("{\"timings\":").append(TIMINGS).append(",\"date\":{\"readable\":\"0")
                    .append(day).append(" Mar 2027\",\"gregorian\":{\"weekday\":{\"en\":\"Monday\"}},")
                    .append("\"hijri\":{\"date\":\"0").append(day).append("-09-1448\",\"year\":\"1448\"}}}");
        }
        answer = "{\"code\":200,\"data\":[" + days + "]}";
        RamadhanTimeActivity activity = Robolectric.buildActivity(RamadhanTimeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRamadhan);
        // Waiting for an adapter count of 3 means all days were parsed and the adapter notified.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The year is matched as any four digits because the activity takes it from the current
        // Hijri year.
        assertTrue(requests.get(0), requests.get(0).matches("http://api\\.aladhan\\.com/v1/hijriCalendarByCity\\?"
                + "city=Jawa%20Barat&country=Indonesia&method=5&month=9&year=\\d{4}"));
        // Measure and layout create the row views so positions can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second day, so both of its dates begin with 02.
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("02 Mar 2027", ((TextView) second.findViewById(R.id.tvDateM)).getText().toString());
        assertEquals("02-09-1448", ((TextView) second.findViewById(R.id.tvDateHijri)).getText().toString());

        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailRamadhanActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the detail from the captured intent, so it sees the dataDetail and location
        // extras that the list put in.
        DetailRamadhanActivity detail = Robolectric.buildActivity(DetailRamadhanActivity.class, intent).setup().get();
        assertEquals("Bandung - Jawa Barat", text(detail, R.id.txtLocation));
        assertEquals("Monday", text(detail, R.id.tv_schedule_day));
        assertEquals("02 Mar 2027", text(detail, R.id.tv_schedule_date));
        assertEquals("04:11 (WIB)", text(detail, R.id.tv_pray_time_imsak));
        assertEquals("19:06 (WIB)", text(detail, R.id.tv_pray_time_isha));
        // The detail must show the up arrow in its action bar.
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void withBothProvidersOffTheGpsDialogShows() {
        // With both providers off, the screens take the settings dialog path instead of looking up
        // a location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        for (Class<? extends Activity> screen : List.of(PrayerTimeActivity.class, RamadhanTimeActivity.class)) {
            Robolectric.buildActivity(screen).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("GPS tidak aktif",
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        }
        // Neither screen may send a request in this case.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void failedRequestKeepsTheTimesAndClosesTheProgress() {
        // A 500 status makes the request fail, so each screen takes its error path.
        status = 500;
        answer = "{}";
        for (Class<? extends Activity> screen : List.of(PrayerTimeActivity.class, RamadhanTimeActivity.class)) {
            requests.clear();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> !requests.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
            // The location line is still set, since it is written before the request.
            assertEquals("Bandung - Jawa Barat", text(activity, R.id.txtLocation));
            // Prayer time views stay empty, and the Ramadan list keeps zero rows.
            if (activity instanceof PrayerTimeActivity) {
                assertEquals("", text(activity, R.id.tv_pray_time_fajr));
            } else {
                assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvRamadhan)).getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void withoutPermissionTheScreenAsksForFineLocationAndLoadsOnceGranted() {
        answer = "{}";
        for (Class<? extends Activity> screen : List.of(PrayerTimeActivity.class, RamadhanTimeActivity.class)) {
            // Denied again at the start of each round because the previous round granted it.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            requests.clear();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Only fine location is requested when neither location permission is held.
            assertEquals(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION),
                    List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
            Dialog progress = ShadowDialog.getLatestDialog();
            // No progress was shown and no request was sent before permission.
            assertTrue(progress == null || !progress.isShowing());
            assertTrue(requests.isEmpty());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // Calls the callback directly with the shared request code, as the system would after
            // the user grants.
            activity.onRequestPermissionsResult(PrayerTimeActivity.MY_PERMISSIONS_REQUEST_FINE_LOCATION,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
            waitFor(() -> !requests.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Bandung - Jawa Barat", text(activity, R.id.txtLocation));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the answer of the background request has been handled. */
    private static void waitFor(BooleanSupplier done) {
        // Runs at most 200 rounds of a 10 ms looper advance and a 25 ms real sleep, up to about
        // five seconds of real time, since the server answers on another thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything the last answer posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
