/*
 * Creates SalesGCAdjustPresenter for Dagger. get() builds a presenter with a DataManager taken
 * from its provider, then runs the members injector on it before returning it, so member injection
 * happens after construction. The constructor checks both dependencies for null only when
 * assertions are enabled.
 */
package com.md.mddutytool.view.salesgc.adjust;

import com.md.mddutytool.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesGCAdjustPresenter_Factory implements Factory<SalesGCAdjustPresenter> {
  private final MembersInjector<SalesGCAdjustPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SalesGCAdjustPresenter_Factory(
      MembersInjector<SalesGCAdjustPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SalesGCAdjustPresenter get() {
    // A new presenter is built on each call; any scoping is applied outside this factory.
    SalesGCAdjustPresenter instance = new SalesGCAdjustPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SalesGCAdjustPresenter> create(
      MembersInjector<SalesGCAdjustPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SalesGCAdjustPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
