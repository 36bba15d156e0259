/*
 * Robolectric tests that drive the app's Firebase services and helpers against local Firebase
 * stubs and check what they leave behind: notifications, log lines, the stored token, the topic
 * set and the launched activity. Results are read from Robolectric shadows or from the stubs'
 * singletons, not from any server.
 */
package net.welridex.mpr.mobil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MprTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messagePostsNotificationThatOpensApp() throws Exception {
        var service = Robolectric.setupService(MprMessagingService.class);
        // The body is expected to become the notification title, and the single data pair is
        // expected in the log.
        service.onMessageReceived(new RemoteMessage(Map.of("a", "1"), "Neue Proben"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("proben"));
        // The service's notification is expected under id 0.
        var n = shadowOf(manager).getNotification(0);
        assertEquals("Neue Proben", shadowOf(n).getContentTitle());
        assertEquals("Bitte aktualisieren Sie Ihre Daten", shadowOf(n).getContentText());
        assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        // Index 1: the data entry is expected as the second line logged under the service's tag.
        assertEquals("entry a : 1", ShadowLog.getLogsForTag(MprMessagingService.TAG).get(1).msg);
        // Firing the PendingIntent lets Robolectric record the activity that it starts.
        n.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A data-only message with no notification body is expected to replace notification 0 and
        // leave its title null.
        service.onMessageReceived(new RemoteMessage(Map.of(), null));
        assertNull(shadowOf(shadowOf(manager).getNotification(0)).getContentTitle());
    }

    @Test
    public void tokenRefreshLogsCurrentToken() {
        Robolectric.setupService(MprFirebaseInstanceIdService.class).onTokenRefresh();
        // Reading the token afterwards gives a match because the stub keeps one token until it is
        // deleted.
        assertEquals("Refreshed token: " + MprHelper.getToken(), ShadowLog.getLogsForTag("IIDService").get(0).msg);
    }

    @Test
    public void unregisterDeviceIdGivesNewToken() throws Exception {
        String token = MprHelper.getToken();
        assertNotNull(token);
        MprHelper.unregisterDeviceId();
        // The stub clears its token on delete, so the next read issues a new UUID.
        assertNotEquals(token, MprHelper.getToken());
    }

    @Test
    public void topicsFollowSubscriptions() {
        MprHelper.subscribeTopic("a");
        MprHelper.subscribeTopic("b");
        MprHelper.unsubscribeTopic("a");
        assertEquals(Set.of("b"), FirebaseMessaging.getInstance().topics);
    }

    @Test
    public void launcherActivityOpens() {
        var launch = app.getPackageManager().getLaunchIntentForPackage("net.welridex.mpr.mobil");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The test passes if the activity runs through create, start and resume without throwing.
        Robolectric.buildActivity(MainActivity.class, launch).setup();
    }
}
