/*
 * Decides whether a download may go ahead, based on the metered-connection setting for audiobooks
 * or for other data. It either reports the answer to the listener or asks the user first.
 */
package pl.evdedex.publio.utils;

import android.app.Dialog;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public final class SettingsCheckHelper {

    private SettingsCheckHelper() {
    }

    public static Dialog checkDownloadSettings(ApplicationSharedData applicationSharedData,
                                               BaseActivity activity,
                                               Dialog dialog,
                                               boolean isAudiobookBook,
                                               DownloadResultListener listener) {
        // The Boolean has three states: true allows mobile data, false forbids it, and null means
        // no choice is stored, which leads to the dialog.
        Boolean useMeteredConnection = isAudiobookBook
                ? applicationSharedData.settings().getAudiobookUseMeteredConnection()
                : applicationSharedData.settings().getDataUseMeteredConnection();

        return checkSettings(useMeteredConnection,activity,dialog,listener);
    }
    
    private static Dialog checkSettings(Boolean useMeteredConnection,
                                       BaseActivity activity,
                                       Dialog dialog,
                                       DownloadResultListener listener) {
        // Only a mobile link without Wi-Fi needs checking; Wi-Fi, or no connection at all, reports
        // proceed=true at once.
        if (!Utils.isConnectedWifi(activity) && Utils.isConnectedMobile(activity)) {
            if (useMeteredConnection == null) {
                // The passed dialog acts as a guard: while it is showing, no second one opens and
                // nothing is reported. A new dialog is returned so the caller can pass it back on
                // the next call.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = DialogUtils.getDownloadByTelephonyAlertDialog(
                            activity,
                            (dialog1, which) -> listener.onResult(true)
                    );
                    dialog.show();
                    return dialog;
                }
            } else if (useMeteredConnection) {
                listener.onResult(true);
            } else {
                listener.onResult(false);
            }
        } else {
            listener.onResult(true);
            return null;
        }
        return null;
    }
    public interface DownloadResultListener {
        void onResult(boolean proceedWithDownload);
    }
}
