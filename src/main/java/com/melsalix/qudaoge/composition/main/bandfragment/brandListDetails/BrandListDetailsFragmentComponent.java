/*
 * Dagger component, scoped per fragment, that injects BrandListDetailsFragment; it takes the view
 * from BrandListDetailsPresenterModule and other bindings from AppComponent.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(modules = BrandListDetailsPresenterModule.class, dependencies = AppComponent.class)
public interface BrandListDetailsFragmentComponent {
    void inject(BrandListDetailsFragment fragment);
}
