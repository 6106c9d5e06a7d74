/*
 * Static data binding adapters that map layout attributes onto view setters, Glide image loads, a
 * fading visibility change and listener wiring. The binding framework picks each method by
 * attribute names and argument types, so overloads that share an attribute cover int and float
 * dimensions, or int resources and drawables. Image loads use the application context, which ties
 * Glide requests to the application rather than to a screen. The android:visibility adapter keeps
 * the target of a running fade in the view tag under R.id.vertical, so later calls can start from
 * it.
 */
package pl.evdedex.publio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.text.FontCache;
import pl.evdedex.publio.utils.views.BetterEditText;
import pl.evdedex.publio.utils.views.BetterImageButton;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

import timber.log.Timber;

public class BindingAdapters {

    /**
     * Accepts any object: a SpannableString is shown with link handling, a String as plain text,
     * and anything else, null included, leaves the current text unchanged.
     */
    @BindingAdapter("htmlText")
    public static void setAndroidText(BetterTextView view, Object text) {
        if(text instanceof SpannableString) { // clickable spans need a movement method
            view.setText((SpannableString) text);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if(text instanceof String) {
            view.setText((String) text);
        }
    }

    @BindingAdapter(value = "layout_marginRight")
    public static void setLayoutMarginRight(View view, int margin) {
        // The cast needs layout params of a MarginLayoutParams type and throws ClassCastException
        // otherwise; null params are left alone, and setting the params back requests a new
        // layout.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.rightMargin = margin;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Dimension resources arrive as float, and the cast truncates, so 12.7 becomes 12 pixels.
     */
    @BindingAdapter(value = "layout_marginRight")
    public static void setLayoutMarginRight(View view, float dimen) {
        setLayoutMarginRight(view, (int) dimen);
    }

    @BindingAdapter(value = "layout_marginLeft")
    public static void setLayoutMarginLeft(View view, int margin) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.leftMargin = margin;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = "layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float dimen) {
        setLayoutMarginLeft(view, (int) dimen);
    }

    @BindingAdapter(value = "layout_marginTop")
    public static void setLayoutMarginTop(View view, int margin) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.topMargin = margin;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = "layout_marginTop")
    public static void setLayoutMarginTop(View view, float dimen) {
        setLayoutMarginTop(view, (int) dimen);
    }

