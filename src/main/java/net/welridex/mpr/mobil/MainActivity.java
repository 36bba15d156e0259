/*
 * Empty activity that notifications and the launcher intent are expected to open.
 */
package net.welridex.mpr.mobil;

import android.app.Activity;

public class MainActivity extends Activity {
}
