// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters, not served by the registry).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Checked-state binding for check boxes and switches.
 */
public class CompoundButtonBindingAdapter {

    /** Changes the state only when it differs, so two-way binding does not loop. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Sets listener, followed by attrChange.onChange() on every change when attrChange is given. */
    public static void setListeners(CompoundButton view,
            final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    attrChange.onChange();
                }
            });
        }
    }
}
