/*
 * Finds the cancle and save layouts of a GalleryWindow by id and assigns them to its fields,
 * throwing if either id is missing. unbind nulls both fields.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class GalleryWindow_ViewBinding implements Unbinder {

    private GalleryWindow target;

    public GalleryWindow_ViewBinding(GalleryWindow target, View source) {
        this.target = target;

        target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'",
            RelativeLayout.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'",
            RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GalleryWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target makes any later unbind throw rather than run twice.
        this.target = null;

        target.cancle = null;
        target.save = null;
    }
}
