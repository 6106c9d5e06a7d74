// Stand-in for androidx.databinding.ObservableBoolean (databinding-runtime, not served by the registry).
package androidx.databinding;

/**
 * An observable boolean. set notifies listeners (property id 0) only when the value changes.
 */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
