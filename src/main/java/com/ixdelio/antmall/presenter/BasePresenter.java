/*
 * Lifecycle callbacks a presenter receives, plus detachView to drop its view reference.
 */
package com.ixdelio.antmall.presenter;

public interface BasePresenter {
    void onCreate();
    void onStart();
    void onResume();
    void detachView();
}
