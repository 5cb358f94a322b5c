package com.velrarex.tron_base.frame.base;

import com.velrarex.tron_base.frame.utils.RxManager;

/**
 * A screen's presenter: the base hands it the model and the view, then calls onStart.
 */
public abstract class BasePresenter<M, V> {
  public M mModel;
  public V mView;
  public RxManager mRxManager = new RxManager();

  public void setVM(V view, M model) {
    mView = view;
    mModel = model;
    // Runs only after both are assigned, so onStart() may use mView and mModel; the model can
    // still be null.
    onStart();
  }

  protected abstract void onStart();

  public void onDestroy() {
    mRxManager.clear();
  }
}
