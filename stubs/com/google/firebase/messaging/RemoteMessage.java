/*
 * Stand-in for Firebase Cloud Messaging, a push service that is not here: only the members that the
 * app calls. A message is delivered by starting the service with an Intent whose extras are the
 * message's data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            // Keeps every extra, unlike Firebase, which leaves reserved keys such as from out of
            // getData.
            data.put(key, String.valueOf(bundle.get(key)));
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
