package com.velrarex.wallet.business.pull;

import com.velrarex.tron_base.frame.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.tron.walletserver.StringTronUtil;

/**
 * Reports a request's result to the DApp: the result JSON is posted to the callback url the DApp
 * gave, in the background. No http(s) url, no report.
 */
public class PullResultHelper {
    /**
     * One client is shared by every report, so all reports reuse one connection pool and one
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void callBackToDApp(String url, String json) {
        // An empty url, or one that HttpUrl cannot parse as http or https, ends here and no
        // request is sent.
        HttpUrl httpUrl = StringTronUtil.isEmpty(url) ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        Request request = new Request.Builder().url(httpUrl)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed post is only logged. The DApp is not told again and the post is not
                // retried.
                LogUtils.e("callBackToDApp", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read. Closing the response frees the connection whatever
                // status the DApp answered with.
                response.close();
            }
        });
    }
}
