package com.velrarex.wallet.net;

import com.velrarex.wallet.bean.RiskAccountOutput;
import com.velrarex.wallet.bean.dapp.DappClassfyBean;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.bean.dapp.DappHotBean;
import com.velrarex.wallet.bean.dapp.DappListBean;
import com.velrarex.wallet.bean.dapp.DappProjectIOutput;
import com.velrarex.wallet.bean.dapp.DappOutput;
import com.velrarex.wallet.bean.dapp.DappRecommendOutput;
import com.velrarex.wallet.bean.dapp.DeletHistoryRequest;
import com.velrarex.wallet.bean.dapp.DeletHistoryResponse;
import com.velrarex.wallet.bean.dapp.DappToMainFeeResponse;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.bean.nft.NftItemInfoOutput;
import com.velrarex.wallet.bean.token.TransactionInfoBean;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.sdk.bean.VerifySdkOutput;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailForMeOutput;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailOutput;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend, on the base URL that IRequest gives.
 */
public interface HttpAPI {

    /**
     * Every path here has no leading slash, so Retrofit appends it to the base URL's own path; a
     * leading slash would resolve it from the host root instead. Each call is a cold Observable:
     * nothing is sent until it is subscribed, and each subscription sends the request again. This
     * one gives the DApp categories; their ids are the classify_id that getDappList takes.
     */
    @GET("api/dapp/classify")
    Observable<List<DappClassfyBean>> getDappClassify();

    /**
     * Page {@code page} (from 1) of {@code pageSize} DApps in category {@code id}; -1 is every category.
     */
    @GET("api/dapp/list")
    Observable<DappListBean> getDappList(@Query("page") int page, @Query("classify_id") int id, @Query("page_size") int pageSize);

    /**
     * Unlike getDappList, takes no page or category, so the whole list comes back in one response.
     */
    @GET("api/dapp/all")
    Observable<DappListBean> getAllDappList();

    /** The witnesses (super representatives) with their votes, APR and rank. */
    @GET("api/vote/witness")
    Observable<WitnessOutput> getWitnessList();

    /** Whether the address has a vote reward to claim. */
    @GET("api/vote/reward")
    Observable<RewardOutput> canReward(@Query("address") String address);

    /** A broadcast transaction's record: block, whether it is confirmed and its result. */
    @GET("api/transaction-info")
    Observable<TransactionInfoBean> getTrasactionInfo(@Query("hash") String hash);

    /** The DApp project whose home url is {@code url}, as the wallet at {@code address} sees it. */
    @GET("api/dapp/project")
    Observable<DappProjectIOutput> getProjectInfo(@Query("url") String url, @Query("address") String address);

    /**
     * One page of the resource (0 bandwidth, 1 energy) the address delegated to others: newest
     * first when reverse, after the row with this timestamp (0: from the start).
     */
    @GET("api/stake/delegate/other")
    Observable<StakeResourceDetailOutput> getDelegateForOther(@Query("address") String address, @Query("type") int type,
                                                              @Query("reverse") boolean reverse, @Query("timestamp") long timestamp);

    /** The resource others delegated to the address, of the stake kind (2: stake 2.0). */
    @GET("api/stake/delegate/me")
    Observable<StakeResourceDetailForMeOutput> getDelegateForMe(@Query("address") String address, @Query("type") int type,
                                                                @Query("stake_type") int stakeType);

    /** The fee, in sun, of moving an asset from the DApp chain to the main chain. */
    @GET("api/sidechain/fee")
    Observable<DappToMainFeeResponse> getDappToMainFee();
    /** Checks an app that calls the wallet's SDK (a VerifySdkInput as JSON) against the registered apps. */
    @POST("api/sdk/verify")
    Observable<VerifySdkOutput> requestSdkVerfiy(@Body RequestBody body);

    /** Records a DApp payment made through the SDK. */
    @POST("api/dapp/record")
    Observable<Object> addDappRecord(@Body RequestBody body);

    /** Whether the address is a known scam. */
    @GET("api/address/risk")
    Observable<RiskAccountOutput> getAddressRisk(@Query("address") String address);

    /** One NFT (assetId) of the collection at contractAddress, as the wallet at walletAddress sees it. */
    @GET("api/nft/collection_info")
    Observable<NftItemInfoOutput> getCollectionInfo(@Query("address") String walletAddress,
                                                   @Query("contract") String contractAddress,
                                                   @Query("asset_id") String assetId);

    /** The balances of the addresses given as a JSON array. */
    @POST("api/wallet/account_infos")
    Observable<List<DappOutput>> getAccountInfos(@Body RequestBody body);

    /** Page {@code pageNum} (from 1) of the DApps the address visited, latest first, as the server kept them. */
    @GET("api/dapp/history")
    Observable<DappHistoryBean> getDappHistoryList(@Query("address") String address, @Query("page") int pageNum, @Query("page_size") int pageSize);

    /** Deletes the address's history entries whose ids are listed (comma-separated) in the request. */
    @POST("api/dapp/history/delete")
    Observable<DeletHistoryResponse> deletDappHistory(@Body DeletHistoryRequest request);

    /** The DApp recommended to the owner in the language ("zh" or "en"); check "0" while the owner has not seen it. */
    @GET("api/dapp/recommend")
    Observable<DappRecommendOutput> getDappRecommend(@Query("language") String language, @Query("owner") String owner);

    /** Records that the owner has seen the recommendation. */
    @POST("api/dapp/recommend/state")
    Observable<Object> updateRecommendState(@Query("owner") String owner, @Query("id") String recommendId);

    /** The words most searched for DApps. */
    @GET("api/dapp/hot")
    Observable<DappHotBean> getDappHotList();

    /** The tokens that can be swapped, each with its TRX pool. */
    @GET("api/swap/whitelist")
    Observable<SwapWhiteListOutput> getWhiteListTokens();
}
