package com.melsalix.qudaoge.composition;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: keeps the requests a presenter starts so that they can be cancelled together.
 */
public class BasePresenter {

    protected CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposabe(Disposable disposable) {
        disposables.add(disposable);
    }
}
