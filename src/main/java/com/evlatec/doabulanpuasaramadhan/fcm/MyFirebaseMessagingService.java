/*
 * Turns each incoming push data message into a NotificationVO and has NotificationUtils display it
 * with an intent that opens MainActivity, then play the notification sound.
 */
package com.evlatec.doabulanpuasaramadhan.fcm;

import android.content.Intent;

import com.evlatec.doabulanpuasaramadhan.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Turns each push message into a notification and plays the adzan.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Keys absent from the data map leave the matching fields null, since Map.get returns null
        // for them.
        Map<String, String> data = remoteMessage.getData();

        NotificationVO notificationVO = new NotificationVO();
        notificationVO.setTitle(data.get("title"));
        notificationVO.setMessage(data.get("message"));
        notificationVO.setIconUrl(data.get("image"));
        notificationVO.setAction(data.get("action"));
        notificationVO.setActionDestination(data.get("action_destination"));

        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.displayNotification(notificationVO, new Intent(getApplicationContext(), MainActivity.class));
        // The notification is shown before the sound plays, both through the same utility
        // instance.
        notificationUtils.playNotificationSound();
    }
}
