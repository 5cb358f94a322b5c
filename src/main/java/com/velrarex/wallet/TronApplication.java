package com.velrarex.wallet;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.business.sdk.bean.SdkCache;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: sets up the app context and image loading, and caches the verified SDK callers
 * by package name.
 */
public class TronApplication extends Application {
  /**
   * A process-wide HashMap keyed by package name that lives as long as the process.
   */
  public static Map<String, SdkCache> SDK_CACHE_MAPPING = new HashMap<>();

  @Override
  public void onCreate() {
    super.onCreate();
    // Runs first so later code that reads AppContextUtil gets a context. Fresco must be ready
    // before any SimpleDraweeView is inflated.
    AppContextUtil.init(this);
    Fresco.initialize(this);
  }
}
