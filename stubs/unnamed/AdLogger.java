/* Stand-in for the ad service's logger: writes to the log. */
package unnamed;

import android.util.Log;

public class AdLogger {
    public static void log(String message) {
        Log.i("AdLogger", message);
    }
}
