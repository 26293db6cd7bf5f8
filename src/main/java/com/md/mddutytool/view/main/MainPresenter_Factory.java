/*
 * Creates MainPresenter objects on request. get() takes a DataManager from its provider, passes it
 * to the constructor, and then runs member injection on the new presenter. Each call builds a
 * fresh presenter, so whether one is shared depends on how the caller scopes this factory.
 */
package com.md.mddutytool.view.main;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainPresenter from the DataManager provider, then applies member injection.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance =
        new MainPresenter(mDataManagerProvider.get());
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // injected fields or methods.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
