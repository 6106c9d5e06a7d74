/*
 * Toolbar that animates its background colour between a stored toolbar colour and one fixed ARGB
 * value, in both directions. Each animation lasts 400 ms and sets the background on every frame.
 */
package pl.evdedex.publio.utils.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class BetterToolbar extends Toolbar {

	private boolean hasTabs;
	/**
	 * Null until setToolbarColor is called; it must be set before either animation, since
	 * ValueAnimator.ofInt unboxes it.
	 */
	private Integer toolbarColor;
	private ValueAnimator colorChangeAnimation;

	public BetterToolbar(Context context) {
		super(context);
		init(context);
	}

	public BetterToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BetterToolbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		context.getResources();
		isInEditMode();
	}

	public void startColorAnimation() {
		// Each call builds a new animator, and the field keeps only the most recent one.
		colorChangeAnimation = ValueAnimator.ofInt(getToolbarColor(), -13618117);
		colorChangeAnimation.addUpdateListener(animator -> setBackgroundColor((Integer) animator.getAnimatedValue()));
		// ArgbEvaluator blends each colour channel on its own; plain int interpolation would step
		// through unrelated colours.
		colorChangeAnimation.setEvaluator(new ArgbEvaluator());
		colorChangeAnimation.setDuration(400);
		colorChangeAnimation.start();
	}

	public void revertColorAnimation() {
		// The reverse of startColorAnimation: from the fixed value back to the stored toolbar
		// colour.
		colorChangeAnimation = ValueAnimator.ofInt(-13618117, getToolbarColor());
		colorChangeAnimation.addUpdateListener(animator -> setBackgroundColor((Integer) animator.getAnimatedValue()));
		colorChangeAnimation.setEvaluator(new ArgbEvaluator());
		colorChangeAnimation.setDuration(400);
		colorChangeAnimation.start();
	}


	public Integer getToolbarColor() {
		return toolbarColor;
	}

	public void setToolbarColor(Integer toolbarColor) {
		this.toolbarColor = toolbarColor;
	}
}
