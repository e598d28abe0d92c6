/*
 * Contract for presenters that receive their view through init after construction.
 */
package com.prilalia.corndiseases.di.presenter;

public interface BasePresenter<T>{
    void init(T view);
}
