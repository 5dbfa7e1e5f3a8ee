/*
 * Decodes image files at a power-of-two sample size that still covers a requested width and
 * height, and writes bitmaps out as JPEG files in the app's cache directory.
 * decodeSampledBitmapFromFile reads the image bounds first, passes them to calculateInSampleSize,
 * and then decodes the pixels. saveFile works on its own.
 */
package com.cn.elvanor.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cn.elvanor.config.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 按目标尺寸采样解码图片 (no bigger than needed for reqWidth x reqHeight).
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: decodeFile fills outWidth and outHeight without allocating pixels, so
        // the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay at or above the
     * request. Example: a 4000x3000 image for 1000x750 has halves 2000x1500; 1 becomes 2, 2
     * becomes 4 (1000>=1000, 750>=750), and then 750/4 is below 750, so the result is 4 and the
     * decode is 1000x750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 保存图片 as a JPEG of that name in the app's cache folder, ready to upload.
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        // Uses the external cache first and falls back to the internal cache when
        // getExternalCacheDir returns null because external storage is unavailable.
        File dir = AppContext.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = AppContext.getInstance().getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // An existing file with the same name is truncated and overwritten.
        FileOutputStream bos = new FileOutputStream(file);
        try {
            // JPEG at quality 80 of 100. The finally block closes the stream even if compress or
            // flush throws, and the exception then reaches the caller.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return file;
    }
}
