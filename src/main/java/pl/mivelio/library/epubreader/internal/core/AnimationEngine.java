/*
 * Plays page-turn and page-jump animations for the reader view using a snapshot overlay. init adds
 * a full-size FrameLayout to the reader view's parent. Each start method copies the reader view
 * into a bitmap, sets it as that frame's background, and animates the frame and the reader view
 * against each other. The animators are built lazily on the first start call, cached in fields and
 * reused, and changeAnimationSettings pushes new durations onto whichever already exist. init must
 * run first, because building any animation reads the frame's size.
 */
package pl.mivelio.library.epubreader.internal.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;

import pl.mivelio.library.epubreader.api.SettingsController;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;

public class AnimationEngine {

    /**
     * Fallback durations in milliseconds, used when the settings give no jump or page-change
     * duration.
     */
    private static final int DEFAULT_JUMP_PAGE_ANIMATION_DURATION = 500;
    private static final int DEFAULT_CHANGE_PAGE_ANIMATION_DURATION = 500;

    private final EPubReaderView mReaderView;
    private final Context mContext;
    private final SettingsController mSettingsController;

    /**
     * Overlay that carries the bitmap of the page being left; it is added after the reader view in
     * their shared parent, so it is drawn above it.
     */
    private FrameLayout mAnimationFrameLayout;
    private FrameLayout mAnimationBackgroundFrameLayout;

    private AnimatorSet mJumpPageLeavingAnimatorSet;
    private AnimatorSet mJumpPageArrivingAnimatorSet;
    private ObjectAnimator mPreviousPageArrivingAnimator;
    private ObjectAnimator mPreviousPageLeavingAnimator;
    private ObjectAnimator mNextPageLeavingAnimator;
    private ObjectAnimator mNextPageArrivingAnimator;

    /**
     * Set while a next or previous page turn runs, and cleared by its end or cancel callback.
     */
    private boolean mIsAnimating = false;

    public AnimationEngine(EPubReaderView readerView, SettingsController settingsController, Context context) {
        mReaderView = readerView;
        mContext = context;
        mSettingsController = settingsController;
    }

    /**
     * Must be called once the reader view has a parent and before any start method; a second call
     * would add a second overlay frame.
     */
    public void init() {
        mAnimationFrameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mAnimationFrameLayout.setLayoutParams(layoutParams);
        ((ViewGroup) mReaderView.getParent()).addView(mAnimationFrameLayout);
    }

