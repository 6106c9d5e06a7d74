// Stand-in for androidx.databinding.ObservableFloat (databinding-runtime, not served by the registry).
package androidx.databinding;

/**
 * An observable float. set notifies listeners (property id 0) only when the value changes.
 */
public class ObservableFloat extends BaseObservable {

    private float mValue;

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
