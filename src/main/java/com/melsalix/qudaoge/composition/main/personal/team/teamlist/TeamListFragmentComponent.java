/*
 * Declares the per-fragment injector for TeamListFragment, built from AppComponent and
 * TeamListPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = {AppComponent.class}, modules = {TeamListPresenterModule.class})

public interface TeamListFragmentComponent {
    void inject(TeamListFragment fragment);
}
