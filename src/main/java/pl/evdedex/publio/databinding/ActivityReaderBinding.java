/*
 * Gives typed access to the views of the activity_reader layout, including the reader view, a
 * drawer with bookmark and table-of-contents lists, the progress labels and seek bar, and the
 * settings controls for margin, spacing, font, brightness and mode. It holds one bindable
 * variable, a ReaderActivityViewModel, whose setter a subclass implements and turns into view
 * updates. Every inflate and bind factory uses R.layout.activity_reader, and the shorter overloads
 * add the default binding component. The view fields are final and set once in the constructor, so
 * callers can keep references to them for as long as the binding lives.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel;
import pl.evdedex.publio.utils.views.BetterCheckbox;
import pl.evdedex.publio.utils.views.BetterSeekBar;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;

/**
 * Abstract because setModel has no body here; the layout-specific subclass supplies it.
 */
public abstract class ActivityReaderBinding extends ViewDataBinding {

  @NonNull
  public final BetterSeekBar bookSeekBar;

  @NonNull
  public final BetterCheckbox bookmarkBtn;

  @NonNull
  public final RecyclerView bookmarkRecyclerView;

  @NonNull
  public final RelativeLayout controlBar;

  @NonNull
  public final View controlDivider;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTOCMessage;

  @NonNull
  public final BetterTextView epubProgressStatus;

  @NonNull
  public final BetterTextView epubSummaryPages;

  @NonNull
  public final BetterTextView epubSummaryPercent;

  /**
   * The group holds the three margin buttons below, marginLarge, marginMedium and marginSmall,
   * each exposed on its own so callers can check or read any one of them directly.
   */
  @NonNull
  public final RadioGroup marginGroup;

  @NonNull
  public final AppCompatRadioButton marginLarge;

  @NonNull
  public final AppCompatRadioButton marginMedium;

  @NonNull
  public final AppCompatRadioButton marginSmall;

  @NonNull
  public final BetterTextView pageIndexLabel;

  @NonNull
  public final LinearLayout readerSettingsButtonsContainer;

  @NonNull
  public final LinearLayout readerSettingsControlsContainer;

  @NonNull
  public final EPubReaderView readerView;

  @NonNull
  public final FrameLayout rightDrawer;

  @NonNull
  public final BetterSeekBar settingsBrightness;

  @NonNull
  public final BetterSeekBar settingsFontSize;

  @NonNull
  public final AppCompatSpinner settingsFontType;

  @NonNull
  public final AppCompatSpinner settingsMode;

  /**
   * Like marginGroup, this group has its three spacing buttons exposed as separate fields below.
   */
  @NonNull
  public final RadioGroup spacingGroup;

  @NonNull
  public final AppCompatRadioButton spacingLarge;

  @NonNull
  public final AppCompatRadioButton spacingMedium;

  @NonNull
  public final AppCompatRadioButton spacingSmall;

  @NonNull
  public final RecyclerView tocRecyclerView;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Two toolbars are held, toolbarDark and toolbarLight; nothing in this class chooses between
   * them, so deciding which one to show is left to callers.
   */
  @NonNull
  public final BetterToolbar toolbarDark;

  @NonNull
  public final BetterToolbar toolbarLight;

  /**
   * Stored by the subclass's setModel; getModel returns it, or null until one is set.
   */
  @Bindable
  protected ReaderActivityViewModel mModel;

  /**
   * There are 32 view arguments, matched by position in the same order as the fields. Several
   * share a type, such as the six AppCompatRadioButton arguments, the three BetterSeekBar
   * arguments, the two RecyclerView lists and the two BetterToolbar arguments, so a swap would
   * compile but would bind the wrong view.
   */
  protected ActivityReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterSeekBar bookSeekBar, BetterCheckbox bookmarkBtn, RecyclerView bookmarkRecyclerView,
      RelativeLayout controlBar, View controlDivider, DrawerLayout drawerLayout,
      TextView emptyMessage, TextView emptyTOCMessage, BetterTextView epubProgressStatus,
      BetterTextView epubSummaryPages, BetterTextView epubSummaryPercent, RadioGroup marginGroup,
      AppCompatRadioButton marginLarge, AppCompatRadioButton marginMedium,
      AppCompatRadioButton marginSmall, BetterTextView pageIndexLabel,
      LinearLayout readerSettingsButtonsContainer, LinearLayout readerSettingsControlsContainer,
      EPubReaderView readerView, FrameLayout rightDrawer, BetterSeekBar settingsBrightness,
      BetterSeekBar settingsFontSize, AppCompatSpinner settingsFontType,
      AppCompatSpinner settingsMode, RadioGroup spacingGroup, AppCompatRadioButton spacingLarge,
      AppCompatRadioButton spacingMedium, AppCompatRadioButton spacingSmall,
      RecyclerView tocRecyclerView, LinearLayout toolbarContainer, BetterToolbar toolbarDark,
      BetterToolbar toolbarLight) {
    // The base constructor runs first; it gets the component, root and observable slot count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookSeekBar = bookSeekBar;
    this.bookmarkBtn = bookmarkBtn;
    this.bookmarkRecyclerView = bookmarkRecyclerView;
    this.controlBar = controlBar;
    this.controlDivider = controlDivider;
    this.drawerLayout = drawerLayout;
    this.emptyMessage = emptyMessage;
    this.emptyTOCMessage = emptyTOCMessage;
    this.epubProgressStatus = epubProgressStatus;
    this.epubSummaryPages = epubSummaryPages;
    this.epubSummaryPercent = epubSummaryPercent;
    this.marginGroup = marginGroup;
    this.marginLarge = marginLarge;
    this.marginMedium = marginMedium;
    this.marginSmall = marginSmall;
    this.pageIndexLabel = pageIndexLabel;
    this.readerSettingsButtonsContainer = readerSettingsButtonsContainer;
    this.readerSettingsControlsContainer = readerSettingsControlsContainer;
    this.readerView = readerView;
    this.rightDrawer = rightDrawer;
    this.settingsBrightness = settingsBrightness;
    this.settingsFontSize = settingsFontSize;
    this.settingsFontType = settingsFontType;
    this.settingsMode = settingsMode;
    this.spacingGroup = spacingGroup;
    this.spacingLarge = spacingLarge;
    this.spacingMedium = spacingMedium;
    this.spacingSmall = spacingSmall;
    this.tocRecyclerView = tocRecyclerView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarDark = toolbarDark;
    this.toolbarLight = toolbarLight;
  }

  public abstract void setModel(@Nullable ReaderActivityViewModel model);

  @Nullable
  public ReaderActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree becomes a child of root; when it is false, root
    // only provides layout parameters.
    return ViewDataBinding.<ActivityReaderBinding>inflateInternal(inflater, R.layout.activity_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result stands alone until the caller places it, for example
    // as an activity's content view.
    return ViewDataBinding.<ActivityReaderBinding>inflateInternal(inflater, R.layout.activity_reader, null, false, component);
  }

  public static ActivityReaderBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_reader.
    return (ActivityReaderBinding)bind(component, view, R.layout.activity_reader);
  }
}
