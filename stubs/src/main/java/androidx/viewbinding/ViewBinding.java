// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served by the registry).
package androidx.viewbinding;

import android.view.View;

/**
 * A class that holds the views of one inflated layout. getRoot returns the layout's outermost view.
 */
public interface ViewBinding {
    View getRoot();
}
