/*
 * Declares the sixteen named views of R.layout.fragment_player, such as playPause, playerProgress,
 * chapterPager and the time labels, plus the bindable PlayerFragmentViewModel. Subclasses pass the
 * views to the protected constructor and implement setModel. The static inflate and bind methods
 * create an instance for this layout.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterSeekBar;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class FragmentPlayerBinding extends ViewDataBinding {

  @NonNull
  public final BetterImageView addBookmark;

  @NonNull
  public final BetterImageView backButton;

  @NonNull
  public final BetterTextView chapterIndex;

  @NonNull
  public final ViewPager chapterPager;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BetterTextView currentPosition;

  @NonNull
  public final BetterTextView duration;

  @NonNull
  public final BetterImageView forward10;

  @NonNull
  public final BetterImageView forwardButton;

  @NonNull
  public final BetterImageView playPause;

  @NonNull
  public final RelativeLayout playerControls;

  @NonNull
  public final BetterSeekBar playerProgress;

  @NonNull
  public final BetterImageView replay10;

  @NonNull
  public final BetterImageView sleepTimer;

  @NonNull
  public final LinearLayout titleFrame;

  /**
   * Written by the subclass's setModel. getModel returns it unchanged and may return null.
   */
  @Bindable
  protected PlayerFragmentViewModel mModel;

  /**
   * Views arrive in alphabetical order of field name. A subclass must pass them in exactly this
   * order, because several parameters share a type and a swap would still compile.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterImageView addBookmark, BetterImageView backButton, BetterTextView chapterIndex,
      ViewPager chapterPager, TextView chapterTitle, FrameLayout container,
      BetterTextView currentPosition, BetterTextView duration, BetterImageView forward10,
      BetterImageView forwardButton, BetterImageView playPause, RelativeLayout playerControls,
      BetterSeekBar playerProgress, BetterImageView replay10, BetterImageView sleepTimer,
      LinearLayout titleFrame) {
    // _localFieldCount tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBookmark = addBookmark;
    this.backButton = backButton;
    this.chapterIndex = chapterIndex;
    this.chapterPager = chapterPager;
    this.chapterTitle = chapterTitle;
    this.container = container;
    this.currentPosition = currentPosition;
    this.duration = duration;
    this.forward10 = forward10;
    this.forwardButton = forwardButton;
    this.playPause = playPause;
    this.playerControls = playerControls;
    this.playerProgress = playerProgress;
    this.replay10 = replay10;
    this.sleepTimer = sleepTimer;
    this.titleFrame = titleFrame;
  }

  /**
   * Each implementation stores the model in mModel and schedules a rebind; the abstract form fixes
   * only the signature.
   */
  public abstract void setModel(@Nullable PlayerFragmentViewModel model);

  @Nullable
  public PlayerFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_player, attaching it to root only when
    // attachToRoot is true, and returns the binding typed to this class.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no layout parameters from a parent are applied during
    // inflation.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_player, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this class.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
