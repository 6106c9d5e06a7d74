// Stand-in for com.radaee.view.PDFViewPager of the Radaee PDF SDK (not served by the registry).
package com.radaee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.radaee.pdf.Document;

/**
 * A pager with one page of an open Document per item. A page is drawn as a bitmap where the
 * document can draw it; otherwise the item is a plain white page showing its number.
 */
public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page shown when the pager was closed, -1 while it is open. */
    private int mClosedAt = -1;

    /** Shows the pages of doc, pageGap pixels apart, starting at the first page. */
    public void PDFOpen(Document doc, int pageGap) {
        mClosedAt = -1;
        setPageMargin(pageGap);
        setAdapter(new PageAdapter(doc));
    }

    /**
     * Removes the pages and releases their bitmaps. The document itself stays open, and the page
     * shown last stays the current item (the reader saves it after closing the pager).
     */
    public void PDFClose() {
        mClosedAt = getCurrentItem();
        setAdapter(null);
    }

    @Override
    public int getCurrentItem() {
        return getAdapter() == null && mClosedAt >= 0 ? mClosedAt : super.getCurrentItem();
    }

    private final class PageAdapter extends PagerAdapter {
        private final Document mDoc;

        PageAdapter(Document doc) {
            mDoc = doc;
        }

        @Override
        public int getCount() {
            return mDoc.GetPageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Context context = container.getContext();
            final FrameLayout page = new FrameLayout(context);
            page.setBackgroundColor(Color.WHITE);
            int width = container.getWidth();
            if (width <= 0) {
                width = context.getResources().getDisplayMetrics().widthPixels;
            }
            final Bitmap bitmap = mDoc.RenderPage(position, width);
            if (bitmap != null) {
                final ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageBitmap(bitmap);
                page.addView(image, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                final TextView number = new TextView(context);
                number.setTextColor(Color.DKGRAY);
                number.setText((position + 1) + " / " + getCount());
                page.addView(number, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
            }
            page.setTag(bitmap);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final View page = (View) object;
            container.removeView(page);
            final Object bitmap = page.getTag();
            if (bitmap instanceof Bitmap) {
                ((ViewGroup) page).removeAllViews();
                ((Bitmap) bitmap).recycle();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
