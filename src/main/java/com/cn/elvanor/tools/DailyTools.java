/*
 * Starts screens from places that share them: the strategy detail screen, optionally with a
 * scale-up animation from the tapped image, and an outside app that opens a link.
 */
package com.cn.elvanor.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

public class DailyTools {

    /**
     * 打开攻略详情 (extras "id" and "type"), growing out of the tapped image.
     */
    public static void start(Activity activity, View sharedImg, String id, String type) {
        Intent intent = Constants.screen(activity, "StrategyDetailsActivity");
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        if (sharedImg != null) {
            // The animation starts at the image's top-left corner (0,0) and covers its full width
            // and height, so the new screen grows out of the image. The options bundle is passed
            // through ActivityCompat.startActivity.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(sharedImg,
                    0, 0, sharedImg.getWidth(), sharedImg.getHeight());
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * 用浏览器打开链接
     */
    public static void startWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A Context that is not an Activity has no task to join, so startActivity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the url, the error is only logged and nothing else happens.
            e.printStackTrace();
        }
    }
}
