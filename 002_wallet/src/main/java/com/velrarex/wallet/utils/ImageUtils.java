package com.velrarex.wallet.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loading through Fresco.
 */
public class ImageUtils {
    /**
     * Loads the image at {@code url} into the view off the main thread; no url leaves it empty.
     */
    public static void imageLoad_background(SimpleDraweeView view, String url) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
