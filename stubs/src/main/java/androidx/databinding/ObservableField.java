// Stand-in for androidx.databinding.ObservableField (databinding-runtime, not served by the registry).
package androidx.databinding;

/**
 * An observable object reference. set notifies listeners (property id 0) only when the new value
 * is a different reference from the current one.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
