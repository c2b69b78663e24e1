/*
 * Builds a BindingPhonePresenter for Dagger: get() pulls a DataManager and a view from their
 * providers, passes both to the presenter's constructor, then runs the members injector on the new
 * instance. Each get() call creates a new presenter, because this factory caches nothing.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindingPhonePresenter_Factory implements Factory<BindingPhonePresenter> {
  private final MembersInjector<BindingPhonePresenter> bindingPhonePresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<BindingPhoneContract.View> viewProvider;

  public BindingPhonePresenter_Factory(
      MembersInjector<BindingPhonePresenter> bindingPhonePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<BindingPhoneContract.View> viewProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored as they are and only fail later, in get().
    assert bindingPhonePresenterMembersInjector != null;
    this.bindingPhonePresenterMembersInjector = bindingPhonePresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindingPhonePresenter get() {  
    // Constructor injection comes first and member injection second, so injected fields are filled
    // only after the constructor has stored the DataManager and the view.
    return MembersInjectors.injectMembers(
        bindingPhonePresenterMembersInjector,
        new BindingPhonePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<BindingPhonePresenter> create(
      MembersInjector<BindingPhonePresenter> bindingPhonePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<BindingPhoneContract.View> viewProvider) {  
    return new BindingPhonePresenter_Factory(
        bindingPhonePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
