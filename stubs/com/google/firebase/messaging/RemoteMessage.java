// Stand-in for Firebase's client: a push message, its data pairs and notification body (null: data-only).
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final String body;

    public RemoteMessage(Map<String, String> data, String body) {
        this.data = data;
        this.body = body;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return body == null ? null : new Notification();
    }

    public class Notification {
        public String getBody() {
            return body;
        }
    }
}
