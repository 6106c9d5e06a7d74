package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the charging state from the sticky battery broadcast.
 */
public class PowerHelper {

    /**
     * True while the device is on AC, USB or wireless power. Registering a null receiver only
     * returns the last sticky battery intent, so nothing has to be unregistered.
     */
    public static boolean isPlugged(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return false;
        }
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        return plugged != 0;
    }
}
