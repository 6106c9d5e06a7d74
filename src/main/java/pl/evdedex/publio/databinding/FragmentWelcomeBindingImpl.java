package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the welcome screen layout (default variant). It has the same views, tags and
 * bindings as the Sw720dp variant, so it binds as FragmentWelcomeBindingSw720dpImpl does.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBindingSw720dpImpl {

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
