// Stand-in for the Umeng share and third-party sign-in SDK (com.umeng.socialize): no platform client is rebuilt.
// The share board is a plain list dialog of the display list; a share is reported as done (onStart, onResult).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Collects share settings through chained setters; unlike Umeng, open shows a plain list dialog
 * instead of Umeng's share board, and share reaches no platform client.
 */
public class ShareAction {
    private Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private ShareBoardlistener mBoardListener;
    private UMWeb mMedia;
    private String mText;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mCallback = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        final SnsPlatform[] platforms = new SnsPlatform[mDisplayList.length];
        String[] words = new String[mDisplayList.length];
        for (int i = 0; i < mDisplayList.length; i++) {
            platforms[i] = mDisplayList[i].toSnsPlatform();
            words[i] = platforms[i].mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBoardListener != null) {
                            mBoardListener.onclick(platforms[which], platforms[which].mPlatform);
                        }
                    }
                });
        if (config == null || config.getCancelButtonVisibility()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * Calls onStart then onResult at once with no share made, where Umeng reports the platform's
     * real outcome.
     */
    public void share() {
        if (mCallback != null) {
            mCallback.onStart(mPlatform);
            mCallback.onResult(mPlatform);
        }
    }
}
