/*
 * Adapts an RxJava Observer to ICallback: each onNext becomes onResponse under the fixed tag, and
 * an error becomes onFailure with its message.
 */
package com.velrarex.tron_base.frame.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands an observable's events on to an ICallback under one tag.
 */
public class IObserver<T> implements Observer<T> {
  private final ICallback<T> callback;
  private final String tag;

  public IObserver(ICallback<T> callback, String tag) {
    this.callback = callback;
    this.tag = tag;
  }

  @Override
  public void onSubscribe(Disposable d) {
    callback.onSubscribe(d);
  }

  @Override
  public void onNext(T t) {
    callback.onResponse(tag, t);
  }

  @Override
  public void onError(Throwable e) {
    // getMessage may be null, which reaches the callback as is.
    callback.onFailure(tag, e.getMessage());
  }

  /**
   * Completion is not forwarded.
   */
  @Override
  public void onComplete() {
  }
}
