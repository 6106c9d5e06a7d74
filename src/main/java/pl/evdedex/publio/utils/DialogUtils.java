/*
 * Builds the app's AlertDialogs with DialogTheme and returns them unshown, so the caller decides
 * when to show them. The simple dialogs take their title and message from resources and pass the
 * positive button to the caller's listener. Their negative or close button has a null listener,
 * which only dismisses the dialog. The two list dialogs inflate a list layout backed by a
 * SingleChoiceListAdapter, where each option is a pair of a value and a label string resource. On
 * confirm they pass the value at the adapter's selected position to an OnItemClick callback.
 */
package pl.evdedex.publio.utils;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogListBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.SingleChoiceListAdapter;

public final class DialogUtils {

    private DialogUtils() {

    }

    /**
     * Only the positive button reaches the listener; the negative button dismisses the dialog
     * without any callback.
     */
    public static AlertDialog getDownloadByTelephonyAlertDialog(BaseActivity activity, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(R.string.alert_download_by_telephony__title);
        builder.setMessage(R.string.alert_download_by_telephony__subtitle);
        builder.setPositiveButton(R.string.alert_download_by_telephony__positive_action, listener);
        builder.setNegativeButton(R.string.alert_download_by_telephony__negative_action, null);

        return builder.create();
    }

    public static AlertDialog getOnlyForLoggedUserAlertDialog(BaseActivity activity, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(R.string.alert_only_for_logged_user__title);
        builder.setMessage(R.string.alert_only_for_logged_user__message);
        builder.setPositiveButton(R.string.alert_only_for_logged_user__positive_button, listener);
        builder.setNegativeButton(R.string.alert_only_for_logged_user__negative_button, null);

        return builder.create();
    }

    /**
     * Reuses the accept label from the push-info alert and the negative label from the logged-user
     * alert.
     */
    public static AlertDialog getTosChangeDialog(BaseActivity activity, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(R.string.terms_of_service_change);
        builder.setMessage(R.string.terms_of_service_change_info);
        builder.setPositiveButton(R.string.alert_pushinfo_accept, listener);
        builder.setNegativeButton(R.string.alert_only_for_logged_user__negative_button, null);

        return builder.create();
    }

    public static AlertDialog getNoInternetDialog(BaseActivity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(R.string.alert_internet_connection_error__title);
        builder.setMessage(R.string.alert_internet_connection_error__description);
        builder.setPositiveButton(R.string.all_alert_close, null);

        return builder.create();
    }

    /**
     * The message is a plain string rather than a resource id, so the caller supplies the final
     * text.
     */
    public static AlertDialog getNoFilesAlertDialog(BaseActivity activity, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(R.string.alert_unknown_error__warning);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.all_alert_close, null);

        return builder.create();
    }

    public static AlertDialog getEbookFileFormatDialog(BaseActivity activity,
                                                       OnItemClick<Integer> action,
                                                       List<Integer> formats) {

        List<Pair<Integer, Integer>> options = new ArrayList<>();

        // Format codes other than 1, 2 and 3 are skipped. So options can be shorter than formats,
        // and it is empty when none of the codes match.
        for (Integer format : formats) {

            // 1 = PDF, 2 = EPUB, 3 = MP3
            switch (format) {
                case 1:
                    options.add(Pair.create(format, R.string.settings_option__pdf));
                    break;

                case 2:
                    options.add(Pair.create(format, R.string.settings_option__epub));
                    break;

                case 3:
                    options.add(Pair.create(format, R.string.settings_option__mp3));
                    break;
            }
        }

        // Each row's label comes from resolving the pair's second element, the string resource,
        // with getString.
        DialogListBinding lvBinding = DialogListBinding.inflate(LayoutInflater.from(activity));
        SingleChoiceListAdapter<Pair<Integer, Integer>> adapter =
                new SingleChoiceListAdapter<>(activity, options, pair -> activity.getString(pair.second), null, 0, null);
        lvBinding.listview.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(R.string.settings__file_format);
        builder.setView(lvBinding.getRoot());

        builder.setPositiveButton(R.string.all_alert_confirm, (dialogInterface, i) -> {
            // The selected row's first element, the format code, goes to action before the dialog
            // closes.
            action.onInvoked(options.get(adapter.getSelectedPosition()).first);
            dialogInterface.dismiss();
        });

        builder.setNegativeButton(R.string.all_alert_cancel, (dialogInterface, i) -> dialogInterface.dismiss());

        return builder.create();
    }

    /**
     * The options come from the caller as (value, label resource) pairs, the same shape the
     * file-format dialog builds itself.
     */
    public static AlertDialog getPaymentMethodDialog(BaseActivity activity,
                                                     List<Pair<Integer, Integer>> options,
                                                     OnItemClick<Integer> action,
                                                     OnItemClick cancelAction) {

        DialogListBinding lvBinding = DialogListBinding.inflate(LayoutInflater.from(activity));
        SingleChoiceListAdapter<Pair<Integer, Integer>> adapter =
                new SingleChoiceListAdapter<>(activity, options, stringPair -> activity.getString(stringPair.second), null, 0, null);
        lvBinding.listview.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(R.string.payment_method__title);
        builder.setView(lvBinding.getRoot());

        // The confirm button's label is "next" here rather than "confirm", but it follows the same
        // flow: the selected pair's first value goes to action.
        builder.setPositiveButton(R.string.all_alert_next, (dialogInterface, i) -> {
            action.onInvoked(options.get(adapter.getSelectedPosition()).first);
            dialogInterface.dismiss();
        });

        // Unlike the file-format dialog, cancelling here also notifies the caller, by passing null
        // to cancelAction.
        builder.setNegativeButton(R.string.all_alert_cancel, (dialogInterface, i) -> {
            cancelAction.onInvoked(null);
            dialogInterface.dismiss();
        });

        return builder.create();
    }
}
