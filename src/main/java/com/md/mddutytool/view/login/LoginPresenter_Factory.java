/*
 * Supplies LoginPresenter instances for dependency injection. Each get() call builds a new
 * presenter around the DataManager that the provider returns at that moment, then passes it to the
 * members injector so field and method injection runs on the finished object. No instance is
 * cached.
 */
package com.md.mddutytool.view.login;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter from the DataManager provider, then applies member injection.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Java asserts run only when assertions are enabled; without them a null argument is stored
    // and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
