// Stand-in for the Umeng share and third-party sign-in SDK (com.umeng.socialize): no platform client is rebuilt.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String mImageUrl;

    public UMImage(Context context, String imageUrl) {
        mImageUrl = imageUrl;
    }
}
