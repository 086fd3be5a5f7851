/*
 * Turns images from content Uris, file paths, Base64 text or existing Bitmaps into downsampled
 * Bitmaps or in-memory JPEG streams. Uri reads go through decodeSampled, which opens the Uri twice
 * and decodes the second stream with a fixed inSampleSize; openSampledStream then re-encodes that
 * Bitmap via compressToStream. File reads instead derive the sample size from a target size with
 * calculateInSampleSize. The two static defaults feed every convenience overload.
 */
package com.zaltano.framework.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * JPEG quality for the default overloads; Bitmap.compress takes 0 to 100, higher meaning
     * larger, sharper output.
     */
    private static int defaultQuality = 70;

    /**
     * Sample size for openScaledStream and decodeUri: 4 keeps every fourth pixel each way, so a
     * 4000x3000 source decodes to 1000x750.
     */
    private static int defaultSampleSize = 4;

    public static ByteArrayInputStream compressToStream(Bitmap bitmap, int quality) throws FileNotFoundException,
            IOException {
        // The whole JPEG is encoded into memory first, so the returned stream can be read from its
        // start independently of the Bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        baos.close();
        return bais;
    }

    public static ByteArrayInputStream compressToDefaultStream(Bitmap bitmap) throws FileNotFoundException, IOException {
        return compressToStream(bitmap, defaultQuality);
    }

    /**
     * 依据默认采样率打开流，返回数据是经过压缩的Bitmap数据
     */
    public static ByteArrayInputStream openScaledStream(ContentResolver resolver, Uri uri) throws FileNotFoundException,
            IOException {
        return openSampledStream(resolver, uri, defaultSampleSize);
    }

    /**
     * 依据采样率打开流,返回数据是经过压缩的Bitmap数据
     */
    public static ByteArrayInputStream openSampledStream(ContentResolver resolver, Uri uri, int sampleSize) throws FileNotFoundException,
            IOException {
        Bitmap bitmap = decodeSampled(resolver, uri, sampleSize);
        // BitmapFactory returns null for undecodable data; that becomes an IOException here
        // instead of reaching compress.
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        return compressToDefaultStream(bitmap);
    }

    /**
     * 依据采样率打开文件,返回数据是按采样率缩小的Bitmap数据
     */
    public static Bitmap decodeSampled(ContentResolver resolver, Uri uri, int sampleSize) throws FileNotFoundException,
            IOException {
        // Throws FileNotFoundException if the Uri cannot be opened; this stream is used up by the
        // bounds-only decode below.
        InputStream fis = resolver.openInputStream(uri);
        BitmapFactory.Options optionsTmp = new BitmapFactory.Options();
        optionsTmp.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(fis, null, optionsTmp);
        fis.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // A fresh stream is needed because the first one was already read; the result is null when
        // the content is not a decodable image.
        fis = resolver.openInputStream(uri);
        Bitmap result = BitmapFactory.decodeStream(fis, null, options);
        fis.close();

        return result;
    }

    /**
     * 依据默认采样率进行文件读取。 返回数据是按采样率缩小的Bitmap数据
     */
    public static Bitmap decodeUri(ContentResolver resolver, Uri uri) throws FileNotFoundException, IOException {
        return decodeSampled(resolver, uri, defaultSampleSize);
    }

    /**
     * 重新压缩Bitmap.依据指定的压缩率打开文件.
     */
    public static Bitmap recompressBitmap(Bitmap bitmap, int quality) throws FileNotFoundException, IOException {
        // JPEG round trip: the result keeps the input's pixel size but carries compression loss
        // and has no alpha channel.
        ByteArrayInputStream fis = compressToStream(bitmap, quality);
        Bitmap tmpBitmap = null;
        tmpBitmap = BitmapFactory.decodeStream(fis, null, null);
        fis.close();
        return tmpBitmap;
    }

    /**
     * 依据默认压缩率重新压缩Bitmap
     */
    public static Bitmap recompressDefaultBitmap(Bitmap bitmap) throws FileNotFoundException, IOException {
        return recompressBitmap(bitmap, defaultQuality);
    }

    /**
     * 得到采样数.
     * <p/>
     * 1.通过{@link BitmapFactory}读取图片(使用{@link BitmapFactory.Options#inJustDecodeBounds}参数来读取原始的数据)
     * <br>
     * 2.然后把{@link BitmapFactory.Options},{@link BitmapFactory.Options#outWidth},
     * {@link BitmapFactory.Options#outHeight}参数传递给本方法,获得采样数.
     * <br>
     * 3.最后将{@link BitmapFactory.Options#inJustDecodeBounds}设置为false,然后再次解码读取图片.
     *
     * @param options   {@link BitmapFactory.Options}
     * @param reqWidth  需要的{@link BitmapFactory.Options#outWidth}
     * @param reqHeight 需要的{@link BitmapFactory.Options#outHeight}
     * @return 采样数
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Sampling happens only when the source exceeds the request in either direction; otherwise
        // 1 keeps full size. Example: height 1000 and width 800 with reqHeight 300 and reqWidth
        // 200 give heightRatio round(3.33) = 3 and widthRatio 4, so 3 is returned.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // Bitmap; the flag is cleared before the real decode.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        // Decode bitmap with inSampleSize set
        Bitmap result = BitmapFactory.decodeFile(filePath, options);
        return result;
    }

    /**
     * 解码Base64图片
     *
     * @param code base64编码的图片
     * @return bitmap 失败返回null
     */
    public static Bitmap decodeBase64(String code) {
        Bitmap bitmap = null;
        try {
            // Bad Base64 throws IllegalArgumentException and undecodable bytes give null from
            // decodeByteArray; either way the method returns null.
            byte[] bitmapArray = Base64.decode(code, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
