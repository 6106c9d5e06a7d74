/*
 * Holds a dialog's title and styled body text as observable fields that a layout can bind to, both
 * set once from the constructor arguments.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.text.Spanned;

import androidx.databinding.ObservableField;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class ScrolledTextDialogViewModel extends BaseViewModel {
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<Spanned> content = new ObservableField<>();


    /**
     * Binds the activity first and then stores both values; a null text leaves content at its
     * initial null.
     */
    public ScrolledTextDialogViewModel(BaseActivity activity, String title, Spanned text) {
        setActivity(activity);
        this.title.set(title);
        content.set(text);
    }

    public ObservableField<Spanned> getText() {
        return content;
    }

    public ObservableField<String> getTitle() {
        return title;
    }
}
