/*
 * Builds a new ClassificationPresenter on each get: it takes the data manager and view from their
 * providers, passes them to the constructor, and then runs the members injector on the new object
 * so that injected fields can be filled after construction.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassificationPresenter_Factory implements Factory<ClassificationPresenter> {
  private final MembersInjector<ClassificationPresenter> classificationPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<ClassificationContract.View> viewProvider;

  public ClassificationPresenter_Factory(
      MembersInjector<ClassificationPresenter> classificationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ClassificationContract.View> viewProvider) {
    assert classificationPresenterMembersInjector != null;
    this.classificationPresenterMembersInjector = classificationPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassificationPresenter get() {
    // The providers are asked again on each call rather than once at creation; the component
    // supplies a no-op injector, so there the presenter comes back just as the constructor left
    // it.
    return MembersInjectors.injectMembers(
        classificationPresenterMembersInjector,
        new ClassificationPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<ClassificationPresenter> create(
      MembersInjector<ClassificationPresenter> classificationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ClassificationContract.View> viewProvider) {
    return new ClassificationPresenter_Factory(
        classificationPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
