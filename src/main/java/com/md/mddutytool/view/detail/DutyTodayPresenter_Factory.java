/*
 * Builds DutyTodayPresenter instances for dependency injection: each get call constructs a new
 * presenter from the DataManager provider, then runs the members injector on it before returning
 * it. The constructor's non-null asserts only take effect when Java assertions are enabled, and
 * create is a static shorthand for the constructor.
 */
package com.md.mddutytool.view.detail;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyTodayPresenter_Factory implements Factory<DutyTodayPresenter> {
  private final MembersInjector<DutyTodayPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DutyTodayPresenter_Factory(
      MembersInjector<DutyTodayPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DutyTodayPresenter get() {
    DutyTodayPresenter instance =
        new DutyTodayPresenter(
            mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DutyTodayPresenter> create(
      MembersInjector<DutyTodayPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DutyTodayPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
