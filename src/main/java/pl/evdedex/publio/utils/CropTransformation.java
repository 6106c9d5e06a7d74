/*
 * A Glide bitmap transformation that scales the source to cover the requested output size and
 * crops the overflow, with CropType choosing which part stays visible. transform reuses a pooled
 * bitmap of the output size when one is available, otherwise it creates one. It scales by the
 * larger of the two axis ratios and asks getLeft and getTop for the offset of the scaled image
 * inside the output. Anything drawn outside the canvas is clipped away.
 */
package pl.evdedex.publio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class CropTransformation implements Transformation<Bitmap> {

    public enum CropType {
        TOP,
        CENTER,
        BOTTOM,
        TOP_LEFT,
        TOP_RIGHT,
        CENTER_LEFT,
        CENTER_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    private BitmapPool mBitmapPool;
    /**
     * CENTER is only the field's initial value; every constructor overwrites it with the crop type
     * it receives.
     */
    private CropType mCropType = CropType.CENTER;

    public CropTransformation(BitmapPool pool, CropType cropType) {
        mBitmapPool = pool;
        mCropType = cropType;
    }

    public CropTransformation(Context context) {
        this(Glide.get(context).getBitmapPool(), CropType.CENTER);
    }

    public CropTransformation(Context context, CropType cropType) {
        this(Glide.get(context).getBitmapPool(), cropType);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        // A bitmap's config can be null, so ARGB_8888 is used as the fallback for the output
        // bitmap.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = mBitmapPool.get(outWidth, outHeight, config);

        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, config);
        }

        // The larger ratio makes the scaled image cover both output dimensions. Example: a 200x100
        // source into a 100x100 output gives ratios 0.5 and 1.0, so scale is 1.0 and the scaled
        // size is 200x100. For CENTER, left = (100-200)/2 = -50 and top = -(100-100)/2 = 0, so the
        // middle half of the width shows.
        float scale = Math.max((float) outWidth / source.getWidth(), (float) outHeight / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = getLeft(scaledWidth, outWidth);
        float top = getTop(scaledHeight, outHeight);
        RectF dest = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, null, dest, null);

        // Wraps the result together with the pool so Glide can return the bitmap to the pool when
        // the resource is released.
        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {}

    private float getLeft(final float scaledWidth, final int outWidth) {

        float left;

        switch (mCropType) {

            case CENTER:
            case TOP:
            case BOTTOM:
                // Because scaledWidth is at least outWidth, this offset is zero or negative and
                // centres the image horizontally.
                left = (outWidth - scaledWidth) / 2;
                break;

            case TOP_LEFT:
            case CENTER_LEFT:
            case BOTTOM_LEFT:
                left = 0;
                break;

            case TOP_RIGHT:
            case CENTER_RIGHT:
            case BOTTOM_RIGHT:
                // Aligns the right edge of the scaled image with the right edge of the output.
                left = outWidth - scaledWidth;
                break;

            default:
                left = 0;
        }

        return left;
    }

    private float getTop(final float scaledHeight, final int outHeight) {

        float top;

        switch (mCropType) {

            case TOP_LEFT:
            case TOP:
            case TOP_RIGHT:
                top = 0;
                break;

            case BOTTOM_RIGHT:
            case BOTTOM:
            case BOTTOM_LEFT:
                top = outHeight - scaledHeight;
                break;

            // Covers CENTER, CENTER_LEFT and CENTER_RIGHT, which are centred vertically.
            default:
                top = (outHeight - scaledHeight) / 2;
        }

        return top;
    }
}
