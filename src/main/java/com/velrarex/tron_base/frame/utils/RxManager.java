/*
 * Records each bus registration an owner makes so that clear() can dispose the subscriptions and
 * unregister the subjects together; BasePresenter calls clear in onDestroy.
 */
package com.velrarex.tron_base.frame.utils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One owner's events and subscriptions on the bus; clear() drops them all.
 */
public class RxManager {
  private final RxBus mRxBus = RxBus.getInstance();
  /**
   * tags and observables are parallel: index i of each comes from the same on() call, which clear
   * relies on.
   */
  private final List<String> tags = new ArrayList<>();
  private final List<Observable<Object>> observables = new ArrayList<>();
  private final CompositeDisposable disposables = new CompositeDisposable();

  public void on(String eventTag, Consumer<Object> action) {
    Observable<Object> observable = mRxBus.register(eventTag);
    tags.add(eventTag);
    observables.add(observable);
    // Events arrive on the main thread; an exception thrown by the action is logged and ends that
    // subscription.
    disposables.add(observable.observeOn(AndroidSchedulers.mainThread())
        .subscribe(action, e -> LogUtils.e("RxManager", e.getMessage())));
  }

  public void add(Disposable d) {
    disposables.add(d);
  }

  public void post(String eventTag, Object payload) {
    mRxBus.post(eventTag, payload);
  }

  public void clear() {
    // clear, unlike dispose, leaves the composite usable, so the manager can take new
    // subscriptions afterwards.
    disposables.clear();
    for (int i = 0; i < tags.size(); i++) {
      mRxBus.unregister(tags.get(i), observables.get(i));
    }
    tags.clear();
    observables.clear();
  }
}
