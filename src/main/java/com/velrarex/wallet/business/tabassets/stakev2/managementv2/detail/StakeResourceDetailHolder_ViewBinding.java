/*
 * Connects a stake resource detail row's layout to its holder. The constructor looks up five
 * TextViews in the source view by id and stores them in the holder's fields. unbind releases them
 * and may run only once per binding.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class StakeResourceDetailHolder_ViewBinding implements Unbinder {
    private StakeResourceDetailHolder target;

    public StakeResourceDetailHolder_ViewBinding(StakeResourceDetailHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView, naming
        // the field in its message.
        target.tvDeadLineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadLineTime'", TextView.class);
        target.tvReclaim = Utils.findRequiredViewAsType(source, R.id.tv_resource_reclaim, "field 'tvReclaim'", TextView.class);
        target.tvResourceAmount = Utils.findRequiredViewAsType(source, R.id.tv_resource_amount, "field 'tvResourceAmount'", TextView.class);
        target.tvResourceToTrx = Utils.findRequiredViewAsType(source, R.id.tv_resource_to_trx, "field 'tvResourceToTrx'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiver'", TextView.class);
    }

    @Override
    public void unbind() {
        StakeResourceDetailHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the holder drop its references to the layout's views.
        target.tvDeadLineTime = null;
        target.tvReclaim = null;
        target.tvResourceAmount = null;
        target.tvResourceToTrx = null;
        target.tvReceiver = null;
    }
}
