/*
 * Builds and posts a status-bar notification from a NotificationVO, and can also play a bundled
 * sound. displayNotification picks what a tap opens from the message's action: an external view of
 * a URL, an in-app WebInfoActivity link, a named activity from activityMap, or the caller's
 * fallback intent. It downloads an icon image when one is given, chooses a big-picture or big-text
 * layout, and posts under a fixed id and channel. The download runs on the calling thread, and
 * Android throws NetworkOnMainThreadException for network use on the main thread.
 */
package com.evlatec.doabulanpuasaramadhan.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.evlatec.doabulanpuasaramadhan.PrayerTimeActivity;
import com.evlatec.doabulanpuasaramadhan.R;
import com.evlatec.doabulanpuasaramadhan.RamadhanTimeActivity;
import com.evlatec.doabulanpuasaramadhan.WebInfoActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NotificationUtils {
    /**
     * Action names are compared with String.equals on the constant, so matching is exact and
     * case-sensitive, and a null action falls through to the fallback branch.
     */
    private static final String ACTIVITY = "activity";
    private static final String URL = "url";
    private static final String LINK="link";
    /**
     * Every post uses this id, so NotificationManager replaces any earlier notification from this
     * class instead of stacking them.
     */
    private static final int NOTIFICATION_ID = 200;

    private static final String CHANNEL_ID = "CHANEL_01";

    /**
     * Read only when the channel is created on API 26 and above.
     */
    int importance = NotificationManager.IMPORTANCE_HIGH;

    private Context mContext;

    /**
     * Maps the names a message may send as actionDestination to activity classes; only the three
     * keys that the constructor registers are recognised.
     */
    Map<String,Class> activityMap = new HashMap<>();

    public NotificationUtils(Context mContext){
        this.mContext=mContext;
        activityMap.put("RamadhanTime", RamadhanTimeActivity.class);
        activityMap.put("PrayerTime", PrayerTimeActivity.class);
        activityMap.put("WebInfoActivity", WebInfoActivity.class);
    }

    /**
     * Display notification described by the provided NotificationVO instance.
     *
     * @param notificationVO Data defining the notification.
     * @param mainActivityIntent Intent launched when no specific action is given.
     */

    public void displayNotification(NotificationVO notificationVO,
                                    Intent mainActivityIntent) {

        String messageBody = notificationVO.getMessage();
        String title = notificationVO.getTitle();
        String iconUrl = notificationVO.getIconUrl();
        String action = notificationVO.getAction();
        final String actionDestination = notificationVO.getActionDestination();

        // Stays null when no icon URL is given or when the download fails, and a null value
        // selects the big-text layout below.
        Bitmap iconBitmap = null;
        if (iconUrl != null) {
            iconBitmap = getBitmapFromURL(iconUrl);
        }

        Intent intent;
        PendingIntent resultPendingIntent;
        // Example: action "url" turns the destination into an ACTION_VIEW intent, which any
        // installed app that handles that URI can open.
        if (URL.equals(action)) { // launch specified URL by external app
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionDestination));
            // FLAG_IMMUTABLE is used on every branch, and Android requires the mutability flag on
            // PendingIntents when targeting API 31 and above.
            resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent,PendingIntent.FLAG_IMMUTABLE);
        }
        else if (LINK.equals(action)) { // launch a link url inside our app
            // We use a common activity for showing links and this is the link to open in that activity
            WebInfoActivity.linkURL = Uri.parse(actionDestination).toString();
            // The intent carries no extras; WebInfoActivity gets the address from the static
            // linkURL assigned just above, which keeps only the most recent value.
            intent = new Intent(mContext, WebInfoActivity.class);
            resultPendingIntent =
                    PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        else if (ACTIVITY.equals(action) && activityMap.containsKey(actionDestination)) { // start activity of app
            // The containsKey test above guarantees a non-null class here; an "activity" action
            // that names an unregistered screen goes to the fallback instead.
            intent = new Intent(mContext, activityMap.get(actionDestination));
            resultPendingIntent =
                    PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        else {  // start the given fallback intent
            // CLEAR_TOP together with SINGLE_TOP brings an existing instance of the fallback
            // activity to the front and delivers the intent to it rather than stacking a new copy;
            // the caller's intent object is changed in place.
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultPendingIntent =
                    PendingIntent.getActivity(mContext, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(mContext, CHANNEL_ID);

        final Notification notification;
        // Without a picture, BigTextStyle lets the full message expand; with a picture,
        // BigPictureStyle shows the image and uses the message, with HTML tags stripped by
        // Html.fromHtml, as the expanded summary text.
        if (iconBitmap == null) {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.setBigContentTitle(title);

            // The large icon is decoded from the launcher mipmap on every call, whatever the
            // message is.
            notification = builder.setSmallIcon(R.mipmap.ic_launcher).setTicker(title).setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(bigText).setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    .setContentText(messageBody)
                    .setChannelId(CHANNEL_ID)
                    .build();
        }
        else {
            NotificationCompat.BigPictureStyle notificationStyle =
                    new NotificationCompat.BigPictureStyle();
            notificationStyle.setBigContentTitle(title);
            notificationStyle.setSummaryText(Html.fromHtml(messageBody).toString());
            notificationStyle.bigPicture(iconBitmap);

            notification = builder.setSmallIcon(R.mipmap.ic_launcher).setTicker(title).setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(notificationStyle).setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    .setContentText(messageBody)
                    .setChannelId(CHANNEL_ID)
                    .build();
        }

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, notification);

        // On API 26 and above the channel's vibration pattern alternates wait and vibrate
        // durations in milliseconds, starting with a wait: 100 ms off, 200 ms on, 300 ms off, and
        // so on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300,
                    400, 500, 400, 300, 200, 400});

            builder.setChannelId(CHANNEL_ID);

            // Creating a channel whose id already exists changes nothing but its name and
            // description, so the importance, lights and vibration chosen the first time are kept.
            notificationManager.createNotificationChannel(mChannel);
        }
        // Show the notification
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Download the image given by the provided URL.
     *
     * @param iconUrl URL of an image.
     * @return An in-memory version of the downloaded bitmap.
     */
    private Bitmap getBitmapFromURL(String iconUrl) {
        // Returns null when the URL is malformed or the connection or read fails, because
        // MalformedURLException is an IOException; decodeStream also returns null for data it
        // cannot decode.
        Bitmap bitmap = null;
        try {
            URL url = new URL(iconUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Plays the raw resource "adzan" from this package through an android.resource URI. Any
     * exception, including the one raised when getRingtone returns null, is caught and printed, so
     * the call never throws. Ringtone.play returns without waiting for playback to finish.
     */
    public void playNotificationSound() {
        try {
            Uri notificationSound = Uri.parse("android.resource://"+ mContext.getPackageName() + "/raw/adzan");
            Ringtone r = RingtoneManager.getRingtone(mContext, notificationSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
