package com.velrarex.tron_base.frame.base;

/**
 * Presenter of a screen that has none.
 */
public class EmptyPresenter extends BasePresenter<EmptyModel, BaseView> {
  /**
   * Nothing to start; this lets a screen without presenter logic fill the type argument.
   */
  @Override
  protected void onStart() {
  }
}
