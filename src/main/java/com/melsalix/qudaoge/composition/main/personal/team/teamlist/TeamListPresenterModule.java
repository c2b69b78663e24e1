/*
 * Supplies the TeamListContract.View given at construction, so the presenter is tied to the
 * fragment that built the module.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import dagger.Module;
import dagger.Provides;

@Module
public class TeamListPresenterModule {
    private TeamListContract.View view;

    public TeamListPresenterModule(TeamListContract.View view) {
        this.view = view;
    }

    @Provides
    TeamListContract.View providerMainContractView() {
        return view;
    }
}
