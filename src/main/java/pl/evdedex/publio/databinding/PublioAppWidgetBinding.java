/*
 * View binding for the publio_app_widget layout, whose root is a FrameLayout. It holds only that
 * root, and both inflate paths end in bind, which wraps the view.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.evdedex.publio.R;

public final class PublioAppWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PublioAppWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublioAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublioAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself when asked, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.publio_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublioAppWidgetBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly; a root that is not a FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublioAppWidgetBinding((FrameLayout) rootView);
  }
}