    /**
     * Renders the view at its current bounds into a new ARGB bitmap of the same size;
     * Bitmap.createBitmap throws if the view's width or height is still zero.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Next page: the snapshot frame slides left off screen while the reader view slides in from
     * the right edge, both over the same duration. The width is read once here, so for a
     * 1080-pixel frame the reader view runs from translationX 1080 to 0 and the frame from 0 to
     * -1080 on every later turn too.
     */
    private void createNextPageDefaultAnimation() {
        float frameWidth = mAnimationFrameLayout.getWidth();

        mNextPageArrivingAnimator = ObjectAnimator.ofFloat(mReaderView, "translationX", frameWidth, 0);
        mNextPageArrivingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        mNextPageLeavingAnimator = ObjectAnimator.ofFloat(mAnimationFrameLayout, "translationX", 0, -frameWidth);
        mNextPageLeavingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        setNextPageDuration();

        // Only the leaving animator carries the cleanup; both animators share one duration and
        // start together, so its end marks the end of the turn.
        mNextPageLeavingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Dropping the bitmap, hiding the frame and moving it back to 0 leaves the overlay
                // ready for the next snapshot; cancel repeats the same steps so an interrupted
                // turn leaves no stale image on screen.
                mAnimationFrameLayout.setBackground(null);
                mAnimationFrameLayout.setVisibility(View.INVISIBLE);
                ViewHelper.setTranslationX(mAnimationFrameLayout, 0f);
                mIsAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mAnimationFrameLayout.setBackground(null);
                mAnimationFrameLayout.setVisibility(View.INVISIBLE);
                ViewHelper.setTranslationX(mAnimationFrameLayout, 0f);
                mIsAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Previous page: the snapshot frame slides right from 0 to the frame width, uncovering the
     * reader view, which startPreviousPageAnimation has moved one width to the left beforehand.
     */
    private void createPreviousPageDefaultAnimation() {
        float frameWidth = mAnimationFrameLayout.getWidth();

        mPreviousPageArrivingAnimator = ObjectAnimator.ofFloat(mAnimationFrameLayout, "translationX", 0, frameWidth);
        mPreviousPageArrivingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Moves the reader view back into place and starts the arriving animator when it begins
        mPreviousPageLeavingAnimator = ObjectAnimator.ofFloat(mReaderView, "translationX", 0, 0);
        mPreviousPageLeavingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // The duration is applied to both animators, so the reader-view animator ends together
        // with the slide it starts.
        setPreviousPageDuration();

        mPreviousPageLeavingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mIsAnimating = true;
                // Starting the slide from this callback makes it begin at the same moment as the
                // animator that owns the cleanup.
                mPreviousPageArrivingAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mAnimationFrameLayout.setBackground(null);
                mAnimationFrameLayout.setVisibility(View.INVISIBLE);
                ViewHelper.setTranslationX(mAnimationFrameLayout, 0);
                mIsAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mAnimationFrameLayout.setBackground(null);
                mAnimationFrameLayout.setVisibility(View.INVISIBLE);
                ViewHelper.setTranslationX(mAnimationFrameLayout, 0);
                mIsAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Jump to page: the overlay fades from opaque to transparent while the reader view fades in
     * from transparent, a cross-fade instead of a slide. Pivots are set to the centre of each
     * view, with width and height read once, here.
     */
    private void createJumpToPageDefaultAnimation() {
        ViewHelper.setPivotX(mAnimationFrameLayout, mAnimationFrameLayout.getWidth() / 2);
        ViewHelper.setPivotY(mAnimationFrameLayout, mAnimationFrameLayout.getHeight() / 2);

        ViewHelper.setPivotX(mReaderView, mReaderView.getWidth() / 2);
        ViewHelper.setPivotY(mReaderView, mReaderView.getHeight() / 2);

        mJumpPageArrivingAnimatorSet = new AnimatorSet();
        mJumpPageArrivingAnimatorSet.play(ObjectAnimator.ofFloat(mReaderView, "alpha", 0f, 1f));
        mJumpPageArrivingAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        mJumpPageLeavingAnimatorSet = new AnimatorSet();
        mJumpPageLeavingAnimatorSet.play(ObjectAnimator.ofFloat(mAnimationFrameLayout, "alpha", 1f, 0f));
        mJumpPageLeavingAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        setJumpPageDuration();

        mJumpPageLeavingAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The leaving set's start launches the arriving set, so both fades run in step.
                mJumpPageArrivingAnimatorSet.start();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restores full opacity because the fade leaves the overlay's alpha at 0, and the
                // page turns only animate translationX, so their snapshot would otherwise stay
                // invisible.
                mAnimationFrameLayout.setBackground(null);
                ViewHelper.setAlpha(mAnimationFrameLayout, 1);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mAnimationFrameLayout.setBackground(null);
                ViewHelper.setAlpha(mAnimationFrameLayout, 1);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * The bitmap shows whatever the reader view displays at the moment of the call.
     */
    private void saveBitmapFromCurrentDisplay() {
        mAnimationFrameLayout.setBackground(new BitmapDrawable(mContext.getResources(), loadBitmapFromView(mReaderView)));
    }

    /**
     * Does nothing when page animation is disabled in the settings. Cancelling both sets first
     * stops a fade still running from an earlier jump, whose cancel callback resets the overlay,
     * before the new fade starts.
     */
    public void startPageJumpAnimation() {
        if(!mSettingsController.getPageAnimation().isEnabled()) {
            return;
        }

        if(mJumpPageLeavingAnimatorSet == null || mJumpPageArrivingAnimatorSet == null) {
            createJumpToPageDefaultAnimation();
        }

        mJumpPageLeavingAnimatorSet.cancel();
        mJumpPageArrivingAnimatorSet.cancel();

        mJumpPageLeavingAnimatorSet.start();
    }

    /**
     * The null checks let changeAnimationSettings run before any animation has been built; a null
     * duration from the settings means the 500 ms default. For example, a setting of 300 gives
     * both jump sets 300 ms.
     */
    private void setJumpPageDuration() {
        if(mJumpPageLeavingAnimatorSet != null && mJumpPageArrivingAnimatorSet != null) {
            int duration = DEFAULT_JUMP_PAGE_ANIMATION_DURATION;
            if(mSettingsController.getPageAnimation().getJumpPageAnimationDuration() != null) {
                duration = mSettingsController.getPageAnimation().getJumpPageAnimationDuration();
            }

            mJumpPageArrivingAnimatorSet.setDuration(duration);
            mJumpPageLeavingAnimatorSet.setDuration(duration);
        }
    }

    /**
     * Same rule for the page-turn duration, which next and previous turns share.
     */
    private void setNextPageDuration() {
        if(mNextPageLeavingAnimator != null && mNextPageArrivingAnimator != null) {
            int duration = DEFAULT_CHANGE_PAGE_ANIMATION_DURATION;
            if(mSettingsController.getPageAnimation().getPageAnimationDuration() != null) {
                duration = mSettingsController.getPageAnimation().getPageAnimationDuration();
            }

            mNextPageLeavingAnimator.setDuration(duration);
            mNextPageArrivingAnimator.setDuration(duration);
        }
    }

    private void setPreviousPageDuration() {
        if(mPreviousPageLeavingAnimator != null && mPreviousPageArrivingAnimator != null) {
            int duration = DEFAULT_CHANGE_PAGE_ANIMATION_DURATION;
            if(mSettingsController.getPageAnimation().getPageAnimationDuration() != null) {
                duration = mSettingsController.getPageAnimation().getPageAnimationDuration();
            }

            mPreviousPageLeavingAnimator.setDuration(duration);
            mPreviousPageArrivingAnimator.setDuration(duration);
        }
    }

    /**
     * Re-applies the current settings to the cached animators and repaints the reader view's
     * parent with the background colour of the current colour mode.
     */
    public void changeAnimationSettings() {
        setPreviousPageDuration();

        setNextPageDuration();

        setJumpPageDuration();

        if(mReaderView != null && mSettingsController != null) {
            ((ViewGroup) mReaderView.getParent()).setBackgroundColor(mSettingsController.getReaderColorAppearanceMode().getBackgroundColor());
        }
    }

    /**
     * If a turn is still running, cancelling it fires its cancel callback, which hides the frame
     * and clears its background. This must happen before the frame is made visible and given the
     * new snapshot, or the new image would be wiped.
     */
    public void startNextPageAnimation() {
        if(!mSettingsController.getPageAnimation().isEnabled()) {
            return;
        }

        if(mNextPageLeavingAnimator == null || mNextPageArrivingAnimator == null) {
            createNextPageDefaultAnimation();
        }

        mNextPageLeavingAnimator.cancel();
        mNextPageArrivingAnimator.cancel();

        mAnimationFrameLayout.setVisibility(View.VISIBLE);

        saveBitmapFromCurrentDisplay();
        mNextPageLeavingAnimator.start();
        mNextPageArrivingAnimator.start();
    }

    /**
     * Unlike the next-page turn, only the reader-view animator is started here; its start callback
     * launches the snapshot slide.
     */
    public void startPreviousPageAnimation() {
        if(!mSettingsController.getPageAnimation().isEnabled()) {
            return;
        }

        if(mPreviousPageLeavingAnimator == null || mPreviousPageArrivingAnimator == null) {
            createPreviousPageDefaultAnimation();
        }

        mPreviousPageLeavingAnimator.cancel();
        mPreviousPageArrivingAnimator.cancel();

        mAnimationFrameLayout.setVisibility(View.VISIBLE);

        saveBitmapFromCurrentDisplay();

        // Shifting the reader view one width left keeps it off screen until the animator's first
        // frame sets translationX back to 0, beneath the snapshot.
        ViewHelper.setTranslationX(mReaderView, -mReaderView.getWidth());

        mPreviousPageLeavingAnimator.start();
    }
}
