/*
 * Abstract binding for the activity_pdf_reader layout. It exposes the reader's views as final
 * fields: the drawer, PDF pager, table-of-contents list and empty message, seek bar, control bar,
 * summary labels and toolbar. It also holds a bindable PDFReaderActivityViewModel, which a
 * subclass applies to the views through setModel. Instances come from the inflate overloads, which
 * inflate R.layout.activity_pdf_reader, or from bind on an existing view. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to a deprecated overload that
 * takes one.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.PDFViewPagerExtended;
import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel;
import pl.evdedex.publio.utils.views.BetterSeekBar;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityPdfReaderBinding extends ViewDataBinding {
  @NonNull
  public final BetterSeekBar bookSeekBar;

  @NonNull
  public final RelativeLayout controlBar;

  @NonNull
  public final View controlDivider;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView emptyTOCMessage;

  @NonNull
  public final BetterTextView epubSummaryPages;

  @NonNull
  public final BetterTextView epubSummaryPercent;

  @NonNull
  public final FrameLayout fragmentEpressInserts;

  @NonNull
  public final PDFViewPagerExtended pdfPager;

  @NonNull
  public final FrameLayout rightDrawer;

  @NonNull
  public final RecyclerView tocRecyclerView;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final BetterToolbar toolbarLight;

  /**
   * Written only by a setModel implementation; getModel returns it without touching the views.
   */
  @Bindable
  protected PDFReaderActivityViewModel mModel;

  protected ActivityPdfReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterSeekBar bookSeekBar, RelativeLayout controlBar, View controlDivider,
      DrawerLayout drawerLayout, TextView emptyTOCMessage, BetterTextView epubSummaryPages,
      BetterTextView epubSummaryPercent, FrameLayout fragmentEpressInserts,
      PDFViewPagerExtended pdfPager, FrameLayout rightDrawer, RecyclerView tocRecyclerView,
      LinearLayout toolbarContainer, BetterToolbar toolbarLight) {
    // The base class sizes its tracking of observable fields from _localFieldCount, so a subclass
    // must pass the number of observed fields it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookSeekBar = bookSeekBar;
    this.controlBar = controlBar;
    this.controlDivider = controlDivider;
    this.drawerLayout = drawerLayout;
    this.emptyTOCMessage = emptyTOCMessage;
    this.epubSummaryPages = epubSummaryPages;
    this.epubSummaryPercent = epubSummaryPercent;
    this.fragmentEpressInserts = fragmentEpressInserts;
    this.pdfPager = pdfPager;
    this.rightDrawer = rightDrawer;
    this.tocRecyclerView = tocRecyclerView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLight = toolbarLight;
  }

  /**
   * Takes a nullable model; the implementing class decides how a null model affects the views.
   */
  public abstract void setModel(@Nullable PDFReaderActivityViewModel model);

  @Nullable
  public PDFReaderActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPdfReaderBinding>inflateInternal(inflater, R.layout.activity_pdf_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must attach
    // it.
    return ViewDataBinding.<ActivityPdfReaderBinding>inflateInternal(inflater, R.layout.activity_pdf_reader, null, false, component);
  }

  public static ActivityPdfReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_pdf_reader; the cast relies
    // on the view having come from that layout.
    return (ActivityPdfReaderBinding)bind(component, view, R.layout.activity_pdf_reader);
  }
}
