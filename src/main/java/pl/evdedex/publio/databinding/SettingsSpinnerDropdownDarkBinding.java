/*
 * Wraps the settings_spinner_dropdown_dark layout, whose root view is itself a CheckedTextView,
 * and exposes that view both as the root and as text1. Both inflate methods pass the inflated view
 * to bind, which rejects null and casts.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.evdedex.publio.R;

public final class SettingsSpinnerDropdownDarkBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SettingsSpinnerDropdownDarkBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSpinnerDropdownDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSpinnerDropdownDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The view is
    // added on the next line when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_spinner_dropdown_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSpinnerDropdownDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself; a root of any other type fails this cast with ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SettingsSpinnerDropdownDarkBinding((CheckedTextView) rootView, text1);
  }
}
