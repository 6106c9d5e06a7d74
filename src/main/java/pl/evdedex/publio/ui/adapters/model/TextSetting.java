/*
 * Base for text setting rows bound to setting_text. Each row has a title plus either a subtitle
 * string resource or a plain subtitle string with an icon, and each part is paired with an
 * ObservableInt visibility that the layout reads. Subclasses supply onClick and may update the
 * observables to change the row in place.
 */
package pl.evdedex.publio.ui.adapters.model;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.SettingTextBinding;

public abstract class TextSetting implements Setting {

    private final int title;
    /**
     * The defaults hide every optional part except the icon, whose visibility each constructor
     * then sets.
     */
    protected final ObservableInt subtitle = new ObservableInt(R.string.empty);
    protected final ObservableInt subtitleVisibility = new ObservableInt(View.GONE);
    protected final ObservableField<String> subtitleText = new ObservableField<>("");
    protected final ObservableInt subtitleTextVisibility = new ObservableInt(View.GONE);

    protected final ObservableInt icon = new ObservableInt(R.drawable.ic_delete_blueberry_28dp);
    protected final ObservableInt iconVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Resource variant: the subtitle shows only for a non-null id, and the icon is always hidden.
     */
    public TextSetting(int titleResId, @StringRes Integer subtitleResId) {
        super();
        title = titleResId;
        if (subtitleResId == null) {
            subtitleVisibility.set(View.GONE);
        }
        else {
            subtitle.set(subtitleResId);
            subtitleVisibility.set(View.VISIBLE);
        }
        iconVisibility.set(View.GONE);
    }

    /**
     * Text variant: the resource subtitle stays hidden, the text subtitle shows only when it is
     * non-null, and the given icon is shown.
     */
    public TextSetting(int title, String subtitle, @DrawableRes int icon) {
        this.title = title;
        subtitleVisibility.set(View.GONE);
        if (subtitle != null) {
            subtitleText.set(subtitle);
            this.subtitleTextVisibility.set(View.VISIBLE);
        }

        this.icon.set(icon);
        iconVisibility.set(View.VISIBLE);
    }

    @Override
    public int getTitle() {
        return title;
    }

    public ObservableInt getSubtitle() {
        return subtitle;
    }

    public ObservableInt getSubtitleVisibility() {
        return subtitleVisibility;
    }

    public ObservableInt getIcon() {
        return icon;
    }

    public ObservableInt getIconVisibility() {
        return iconVisibility;
    }

    public ObservableField<String> getSubtitleText() {
        return subtitleText;
    }

    public ObservableInt getSubtitleTextVisibility() {
        return subtitleTextVisibility;
    }

    public abstract void onClick(View view);

    /**
     * The cast requires a binding made from setting_text, the layout that getViewReourceId
     * returns.
     */
    @Override
    public void bindToView(ViewDataBinding binding) {
        ((SettingTextBinding) binding).setSetting(this);

    }

    @Override
    public int getViewReourceId() {
        return R.layout.setting_text;
    }
}
