/*
 * Turns every incoming push message into one system notification that opens the app's launch
 * activity. For each message it creates the notification channel on newer Android versions and
 * logs the data payload. It then builds a launch intent and posts the notification under a fixed
 * ID, so a new message replaces the earlier notification instead of adding another.
 */
package net.welridex.mpr.mobil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MprMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MessagingService";

    @Override
    public void onMessageReceived(RemoteMessage message) {

        Log.w(TAG, "onMessageReceived");
        super.onMessageReceived(message);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Beginning in Android Oreo we need to crate a notification channel to show notifications
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create a NotificationChannel
            NotificationChannel mChannel = new NotificationChannel("proben", "Neue Proben verfügbar", NotificationManager.IMPORTANCE_HIGH);
            // The channel ID "proben" must match the one given to the builder below, or the
            // notification is not shown on Oreo and later.
            mNotificationManager.createNotificationChannel(mChannel);
        }


        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            Log.i(TAG, "entry " + entry.getKey() + " : " + entry.getValue());
        }

        Intent intent = getPackageManager()
                .getLaunchIntentForPackage("net.welridex.mpr.mobil");
        // If the package has no launch activity, the message is logged and no notification is
        // shown.
        if (intent == null) {
            Log.v(TAG, "Required app not installed");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the notification's tap action be used only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "proben");
        // Data-only messages carry no notification payload
        if (message.getNotification() != null) {
            // The notification payload's body is used as the title, while the text below is always
            // the fixed update prompt.
            builder.setContentTitle(message.getNotification().getBody());
        }
        builder.setSmallIcon(net.welridex.mpr.mobil.R.drawable.icon);
        builder.setContentText("Bitte aktualisieren Sie Ihre Daten");
        builder.setContentIntent(contentIntent);

        mNotificationManager.notify(0, builder.build());
        Log.w(TAG, "NOTIFICATION SENT");
    }

}
