/*
 * Static wrappers around the Firebase singletons for reading the instance token, subscribing to or
 * leaving message topics, and deleting the instance ID. They hold no state of their own, so
 * callers can use them in any order.
 */
package net.welridex.mpr.mobil;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public class MprHelper {
    public static String getToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static void subscribeTopic(String topic) {
        Log.i("MPRHELPBER", "Substribed:");
        Log.i("MPRHELPER", topic);
        // The returned task is not awaited, so this returns before the subscription has completed.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static void unsubscribeTopic(String topic) {        
        Log.i("MPRHELPBER", "Unsubscribed:");
        Log.i("MPRHELPER", topic);

        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * Blocking network call; a failure is printed and rethrown.
     */
    public static void unregisterDeviceId() throws IOException {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is rethrown after printing so that callers can still react to the
            // failure.
            throw e;
        }


    }
}
