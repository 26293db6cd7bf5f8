/*
 * Builds DutyAidePresenter instances for injection. get() asks the provider for a DataManager and
 * passes it to the constructor. It then runs the members injector on the new instance before
 * returning it, so each call yields a new presenter.
 */
package com.md.mddutytool.view.aide;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a {@link DutyAidePresenter} using the {@code @Inject} constructor.
 */
public final class DutyAidePresenter_Factory implements Factory<DutyAidePresenter> {
  private final MembersInjector<DutyAidePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DutyAidePresenter_Factory(
      MembersInjector<DutyAidePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and causes a failure later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DutyAidePresenter get() {
    DutyAidePresenter instance = new DutyAidePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DutyAidePresenter> create(
      MembersInjector<DutyAidePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DutyAidePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
