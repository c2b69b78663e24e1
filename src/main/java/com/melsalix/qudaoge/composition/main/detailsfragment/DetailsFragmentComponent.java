/*
 * Dagger component that takes AppComponent as a dependency, uses DetailsPresenterModule, and
 * injects DetailsFragment's presenter.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = DetailsPresenterModule.class)
public interface DetailsFragmentComponent {
    void inject(DetailsFragment view);
}
