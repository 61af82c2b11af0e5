/*
 * Stand-in for Firebase Cloud Messaging, a push service that is not here: only the members that the
 * app calls. A message is delivered by starting the service with an Intent whose extras are the
 * message's data.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // As with the push service, the message is handled off the main thread
        new Thread(() -> {
            if (extras != null) {
                onMessageReceived(new RemoteMessage(extras));
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
