package com.melsalix.qudaoge.composition.main.searchfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

/**
 * 标明这个类是一个Dagger Component，Component将Module和Inject连接到一起
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules = SearchPresenterModule.class)
public interface SearchFragmentComponent {
    //提供注入方法
    void inject(SearchFragment fragment);
}
