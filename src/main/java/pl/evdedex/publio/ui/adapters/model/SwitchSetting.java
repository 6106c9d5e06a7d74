/*
 * Settings row with an on/off switch backed by an ObservableBoolean that the setting_switch layout
 * binds to; each change reports the new value through onValueChange.
 */
package pl.evdedex.publio.ui.adapters.model;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.SettingSwitchBinding;
import pl.evdedex.publio.utils.OnItemClick;

public class SwitchSetting implements Setting {

    private final int title;
    /**
     * Shared with the layout through getChecked; each change, from the switch or from code, fires
     * the callback.
     */
    private final ObservableBoolean checked = new ObservableBoolean(false);

    public SwitchSetting(int titleResId, boolean value, OnItemClick<Boolean> onValueChange) {
        super();
        title = titleResId;
        // Seeded before the callback is registered, so the initial value does not fire
        // onValueChange.
        checked.set(value);
        checked.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int i) {
                        onValueChange.onInvoked(checked.get());
                    }
                }
        );
    }

    @Override
    public int getTitle() {
        return title;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    @Override
    public void bindToView(ViewDataBinding binding) {
        // The cast requires a binding made from setting_switch, the layout that getViewReourceId
        // names.
        SettingSwitchBinding switchBinding = (SettingSwitchBinding) binding;
        switchBinding.setButton(switchBinding.button);
        switchBinding.setSetting(this);
    }

    @Override
    public int getViewReourceId() {
        return R.layout.setting_switch;
    }
}