    @BindingAdapter(value = "layout_marginBottom")
    public static void setLayoutMarginBottom(View view, int margin) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.bottomMargin = margin;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = "layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float dimen) {
        setLayoutMarginBottom(view, (int) dimen);
    }

    @BindingAdapter(value = "strikeThrough")
    public static void applyStrikeThrough(TextView view, boolean strikeThrough) {
        if (strikeThrough) {
            // OR adds the strike-through flag and AND NOT clears only that flag, leaving every
            // other paint flag as it was.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            view.setPaintFlags(view.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    @BindingAdapter(value = "imageUrl")
    public static void loadImage(BetterImageView view, String url) {
        // The application context binds the request to the application lifecycle, so the load is
        // not cancelled when the screen holding the view stops.
        Glide.with(view.getContext().getApplicationContext())
                .load(url)
                .into(view);
    }

    @BindingAdapter("android:activated")
    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    @BindingAdapter(value = "image_url")
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext().getApplicationContext())
                .load(url)
                .into(view);
    }

    @BindingAdapter(value = "image_url")
    public static void loadImage(ImageView view, int resDrawable) {
        // Zero means no resource, so the current image is kept.
        if (resDrawable != 0) {
            view.setImageResource(resDrawable);
        }
    }

    @BindingAdapter(value = {"back_blur_uri", "back_blur_radius"}, requireAll = true)
    public static void loadBackBlurImage(ImageView view, String url, int radius) {
        Context context = view.getContext();
        // A new transformation with this radius and sampling 1 is built on each binding, and this
        // overload is picked only when both attributes are set.
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BackBlurTransformation(context, radius)))
                .into(view);

    }

    @BindingAdapter(value = {"ig_image_url", "ig_image_placeholder"}, requireAll = true)
    public static void loadImage(ImageView view, String url, int placeholderResource) {
        Glide.with(view.getContext().getApplicationContext())
                .load(url)
                .placeholder(placeholderResource)
                .into(view);
    }

    @BindingAdapter(value = {"ig_image_url", "ig_image_placeholder", "centerCrop"}, requireAll = true)
    public static void loadImage(ImageView view, String url, int placeholderResource, boolean centerCrop) {

        // The flag only toggles dontAnimate, which turns off Glide's transition when the image
        // appears; both branches load the same URL and placeholder.
        if (centerCrop) {
            Glide.with(view.getContext().getApplicationContext())
                    .load(url)
                    .placeholder(placeholderResource)
                    .dontAnimate()
                    .into(view);
        } else {
            Glide.with(view.getContext().getApplicationContext())
                    .load(url)
                    .placeholder(placeholderResource)
                    .into(view);
        }
    }

     @BindingAdapter(value = {"back_blur_uri", "back_blur_placeholder" , "back_blur_radius"}, requireAll = true)
     public static void loadBackBlurImage(ImageView view, String url, int placeholderResource, int radius) {
         Context context = view.getContext();
         // The placeholder is resolved to a drawable up front, and centerCrop is requested
         // alongside the blur transformation built for this call.
         Glide.with(context.getApplicationContext())
                 .load(url)
                 .placeholder(ContextCompat.getDrawable(context.getApplicationContext(), placeholderResource))
                 .centerCrop()
                 .apply(RequestOptions.bitmapTransform(new BackBlurTransformation(context, radius)))
                 .into(view);
     }

    @BindingAdapter(value = "srcCompat")
    public static void bindSrcCompat(ImageView view, int resource) {
        if (resource != 0) {
            view.setImageResource(resource);
        }
    }

    @BindingAdapter(value = "src_image")
    public static void bindSrcImage(BetterImageButton view, int resource) {
        if (resource != 0) {
            view.setImageResource(resource);
        }
    }

    @BindingAdapter("srcCompat")
    public static void bindSrcCompat(ImageView view, Drawable resource) {
        view.setImageDrawable(resource);
    }

    @BindingAdapter("drawableLeft")
    public static void bindDrawableLeft(Button view, int resourceId) {
        // The drawable goes on the left at its intrinsic size, and passing null for the other
        // three sides removes any drawables there.
        Drawable drawable = Utils.getVectorDrawable(view.getContext(), resourceId);
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @BindingAdapter("drawableLeft")
    public static void bindDrawableLeft(TextView view, int resourceId) {
        Drawable drawable = Utils.getVectorDrawable(view.getContext(), resourceId);
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @BindingAdapter(value = "layout_height")
    public static void setLayoutHeight(View view, int height) {
        // Unlike the margin adapters this has no null check, so the view must already have layout
        // params; values are pixels, and -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) also work.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "layout_width")
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);

    }

    @BindingAdapter(value = "font")
    public static void setFont(TextView view, String name) {
        // The current style, such as bold or italic, is kept and only the family changes:
        // FontCache is asked for the name with that style, and a miss logs a warning and leaves
        // the typeface as is.
        Typeface currentTypeface = view.getTypeface();
        int style = currentTypeface != null ? currentTypeface.getStyle() : Typeface.NORMAL;
        Typeface fontByName = FontCache.instance().get(name, style);
        if (fontByName != null) {
            view.setTypeface(fontByName);
        } else {
            Timber.w("not found font " + name + " with style " + style);
        }
    }

    @BindingAdapter(value = "valid")
    public static void setBorderColor(BetterEditText view, boolean valide) {
        view.setValid(valide);
    }

    @BindingAdapter("sl_isRefreshing")
    public static void setRefreshVisible(SwipeRefreshLayout swipeRefreshLayout, boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }


    @BindingAdapter("android:animateRotation")
    public static void animateSetRotation(View view, float rotation) {
        // Rotates from the current angle to the given absolute angle in degrees, over the default
        // animation duration.
        view.animate().rotation(rotation);
    }


    @BindingAdapter("sl_colorSchemeColors")
    public static void setColor(SwipeRefreshLayout swipeRefreshLayout, int color) {
        swipeRefreshLayout.setColorSchemeColors(color);
    }

    @BindingAdapter("navigationOnClick")
    public static void setNavigationUp(Toolbar toolbar, View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }


    @BindingAdapter("visibility_from")
    public static void setVisibilityFrom(View view, boolean invisible) {
        // True shows the view, and false removes it from layout with GONE.
        view.setVisibility(invisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("inverted_visibility")
    public static void setInvertedVisibility(View view, int visibility) {
        // Values other than the three visibility constants are ignored.
        switch (visibility) {
            case View.VISIBLE:
                view.setVisibility(View.GONE);
                break;
            case View.INVISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case View.GONE:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @BindingAdapter("inverted_invisibility")
    public static void setInvertedInVisibility(View view, int visibility) {
        // As inverted_visibility, but a hidden view keeps its place.
        switch (visibility) {
            case View.VISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case View.INVISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case View.GONE:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @BindingAdapter(value = "android:visibility")
    public static void setVisibility(final View view, final int visibility) {
        // The tag holds the target of a fade still running; when it is set, it counts as the
        // current visibility instead of the view's own, since a fading-out view stays VISIBLE
        // until its fade ends.
        Integer binding = (Integer) view.getTag(R.id.vertical);
        int currentVisibility = binding == null ? view.getVisibility() : binding;

        // The same target as now, or as the running fade, means there is nothing to do, and the
        // fade is not restarted.
        if (currentVisibility == visibility) {
            return;
        }

        // GONE is applied at once without a fade, and clearing the tag makes a running fade's end
        // handler see that it is no longer current.
        if (visibility == View.GONE) {
            view.setTag(R.id.vertical, null);
            view.setVisibility(View.GONE);
        } else {
            final boolean isVisible = currentVisibility == View.VISIBLE;
            final boolean shouldBeVisible = visibility == View.VISIBLE;

            // The view has to be VISIBLE for the fade to show, even for a fade towards INVISIBLE,
            // whose target is applied when the fade ends; VISIBLE to INVISIBLE runs alpha 1 to 0,
            // and GONE or INVISIBLE to VISIBLE runs 0 to 1.
            view.setVisibility(View.VISIBLE);
            float alphaFrom = isVisible ? 1f : 0f;
            // A fade in progress is taken over from its current alpha, so the view does not jump.
            if (binding != null) {
                alphaFrom = view.getAlpha();
            }
            float alphaTo = shouldBeVisible ? 1f : 0f;

            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, alphaFrom, alphaTo);
            // Auto-cancel makes starting this animator cancel an earlier alpha animator on the
            // same view, and that earlier one's listener then marks it cancelled.
            alphaAnimation.setAutoCancel(true);
            alphaAnimation.addListener(new AnimatorListenerAdapter() {

                boolean isCanceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    isCanceled = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Recording the target here lets calls made during the fade treat it as the
                    // current visibility.
                    view.setTag(R.id.vertical, visibility);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Compares the tag with this fade's own target; after a newer call or a GONE,
                    // the tag differs or is null.
                    boolean isCurrent = Integer.valueOf(visibility).equals(view.getTag(R.id.vertical));
                    view.setTag(R.id.vertical, null);
                    // A cancelled or superseded fade leaves alpha and visibility to the later
                    // call. Alpha is reset to 1 so the final state does not depend on the fade.
                    if (!isCanceled && isCurrent) {
                        view.setAlpha(1f);
                        view.setVisibility(visibility);
                    }
                }

            });
            alphaAnimation.start();
        }
    }

    @BindingAdapter("bold_font")
    public static void setFontStyle(TextView view, boolean isBold) {
        // A null typeface selects the default family in the requested style, so a custom font set
        // earlier is replaced.
        view.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @BindingAdapter("animateLayoutChanges")
    public static void setAnimateLayoutChanges(ViewGroup view, boolean animate) {
        LayoutTransition layoutTransition = view.getLayoutTransition();

        // A transition is created on demand, and only the CHANGING type is toggled; a new
        // LayoutTransition has that type off by default, and the other types stay as they are.
        if (layoutTransition == null) {
            layoutTransition = new LayoutTransition();
            view.setLayoutTransition(layoutTransition);
        }

        if (animate) {
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        } else {
            layoutTransition.disableTransitionType(LayoutTransition.CHANGING);
        }

    }

    @BindingAdapter(value = "html_text")
    public static void setHtmlText(TextView textView, String html) {
        // LinkMovementMethod makes links in the parsed HTML clickable.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setText(Html.fromHtml(html));
    }

    @BindingAdapter(value = "seekbar_enable")
    public static void bindSeekbarEnable(SeekBar seekBar, boolean enable) {
        seekBar.setEnabled(enable);
    }

    @BindingAdapter(value = {"drawerSlide", "drawerOpen", "drawerClose", "drawerStateChange"}, requireAll = false)
    public static void setDrawerLayoutListeners(DrawerLayout drawerLayout, Consumer<Float> sliding,
                                                Runnable onOpen, Runnable onClose, Consumer<Integer> stateChanged) {
        // With requireAll false, any subset of the four attributes may be set; unset ones arrive
        // as null and their callbacks are skipped. setDrawerListener replaces any listener set
        // before.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (sliding != null) {
                    sliding.accept(slideOffset);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (onOpen != null) {
                    onOpen.run();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (onClose != null) {
                    onClose.run();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (stateChanged != null) {
                    stateChanged.accept(newState);
                }
            }
        });
    }

    @BindingAdapter(value = {"onItemSelected", "onNothingSelected"}, requireAll = false)
    public static void setAppCompatSpinnerListeners(AppCompatSpinner spinner, ItemSelectedListener itemSelected, Runnable nothingSelected) {
        // Replaces the spinner's listener; itemSelected receives the position and row id, and a
        // missing callback is skipped.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelected != null) {
                    itemSelected.accept(position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (nothingSelected != null) {
                    nothingSelected.run();
                }
            }
        });
    }

    @BindingAdapter(value = "checkDrawable")
    public static void setChecked(CompoundButton compoundButton, Drawable checkDrawable) {
        compoundButton.setButtonDrawable(checkDrawable);
    }

    @BindingAdapter("onPageSelected")
    public static void setViewPagerListeners(ViewPager pager, PageSelectedListener pageSelectedListener) {
        // addOnPageChangeListener adds rather than replaces, so every call registers one more
        // listener on the pager, and only page selection is forwarded.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null) {
                    pageSelectedListener.accept(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Named single-method types for the onPageSelected and onItemSelected attributes; subclasses
     * implement accept, which takes the page position, or the item position and row id.
     */
    public static abstract class PageSelectedListener implements Consumer<Integer> {}

    public static abstract class ItemSelectedListener implements BiConsumer<Integer, Long> {
    }
}
