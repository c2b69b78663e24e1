/*
 * Dagger component for MainBaseActivity, scoped per activity, that takes bindings from
 * AppComponent and MainBasePresenterModule to fill the activity's injected fields.
 */
package com.melsalix.qudaoge.composition.main.activitybase;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = MainBasePresenterModule.class)
public interface MainBaseActivityComponent {
    //Activity类名+inject(类名 xx);
    void inject(MainBaseActivity mainActivity);
}
