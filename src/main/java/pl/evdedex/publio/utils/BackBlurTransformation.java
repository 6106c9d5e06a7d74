/*
 * Glide transformation that draws the source, scaled to fit and centred, into an output of
 * outWidth/mSampling by outHeight/mSampling pixels. When the aspect ratios differ, the source is
 * first drawn scaled to cover the output, centred and cropped, and then blurred to fill the empty
 * bars; the fitted copy is drawn over it. The output bitmap is taken from the Glide pool when one
 * matches, and the returned resource hands it back to the pool.
 */
package pl.evdedex.publio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class BackBlurTransformation implements Transformation<Bitmap> {

    private final BitmapPool mBitmapPool;

    /**
     * Values up to 25 use BluarCompat and larger ones use FastBlur; constructors that omit the
     * radius use 25.
     */
    private final int mRadius;
    /**
     * Integer divisor applied to both output sides: 2 turns 201 into 100, and zero makes transform
     * throw ArithmeticException.
     */
    private final int mSampling;
    private final Context mContext;

    public BackBlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public BackBlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, 25);
    }

    public BackBlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context ,pool, radius, 1);
    }

    public BackBlurTransformation(Context context, int radius) {
        this(context, radius, 1);
    }

    public BackBlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BackBlurTransformation(Context context, BitmapPool pool, int radius,
                                  int sampling) {
        mContext = context;

        mBitmapPool = pool;

        mRadius = radius;
        mSampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = outWidth / mSampling;
        int height = outHeight / mSampling;

        Bitmap bitmap1 = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap1 == null) {
            bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float scaleX = width / (float) source.getWidth();
        float scaleY = height / (float) source.getHeight();

        // when the aspect ratios differ, fill the background with a blurred, cropped copy first
        if (scaleX != scaleY) {
            // Covering scale: a 100x100 source into a 200x100 output gives scaleX 2 and scaleY 1,
            // so it is drawn at 200x200 with top -50, cropping 50 px above and below.
            float maxScale = Math.max(scaleX, scaleY);
            RectF rectF = getCenterRect(source.getWidth(), source.getHeight(), maxScale, width, height);

            Canvas canvas = new Canvas(bitmap1);
            canvas.drawBitmap(source, null, rectF, paint);

            // ScriptIntrinsicBlur only takes radii up to 25.
            if (mRadius > 25) {
                bitmap1 = FastBlur.blur(bitmap1, mRadius, true);
            } else {
                bitmap1 = BluarCompat.blur(mContext, bitmap1, mRadius);
            }
        }
        // Fitting scale: in the same example the source is drawn at 100x100 with left 50 and top
        // 0, over the blurred layer.
        float minScale = Math.min(scaleX, scaleY);
        RectF rectF = getCenterRect(source.getWidth(), source.getHeight(), minScale, width, height);
        Canvas canvas = new Canvas(bitmap1);
        canvas.drawBitmap(source, null, rectF, paint);
        return BitmapResource.obtain(bitmap1, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }


    /**
     * The offsets come out negative when the scaled image is larger than the area, which crops it
     * evenly on both sides.
     */
    private RectF getCenterRect(float imgWidth, float imgHeight, float scale,int width,int height){
        float scaleWidth = imgWidth*scale;
        float scaleHeight = imgHeight*scale;
        float left = getLeft(scaleWidth,width);
        float top = getTop(scaleHeight,height);
        return new RectF(left,top,left+scaleWidth,top+scaleHeight);
    }

    private float getLeft(float scaleWidth,int width){
        return (width-scaleWidth)/2;
    }

    private float getTop(float scaleHeight,int height){
        return (height-scaleHeight)/2;
    }
}
