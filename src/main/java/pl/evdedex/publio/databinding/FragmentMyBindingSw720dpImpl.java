package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the shelf overview layout in its sw720dp variant. The variant has the same views,
 * tags and bindings as the default one, so it binds as FragmentMyBindingImpl does.
 */
public class FragmentMyBindingSw720dpImpl extends FragmentMyBindingImpl {

    public FragmentMyBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
