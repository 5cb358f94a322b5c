/*
 * Looks up the four image views of a placeholder row holder by id in the inflated row and stores
 * them in the holder's fields. unbind later nulls those fields, and the holder cannot be unbound
 * twice.
 */
package com.velrarex.wallet.customview.placeholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class AssetsPlaceHolderRecyclerView$PlaceHolderVH_ViewBinding implements Unbinder {
    private AssetsPlaceHolderRecyclerView.PlaceHolderVH target;

    public AssetsPlaceHolderRecyclerView$PlaceHolderVH_ViewBinding(AssetsPlaceHolderRecyclerView.PlaceHolderVH target, View source) {
        this.target = target;
        
        // Each lookup throws with the quoted field name if the id is absent from the row layout,
        // so a renamed id fails when the holder is created rather than later.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        AssetsPlaceHolderRecyclerView.PlaceHolderVH target = this.target;
        // target is nulled on the first unbind, so a second call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.iv1 = null;
        target.iv2 = null;
        target.iv11 = null;
        target.ivLogo = null;
    }
}
