/*
 * Logs the device's Firebase instance ID token each time the messaging library reports a refresh;
 * the token is only written to the log here.
 */
package net.welridex.mpr.mobil;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MprFirebaseInstanceIdService  extends FirebaseInstanceIdService {

    private static final String TAG = "IIDService";

    public MprFirebaseInstanceIdService() {
        super();
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token can be null if the library has not produced one yet.
        Log.i(TAG, "Refreshed token: " + refreshedToken);

    }
}
