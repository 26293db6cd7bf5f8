/*
 * Builds ScheduleAddPresenter instances for injection. Each get call pulls a DataManager from the
 * provider, passes it to the constructor, and runs the members injector on the new instance before
 * returning it.
 */
package com.md.mddutytool.view.schedule.add;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleAddPresenter_Factory implements Factory<ScheduleAddPresenter> {
  private final MembersInjector<ScheduleAddPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ScheduleAddPresenter_Factory(
      MembersInjector<ScheduleAddPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails only when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ScheduleAddPresenter get() {
    ScheduleAddPresenter instance = new ScheduleAddPresenter(mDataManagerProvider.get());
    // Member injection runs after construction, so injected fields are set before the caller
    // receives the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScheduleAddPresenter> create(
      MembersInjector<ScheduleAddPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ScheduleAddPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
