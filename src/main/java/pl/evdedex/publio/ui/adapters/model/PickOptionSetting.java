/*
 * Shows a setting whose subtitle names the chosen option and whose click opens a single-choice
 * list dialog. Options are pairs of id and string resource; the constructor looks up the string
 * for selectedId. A pick stores the id, reports it through mOnIdSelect, swaps the subtitle and
 * dismisses the dialog. mSelectionDialog tracks the open dialog so that repeated clicks do not
 * stack dialogs.
 */
package pl.evdedex.publio.ui.adapters.model;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogListBinding;
import pl.evdedex.publio.ui.adapters.SingleChoiceListAdapter;
import pl.evdedex.publio.utils.OnItemClick;

public class PickOptionSetting extends TextSetting {

    /**
     * Pairs of option id and string resource, in dialog order; lookups compare ids by value, and
     * the first match wins.
     */
    private final List<Pair<Integer, Integer>> mIdToStringResTable;
    @NonNull
    private final OnItemClick<Integer> mOnIdSelect;
    private int mSelectedId;
    private Dialog mSelectionDialog;

    public PickOptionSetting(int title,
                             List<Pair<Integer, Integer>> idToStringResTable,
                             int selectedId,
                             OnItemClick<Integer> onIdSelect) {
        super(title, getValue(idToStringResTable, selectedId));
        mIdToStringResTable = idToStringResTable;
        mSelectedId = selectedId;
        mOnIdSelect = onIdSelect;
    }

    /**
     * Linear search for the id's string resource; an id absent from the table throws
     * IllegalArgumentException, so callers must pass a listed selectedId.
     */
    private static int getValue(List<Pair<Integer, Integer>> idToStringResTable, int id) {
        for (Pair<Integer, Integer> pair : idToStringResTable) {
            if (pair.first == id) {
                return pair.second;
            }
        }
        throw new IllegalArgumentException("id not found");
    }

    @Override
    public void onClick(final View view) {
        final Context context = view.getContext();
        // Ignores clicks while this setting's dialog is still showing, so fast taps open only one
        // dialog.
        if (mSelectionDialog != null && mSelectionDialog.isShowing()) return;
        final DialogListBinding dialogListBinding = DialogListBinding.inflate(LayoutInflater.from(context));
        // The select callback is built before the dialog exists, so the dialog reaches it through
        // this holder once show returns.
        final AtomicReference<AlertDialog> dialogReference = new AtomicReference<>();
        final SingleChoiceListAdapter<Pair<Integer, Integer>> adapter = new SingleChoiceListAdapter<>(
                context,
                mIdToStringResTable,
                pair -> context.getString(pair.second),
                pair -> pair.first,
                mSelectedId,
                pair -> {
                    mSelectedId = pair.first;
                    mOnIdSelect.onInvoked(pair.first);
                    subtitle.set(pair.second);
                    final AlertDialog dialog = dialogReference.get();
                    dialogReference.set(null);
                    if (dialog != null) dialog.dismiss();
                    // Clears the field only while it still refers to this dialog, so a newer
                    // dialog is not lost.
                    if (mSelectionDialog == dialog) mSelectionDialog = null;
                }
        );
        dialogListBinding.listview.setAdapter(adapter);
        // After the list's first layout, scrolls the selected row to the top, then removes itself
        // so that later layouts do not jump back.
        dialogListBinding.listview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                final Integer selectedPosition = adapter.getSelectedPosition();
                if (selectedPosition != null) {
                    dialogListBinding.listview.smoothScrollToPositionFromTop(selectedPosition, 0, 0);
                }
                dialogListBinding.listview.removeOnLayoutChangeListener(this);
            }
        });
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setTitle(getTitle());
        builder.setView(dialogListBinding.getRoot());
        // With a null listener the confirm button only closes the dialog; the choice was already
        // applied on tap.
        builder.setPositiveButton(R.string.all_alert_confirm, null);
        dialogReference.set(builder.show());
        mSelectionDialog = dialogReference.get();
    }

}
