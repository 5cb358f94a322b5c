/*
 * Abstract callback that receives JSON parsing failures and I/O failures through separate handler
 * methods.
 */
package com.velrarex.wallet.customview.countrypicker;

import java.io.IOException;

import org.json.JSONException;

public abstract class ExceptionCallback {
  public abstract void onJSONException(JSONException exception);

  public abstract void onIOException(IOException exception);
}
