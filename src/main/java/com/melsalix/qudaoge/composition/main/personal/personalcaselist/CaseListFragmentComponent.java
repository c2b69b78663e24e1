/*
 * Declares the injector for CaseListFragment, combining what the AppComponent exposes with
 * CaseListPresenterModule so the screen's presenter can be supplied.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

/**
 * 负责注入的，CaseListFragment中需要获取CaseListPresenter
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules = CaseListPresenterModule.class)
public interface CaseListFragmentComponent {
    void inject(CaseListFragment fragment);
}
