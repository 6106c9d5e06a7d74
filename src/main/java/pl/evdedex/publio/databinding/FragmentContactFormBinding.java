/*
 * Gives typed access to the fragment_contact_form layout. Its email and message input fields are
 * exposed directly. A contact form view model is held in a bindable field that callers set through
 * the abstract setForm and read back through getForm. The static inflate and bind factories either
 * inflate the layout or attach to an existing view through ViewDataBinding helpers. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentContactFormBinding extends ViewDataBinding {
  /**
   * Public so callers can read or set the entered email text directly.
   */
  @NonNull
  public final TextInputEditText contactEmail;

  /**
   * Public input view for the message body, read or changed directly by callers.
   */
  @NonNull
  public final TextInputEditText contactMessage;

  @Bindable
  protected ContactFormFragmentViewModel mForm;

  protected FragmentContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText contactEmail, TextInputEditText contactMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEmail = contactEmail;
    this.contactMessage = contactMessage;
  }

  /**
   * Left to the concrete binding, which decides whether setting a form marks the binding dirty.
   */
  public abstract void setForm(@Nullable ContactFormFragmentViewModel form);

  @Nullable
  public ContactFormFragmentViewModel getForm() {
    return mForm;
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_contact_form, with root and attachToRoot controlling the parent and
    // whether the view is attached.
    return ViewDataBinding.<FragmentContactFormBinding>inflateInternal(inflater, R.layout.fragment_contact_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until the caller adds its root view
    // somewhere.
    return ViewDataBinding.<FragmentContactFormBinding>inflateInternal(inflater, R.layout.fragment_contact_form, null, false, component);
  }

  public static FragmentContactFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_contact_form; the cast assumes the returned binding belongs
    // to that layout.
    return (FragmentContactFormBinding)bind(component, view, R.layout.fragment_contact_form);
  }
}
