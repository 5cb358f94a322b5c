package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.NameAddressExtraBean;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailForMeOutput;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailOutput;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * The resource an address delegated to others (paged by timestamp) or that others delegated to
 * it, with the names of the addresses the user knows.
 */
public interface StakeManageDetailContract {

    /**
     * Callbacks for the detail screen; rows of both lists share one row type.
     */
    interface View extends BaseView {
        /**
         * Keyed by address string. The presenter sends an empty map when the lookup fails, so rows
         * then show bare addresses.
         */
        void onAddressNames(HashMap<String, NameAddressExtraBean> names);

        /** A page of delegations; first when it starts the list. */
        void onDelegations(List<StakeResourceDetailOutput.DataBean> rows, boolean first, boolean hasMore);

        /**
         * first is the same flag the failed request would have passed to onDelegations.
         */
        void onLoadFail(boolean first);
    }

    interface Model extends BaseModel {
        /**
         * Timestamp 0 asks for the first page; the presenter always passes reverse as true.
         */
        Observable<StakeResourceDetailOutput> getStakeResourceForOther(String address, int type, boolean reverse, long timestamp);

        /**
         * The presenter passes stakeType 2; this list is not paged.
         */
        Observable<StakeResourceDetailForMeOutput> getStakeResourceForMe(String address, int type, int stakeType);

        Observable<HashMap<String, NameAddressExtraBean>> getAllAddress();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getAllAddress();

        /** The first page (timestamp 0) or the one after the row with this timestamp. */
        abstract void getForOther(String address, int type, long timestamp);

        abstract void getForMe(String address, int type);
    }
}
