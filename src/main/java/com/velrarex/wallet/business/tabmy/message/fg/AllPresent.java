/*
 * Presenter for one message tab. It builds a local list of sample MessageBean entries based on the
 * tab state and shows them through MessageAdapter. setUp must run first, because it creates the
 * adapter, the pull-to-refresh handler, the load-more helper and the item click handler that later
 * calls use. allList, messageAdapter and the allStart paging offset are shared by getData,
 * onRefresh, the load-more listener and the ICallback methods.
 */
package com.velrarex.wallet.business.tabmy.message.fg;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.MessageAdapter;
import com.velrarex.wallet.bean.MessageBean;
import com.velrarex.wallet.customview.RecyclerViewUtil;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.tron.common.utils.MessageUtils;
import org.tron.net.WalletUtils;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

public class AllPresent extends AllContract.Presenter implements ICallback<MessageBean> {

    private String address;

    /**
     * allStart is the offset of the next page, which grows by limit on each load-more. allTotal is
     * the upper bound it is compared against.
     */
    private int allStart;
    private int allTotal;
    private Wallet mSelectedWallet;

    private RecyclerViewUtil recyclerViewUtil;
    private MessageAdapter messageAdapter;
    final private String NFAll = "NFALL";
    final private String NFTRANSFER = "NFTRANSFER";
    final private String NFER = "NFER";
    final private String NFOTHER = "NFOTHER";
    /**
     * The page size that is added to allStart on each load-more.
     */
    private int limit = 20;


    private List<MessageBean> allList;
    private int state;

    @Override
    public void getData(int state) {
        // The state is stored so that refresh and load-more can rebuild the same tab without
        // taking it as an argument.
        this.state = state;
        // Builds local sample messages for the selected tab
        if (state == 1) {
            allList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                MessageBean messageBean = new MessageBean();
                messageBean.content = "You have received energy from other address (TQx7a...mPle1). Frozen amount: 100 TRX." + i;
                if (i == 0) {
                    messageBean.contractType = "TransferContract";
                }
                if (i == 1) {
                    messageBean.contractType = "FreezeBalanceContract";
                }
                if (i == 2) {
                    messageBean.contractType = "WithdrawBalanceContract";
                }
                if (i == 3) {
                    messageBean.contractType = "friend";
                    messageBean.isRead = true;
                }
                if (i == 4) {
                    messageBean.contractType = "tiyi";
                    messageBean.state = "APPROVED";
                }
                if (i == 5) {
                    messageBean.contractType = "tiyi";
                    messageBean.state = "DISAPPROVED";
                }
                if (i == 6) {
                    messageBean.contractType = "UnfreezeBalanceContract";
                }

                allList.add(messageBean);
            }
        } else if (state == 2) {
            allList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                MessageBean messageBean = new MessageBean();
                messageBean.contractType = "TransferContract";
                allList.add(messageBean);
            }
        } else if (state == 3) {
            allList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                MessageBean messageBean = new MessageBean();
                messageBean.contractType = "WithdrawBalanceContract";
                allList.add(messageBean);
            }
        } else {
            allList = new ArrayList<>();
            for (int i = 0; i < 1 ; i++) {
                MessageBean messageBean = new MessageBean();
                allList.add(messageBean);
            }
        }
        // The adapter normally already exists from setUp, so this branch only swaps in the new
        // list.
        if (messageAdapter == null) {
            mView.getRcList().setLayoutManager(new LinearLayoutManager(mView.getIContext(),
                    RecyclerView.VERTICAL, false));
            messageAdapter = new MessageAdapter(mView.getIContext(), allList, state, mView.getWalletName());
            mView.getRcList().setAdapter(messageAdapter);
        } else {
            messageAdapter.notifyData(allList);
        }
        // The list is ready at once, so the loading page is dismissed in the same call.
        mView.dismissLoadingPage();
    }

    @Override
    protected void onStart() {
    }

    @Override
    public void setUp(int state) {

        // The adapter starts on an empty list, so nothing shows until getData supplies entries.
        allList = new ArrayList<>();

        mView.getRcList().setLayoutManager(new LinearLayoutManager(mView.getIContext(),
                RecyclerView.VERTICAL, false));
        messageAdapter = new MessageAdapter(mView.getIContext(), allList, state, mView.getWalletName());
        mView.getRcList().setAdapter(messageAdapter);

        // The address comes from the wallet looked up by name. If no wallet matches, address keeps
        // its previous value.
        Wallet wallet = WalletUtils.getWallet(mView.getWalletName());
        if (wallet != null) {
            address = wallet.getAddress();
        }
        // Paging always starts at the first page after setup.
        allStart = 0;
        mView.getRcFrame().setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the RecyclerView itself can no longer scroll
                // up, meaning it is at the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mView.getRcList(), header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                onRefresh();
            }
        });

        recyclerViewUtil = new RecyclerViewUtil(mView.getRcList());
        recyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
            }

            @Override
            public void onLoadMore() {
                // Load-more is switched off first, so further scroll events can't fire it again.
                // onRefresh and onResponse switch it back on.
                recyclerViewUtil.setLoadMoreEnable(false);
                // For example, allStart 20 and allTotal 45 passes, so allStart becomes 40 and the
                // list is rebuilt. allStart 40 and allTotal 40 shows the toast and stops.
                if (allStart >= allTotal) {
                    // 全部加载完 以后
                    Toast.makeText(mView.getIContext(), StringTronUtil.getResString(R.string.already_down), Toast.LENGTH_SHORT).show();
                    return;
                }
                allStart = allStart + limit;
                getData(state);
            }
        });

        messageAdapter.setmItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // allList is read at click time, so the position indexes the most recently built
                // list.
                MessageBean messageBean = allList.get(position);
                MessageUtils.start(mView.getIContext(), messageBean);
            }
        });
    }

    /**
     * Also called by the refresh handler installed in setUp. It needs recyclerViewUtil from setUp.
     */
    public void onRefresh() {
        // Refresh goes back to the first page and allows load-more again; the list is built at
        // once, so the pull ends here.
        allStart = 0;
        recyclerViewUtil.setLoadMoreEnable(true);
        getData(state);
        mView.getRcFrame().refreshComplete();
    }

    @Override
    public void onResponse(String type, MessageBean data) {
        //刷新成功
        mView.dismissLoadingPage();
        mView.getRcFrame().refreshComplete();

        if (messageAdapter == null) {
            mView.getRcList().setLayoutManager(new LinearLayoutManager(mView.getIContext(),
                    RecyclerView.VERTICAL, false));
            messageAdapter = new MessageAdapter(mView.getIContext(), allList, state, mView.getWalletName());
            mView.getRcList().setAdapter(messageAdapter);
        } else {
            messageAdapter.notifyData(allList);
        }
        // Re-arms load-more, which the listener had disabled.
        recyclerViewUtil.setLoadMoreEnable(true);
    }


    @Override
    public void onFailure(String type, String error) {
        //刷新异常
        mView.dismissLoadingPage();
        mView.showErrorPage();
        mView.getRcFrame().refreshComplete();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription is handed to mRxManager.
        mRxManager.add(disposable);
    }
}
