/*
 * Builds SchedulePresenter instances for dependency injection. get takes a DataManager from the
 * provider, passes it to the constructor, then runs member injection on the new instance before
 * returning it. create is a static shortcut to the constructor. The constructor's null checks are
 * assertions, so they run only when assertions are enabled.
 */
package com.md.mddutytool.view.schedule;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  private final MembersInjector<SchedulePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SchedulePresenter get() {
    SchedulePresenter instance =
        new SchedulePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SchedulePresenter> create(
      MembersInjector<SchedulePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SchedulePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
