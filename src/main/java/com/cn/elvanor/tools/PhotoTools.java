package com.cn.elvanor.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照 (1011), 相册 (1022) and 裁剪 (1033); the results come back to the activity's onActivityResult.
 */
public class PhotoTools {

    public static final int TAKE_PHOTO = 1011;
    public static final int CHOOSE_PHOTO = 1022;
    public static final int CROP_PHOTO = 1033;

    /**
     * 拍照: the camera writes to the returned uri (the result intent carries no data).
     */
    public static Uri takePhoto(Activity activity) {
        File file = new File(photoDir(activity), "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, TAKE_PHOTO);
        return uri;
    }

    /**
     * 从相册选择: the picked image's uri comes back in the result's data.
     */
    public static void getImageFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * 裁剪图片 (square, 800x800); the crop is written to the returned uri.
     */
    public static Uri startPhoneZoom(Uri uri, Activity activity) {
        File file = new File(photoDir(activity), "crop_" + System.currentTimeMillis() + ".jpg");
        Uri outUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, CROP_PHOTO);
        return outUri;
    }

    /**
     * 删除图片 given as a "file://" uri (or a plain path).
     */
    public static void DeleteImage(String fileUri, Context context) {
        if (fileUri == null) {
            return;
        }
        String path = fileUri.startsWith("file://") ? Uri.parse(fileUri).getPath() : fileUri;
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }

    private static File photoDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
