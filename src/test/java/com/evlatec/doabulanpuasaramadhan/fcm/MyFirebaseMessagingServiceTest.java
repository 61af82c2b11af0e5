/*
 * Checks under Robolectric where a tap on the notification for a pushed data message leads. The
 * deliver helper starts MyFirebaseMessagingService with the message as Intent extras, waits until
 * the service's background handling stops it, checks the notification's title and text, and
 * returns the Intent kept in the notification's content PendingIntent. Each test covers one value
 * of the action extra.
 */
package com.evlatec.doabulanpuasaramadhan.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.evlatec.doabulanpuasaramadhan.MainActivity;
import com.evlatec.doabulanpuasaramadhan.PrayerTimeActivity;
import com.evlatec.doabulanpuasaramadhan.R;
import com.evlatec.doabulanpuasaramadhan.RamadhanTimeActivity;
import com.evlatec.doabulanpuasaramadhan.WebInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Delivers a message the way the push service does and returns the Intent that a tap on its notification sends. */
    private Intent deliver(String action, String destination) throws InterruptedException {
        // The extras stand for the message data: action picks the kind of tap target, and
        // action_destination supplies the URL or the screen name.
        Intent message = new Intent(context, MyFirebaseMessagingService.class)
                .putExtra("title", "Imsak")
                .putExtra("message", "Waktu imsak telah tiba")
                .putExtra("action", action)
                .putExtra("action_destination", destination);
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1).get();
        // The message is handled off the main thread; the service stops itself when it is done
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            // Waits at most 500 rounds of 10 ms, about five seconds, and then goes on whether or
            // not the service has stopped.
            Thread.sleep(10);
        }

        // get(0) throws when nothing was posted, so a message that the service drops fails the
        // test here.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Imsak", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Waktu imsak telah tiba", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Robolectric keeps the Intent that a PendingIntent was made from, so the test can inspect
        // the target without firing it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void urlMessageOpensTheUrl() throws InterruptedException {
        Intent tap = deliver("url", "https://example.org/jadwal");
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.org/jadwal", tap.getDataString());
    }

    @Test
    public void linkMessageShowsTheLinkInsideTheApp() throws InterruptedException {
        Intent tap = deliver("link", "https://example.org/info");
        assertEquals(WebInfoActivity.class.getName(), tap.getComponent().getClassName());
        // Starting WebInfoActivity with the tapped Intent shows that the URL reaches its WebView,
        // not only that the right component is named.
        WebInfoActivity page = Robolectric.buildActivity(WebInfoActivity.class, tap).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://example.org/info", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void activityMessageOpensTheNamedScreenElseTheMenu() throws InterruptedException {
        assertEquals(PrayerTimeActivity.class.getName(), deliver("activity", "PrayerTime").getComponent().getClassName());
        assertEquals(RamadhanTimeActivity.class.getName(), deliver("activity", "RamadhanTime").getComponent().getClassName());
        // A name with no matching screen, such as Unknown here, falls back to MainActivity.
        assertEquals(MainActivity.class.getName(), deliver("activity", "Unknown").getComponent().getClassName());
    }
}
