// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by the registry).
package androidx.databinding;

/**
 * Holder of instance binding adapters. The app's adapters are all static, so the component has no
 * getters and the default component is null.
 */
public interface DataBindingComponent {
}
