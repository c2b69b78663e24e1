/*
 * Per-fragment component that joins AppComponent and CListPresenterModule so that initView can
 * inject the fragment's presenter.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class , modules = CListPresenterModule.class)
public interface CListFragmentComponent {
    void inject(CListFragment fragment);
}
