package pl.evdedex.publio.ui.viewmodel.model;

import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * One "more" button of the shop screen. The binding reads the public fields directly, so they are
 * fixed at construction.
 */
public class NavigationButton {

	@DrawableRes
	public final int iconResource;
	public final String text;
	public final View.OnClickListener onClickListener;

	public NavigationButton(@DrawableRes int iconResource, String text, View.OnClickListener onClickListener) {
		this.iconResource = iconResource;
		this.text = text;
		this.onClickListener = onClickListener;
	}
}
