/*
 * Checks how SettingsCheckHelper.checkDownloadSettings decides a download on the active network.
 * On a mobile network with no stored choice, it shows a question and answers through the callback
 * only after a button is pressed. With stored choices it answers at once, reading the audiobook or
 * the data setting as chosen by its boolean argument, and on Wi-Fi it answers true. A
 * SettingsActivity hosts the dialog, and the network is switched through the shadow
 * ConnectivityManager between cases.
 */
package pl.evdedex.publio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.testing.SettingsSteps;
import pl.evdedex.publio.ui.activities.SettingsActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

/** The two metered-connection settings decide whether a download starts on a mobile network. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCheckHelperTest {

    /**
     * Makes a connected network of the given type the active one. The other arguments are subtype
     * 0 and the available flag.
     */
    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void meteredSettingsDecideADownloadOnAMobileNetwork() {
        BaseActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ApplicationSharedData data = SettingsSteps.sharedData();
        List<Boolean> answers = new ArrayList<>();
        network(ConnectivityManager.TYPE_MOBILE);

        // No choice stored: the user is asked, and the download goes on only if they agree.
        Dialog question = SettingsCheckHelper.checkDownloadSettings(data, activity, null, false, answers::add);
        assertTrue(question.isShowing());
        // Passing back the dialog that is still showing is what suppresses a second question. The
        // answers list stays empty until a button is pressed.
        assertNull("no second question while one shows",
                SettingsCheckHelper.checkDownloadSettings(data, activity, question, false, answers::add));
        assertEquals(List.of(), answers);
        ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the list is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), answers);

        // Audiobooks follow their own setting, other files the data setting.
        data.settings().saveDataUseMeteredConnection(false);
        data.settings().saveAudiobookUseMeteredConnection(true);
        answers.clear();
        // With both settings stored, the last argument picks which one answers. False reads the
        // data setting and gives false; true reads the audiobook setting and gives true. Neither
        // asks, so both calls return null.
        assertNull(SettingsCheckHelper.checkDownloadSettings(data, activity, null, false, answers::add));
        assertNull(SettingsCheckHelper.checkDownloadSettings(data, activity, null, true, answers::add));
        assertEquals(List.of(false, true), answers);

        // On Wi-Fi every download goes on.
        data.settings().saveAudiobookUseMeteredConnection(false);
        network(ConnectivityManager.TYPE_WIFI);
        answers.clear();
        SettingsCheckHelper.checkDownloadSettings(data, activity, null, false, answers::add);
        SettingsCheckHelper.checkDownloadSettings(data, activity, null, true, answers::add);
        assertEquals(List.of(true, true), answers);
    }
}
