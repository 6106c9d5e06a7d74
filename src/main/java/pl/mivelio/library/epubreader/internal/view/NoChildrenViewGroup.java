/*
 * A ViewGroup that keeps no children: each addView and addViewInLayout override here drops its
 * argument. The accessibility, focus and touch collectors also add nothing to the lists they are
 * given, so the group stays out of those traversals.
 */
package pl.mivelio.library.epubreader.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class NoChildrenViewGroup extends ViewGroup {

    /**
     * Chains to the two-argument constructor with null attributes, which then passes a zero
     * default style.
     */
    public NoChildrenViewGroup(final Context context) {
        this(context, null);
    }

    public NoChildrenViewGroup(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoChildrenViewGroup(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(final View child) {
        // do nothing
    }

    @Override
    public void addView(final View child, final int index) {
        // do nothing
    }

    @Override
    public void addView(final View child, final LayoutParams params) {
        // do nothing
    }

    @Override
    public void addView(final View child, final int index, final LayoutParams params) {
        // do nothing
    }

    @Override
    public void addView(final View child, final int width, final int height) {
        // do nothing
    }

    /**
     * Returns false without attaching the child, so it gets no parent from this group.
     */
    @Override
    protected boolean addViewInLayout(final View child, final int index, final LayoutParams params) {
        // do nothing
        return false;
    }

    @Override
    protected boolean addViewInLayout(final View child, final int index, final LayoutParams params, final boolean preventRequestLayout) {
        // do nothing
        return false;
    }

    @Override
    public void addChildrenForAccessibility(final ArrayList<View> outChildren) {
        // do nothing
    }

    /**
     * Skipping super also leaves out the group itself, so focus searches that build this list
     * never include it.
     */
    @Override
    public void addFocusables(final ArrayList<View> views, final int direction) {
        // do nothing
    }

    @Override
    public void addFocusables(final ArrayList<View> views, final int direction, final int focusableMode) {
        // do nothing
    }

    @Override
    public void addTouchables(final ArrayList<View> views) {
        // do nothing
    }

    /**
     * Nothing to place, because no child is ever attached.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // do nothing
    }

}
