/*
 * Lets a ClassificationFragment receive its presenter through inject, using a graph built from the
 * app component and ClassificationPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

/**
 * Module管理类，用来处理Module与inject之间的关系，声明了Component
 */
@PerFragment
@Component(dependencies = AppComponent.class , modules = ClassificationPresenterModule.class)
public interface ClassificationFragmentComponent {
    void inject(ClassificationFragment fragment);
}
