/*
 * Generic contract through which a presenter of type T reaches its view.
 */
package com.melsalix.qudaoge.composition;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
