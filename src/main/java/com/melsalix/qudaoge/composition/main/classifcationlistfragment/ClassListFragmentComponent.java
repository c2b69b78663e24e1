/*
 * Dagger component for the class list fragment, combining AppComponent's dependencies with
 * ClassListPresenterModule to fill the fragment's injected fields.
 */
package com.melsalix.qudaoge.composition.main.classifcationlistfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,modules = {ClassListPresenterModule.class})
public interface ClassListFragmentComponent {
    void inject(ClassListFragment fragment);
}
