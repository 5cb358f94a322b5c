/*
 * Binds the favorite fragment's fields to views found in the inflated layout and wires the select
 * and delete buttons to its onClick. The constructor fills every field. unbind reverses that once,
 * nulling the fields and detaching both click listeners, and a second call throws.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class DAppFavoriteFragment_ViewBinding implements Unbinder {
    private DAppFavoriteFragment target;

    /**
     * The two button views are kept so unbind can clear their listeners after the fragment's
     * fields are nulled.
     */
    private View btnSelectView;
    private View btnDelView;

    public DAppFavoriteFragment_ViewBinding(final DAppFavoriteFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from the layout, so a layout that drops one of these ids fails here at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
        btnSelectView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable step posted
        // after the previous click has run, so a fast double tap on select-all does not toggle
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
        btnDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
        target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayout.class);
        target.noNetView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'noNetView'", NoNetView.class);
        target.holderView = Utils.findRequiredViewAsType(source, R.id.rc_holder_list, "field 'holderView'", ImageView.class);
        target.noDataView = Utils.findRequiredView(source, R.id.ll_no_data, "field 'noDataView'");
        target.noDataText = Utils.findRequiredViewAsType(source,R.id.no_data_text,"field 'noDataText'", TextView.class);
    }

    @Override
    public void unbind() {
        DAppFavoriteFragment target = this.target;
        // target doubles as the bound flag; it is cleared first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSelect = null;
        target.btnDel = null;
        target.layoutEdit = null;
        target.rcFrame = null;
        target.noNetView = null;
        target.holderView = null;
        target.noDataView = null;
        target.noDataText = null;

        // Clearing the listeners drops the anonymous classes' references to the fragment.
        btnSelectView.setOnClickListener(null);
        btnSelectView = null;
        btnDelView.setOnClickListener(null);
        btnDelView = null;
    }
}
