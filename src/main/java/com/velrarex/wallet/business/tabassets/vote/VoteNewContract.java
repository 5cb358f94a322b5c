/*
 * Declares the contracts for the vote screen. The model returns Rx streams for the witness list
 * and for the reward status of an address. The presenter loads account data and keeps track of the
 * address in use. The view receives the loaded account and the refresh and address-change
 * callbacks.
 */
package com.velrarex.wallet.business.tabassets.vote;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

import io.reactivex.Observable;

import org.tron.protos.Protocol;

public interface VoteNewContract {
   public interface Model extends BaseModel {

       Observable<WitnessOutput> getWitnessList();

       Observable<RewardOutput> canReward(String address);
   }
   abstract class Presenter extends BasePresenter<Model,View> {

       public abstract void getData();

       public abstract void init();

       public abstract boolean isFirstEnter();

       /**
        * The presenter only reacts to result code 3001 with an extra carrying the new address;
        * other results are ignored.
        */
       public abstract void onActivityResult(int requestCode, int resultCode, Intent data) ;

       public abstract String getCurrentAddress() ;

   }
    interface View extends BaseView {

        void onGetAccount(Protocol.Account account);

        Fragment getContentView();

        PtrHTFrameLayout getFrameLayout();

        void hideRefresh();

        /**
         * Called before the account is reloaded for the new address, so the view can update the
         * address it shows.
         */
        void onRefreshAddressChanged(String address);

        void onRefresh();
    }
}
