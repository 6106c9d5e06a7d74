/*
 * Shows one label as a chip. The title holds the string resource id from the label's displayable
 * name, and a click passes the current label to the listener, or does nothing when there is no
 * listener.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableInt;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.model.Label;
import pl.evdedex.publio.utils.OnItemClick;

public class ChipViewModel extends BaseViewModel {
    private Label mLabel;
    private final ObservableInt mTitle = new ObservableInt(R.string.empty);
    private final OnItemClick<Label> mClickListener;

    public ChipViewModel(Label label, OnItemClick<Label> onClickListener) {
        setLabel(label);
        mClickListener = onClickListener;
    }

    /**
     * Can be called again to show another label; the title updates through its observable field.
     */
    public void setLabel(Label label) {
        mLabel = label;
        mTitle.set(label.getDisplayableName());
    }

    public ObservableInt getTitle() {
        return mTitle;
    }

    public void onClick(View view) {
        if (mClickListener != null) mClickListener.onInvoked(mLabel);
    }
}
