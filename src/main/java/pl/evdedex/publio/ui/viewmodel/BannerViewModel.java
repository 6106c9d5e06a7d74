/*
 * Wraps one Banner for a list row: it copies the image URL and alternative text into bound fields
 * at construction and passes the same Banner object back to the listener when the row is clicked.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import pl.evdedex.publio.data.model.Banner;

public class BannerViewModel extends BaseViewModel {
    private Banner mBanner;
    /**
     * Set once in setBanner; these fields do not follow later changes to the Banner object.
     */
    ObservableField<String> imageUrl = new ObservableField<>("");
    ObservableField<String> imageCaption = new ObservableField<>("");
    private final OnBannerItemClickListener mItemClickListener;

    public BannerViewModel(Banner banner, OnBannerItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        // banner must not be null, since setBanner reads its fields at once.
        setBanner(banner);
    }

    private void setBanner(Banner banner) {
        mBanner = banner;
        imageUrl.set(banner.getImageFullUrl());
        imageCaption.set(banner.getAlternativeText());
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getImageCaption() {
        return imageCaption;
    }

    public void onItemClick(View v) {
        // With a null listener a tap does nothing.
        if(mItemClickListener != null) {
            mItemClickListener.onBannerItemClick(mBanner);
        }
    }

    public interface OnBannerItemClickListener {
        void onBannerItemClick(Banner banner);
    }
}
