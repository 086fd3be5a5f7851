/*
 * Blurs a bitmap in place with the RenderScript blur intrinsic. One RenderScript context is
 * created per helper at construction and reused by every blur call.
 */
package app.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.IntRange;

public class BlurHelper {
    private RenderScript renderScript;
    public BlurHelper(Context context) {
        renderScript = RenderScript.create(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blur(@IntRange(from = 1, to = 25) int blurRadius, Bitmap src) {
        Allocation in = Allocation.createFromBitmap(renderScript, src);
        // The output allocation copies the input's type, so both share the bitmap's size and
        // element.
        Allocation out = Allocation.createTyped(renderScript, in.getType());

        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        scriptIntrinsicBlur.setRadius(blurRadius);
        scriptIntrinsicBlur.setInput(in);
        scriptIntrinsicBlur.forEach(out);
        // The blurred pixels are written back into src, so the caller's bitmap is changed and the
        // same object is returned.
        out.copyTo(src);

        return src;
    }
}
