/*
 * Blurs a bitmap in place with RenderScript's ScriptIntrinsicBlur: the pixels are copied into an
 * allocation, blurred into a second allocation of the same type, and copied back, and the same
 * bitmap object is returned. The RenderScript context, both allocations and the script are
 * destroyed in the finally block whether or not the blur succeeds.
 */
package pl.evdedex.publio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BluarCompat {


    public static Bitmap blur(Context context , Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            renderScript = RenderScript.create(context);

            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());

            input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(renderScript, input.getType());

            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));



            blur.setInput(input);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25 and throws for other values,
            // so callers pick another blur for larger ones.
            blur.setRadius(radius);
            blur.forEach(output);

            output.copyTo(bitmap);

            return bitmap;
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }

            if (input != null) {
                input.destroy();
            }

            if (output != null) {
                output.destroy();
            }

            if (blur != null) {
                blur.destroy();
            }
        }
    }
}
