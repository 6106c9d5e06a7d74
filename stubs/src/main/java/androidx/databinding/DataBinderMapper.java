// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served by the registry).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id to the binding class generated for it. Each module has one mapper;
 * DataBindingUtil asks every mapper in turn until one builds a binding.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for the root view inflated from layoutId, or null for another module's layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a merge layout whose top-level views are given, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** Returns the layout id for a root tag such as "layout/activity_about_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
