/*
 * Builds JobSwapPresenter instances for dependency injection: get() constructs a presenter from
 * the DataManager provider, runs members injection on it and returns a new instance on every call.
 */
package com.md.mddutytool.view.detail;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobSwapPresenter_Factory implements Factory<JobSwapPresenter> {
  private final MembersInjector<JobSwapPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public JobSwapPresenter_Factory(
      MembersInjector<JobSwapPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public JobSwapPresenter get() {
    JobSwapPresenter instance = new JobSwapPresenter(mDataManagerProvider.get());
    // Members injection runs after construction, so injected fields and methods see a fully built
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<JobSwapPresenter> create(
      MembersInjector<JobSwapPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new JobSwapPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
