package com.velrarex.tron_base.frame.net;

import io.reactivex.disposables.Disposable;

/**
 * The result of a request, tagged with the name its caller gave it.
 */
public interface ICallback<T> {
  void onResponse(String tag, T data);

  void onFailure(String tag, String message);

  /**
   * Receives the request's Disposable so the caller can cancel it, for example through
   * RxManager.add().
   */
  void onSubscribe(Disposable d);
}
