/*
 * Catches system media button broadcasts, once registered with the filter from getIntentFilter,
 * and rebroadcasts each one as the app's own ACTION with the original intent attached under
 * EXTRA_INTENT. setPackage limits delivery to receivers in this app's package.
 */
package pl.evdedex.publio.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PlayerMediaButtonReceiver extends BroadcastReceiver {

    static final String ACTION = "pl.evdedex.publio.Player.MediaButtonAction";
    static final String EXTRA_INTENT = "pl.evdedex.publio.PlayerMediaButtonReceiver.Intent";


    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        return filter;
    }

    @Override public void onReceive(Context context, Intent intent) {
        Intent newIntent = new Intent();
        newIntent.setAction(ACTION);
        newIntent.putExtra(EXTRA_INTENT, intent);
        newIntent.setPackage(context.getPackageName());
        context.sendBroadcast(newIntent);
    }
}
