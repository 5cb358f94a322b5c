package com.velrarex.wallet.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loading through Fresco.
 */
public class ImageUtils {
    /**
     * Loads the image at {@code url} into the view off the main thread; no url leaves it empty.
     */
    public static void imageLoad_background(SimpleDraweeView view, String url) {
        // An empty url becomes null, which clears the view rather than parsing an empty uri.
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * Shows the image at the uri cut to a circle.
     */
    public static void loadAsCircle(SimpleDraweeView view, String uri) {
        // The rounding stays on the view's hierarchy, so later images shown in this view are
        // circles too.
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        view.setImageURI(uri);
    }

    /**
     * Shows the app's own image cut to a circle.
     */
    public static void loadAsCircleResource(SimpleDraweeView view, int resId) {
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        view.setActualImageResource(resId);
    }
}
