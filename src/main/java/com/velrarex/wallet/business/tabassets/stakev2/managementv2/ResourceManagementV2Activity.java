/*
 * Opens resource management on the tab the caller chooses and shows that tab's label. start puts
 * the tab into the intent and adds a new-task flag when the context is not an activity.
 * processData reads the tab back, with energy as the default.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/**
 * Resource management, opened on a tab: 0 energy, 1 bandwidth.
 */
public class ResourceManagementV2Activity extends BaseActivity<EmptyPresenter, EmptyModel> {
    public static final String TAB = "tab";

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, ResourceManagementV2Activity.class);
        intent.putExtra(TAB, tab);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_resource_management_v2, 1);
        setHeaderBar(getString(R.string.resource_management));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        // Any value other than 1, including a missing extra (default 0), shows energy; a tab of 2,
        // for example, also reads as energy.
        int tab = getIntent().getIntExtra(TAB, 0);
        ((TextView) findViewById(R.id.tv_resource_tab)).setText(tab == 1 ? R.string.bandwidth : R.string.energy);
    }
}
