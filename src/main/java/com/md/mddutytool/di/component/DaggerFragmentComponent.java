/*
 * Implements FragmentComponent in the same way as the activity graph. Initialize creates a
 * DataManager provider backed by AppComponent, three presenter factories on top of it, and one
 * MVPFragment member injector per presenter type. Each fragment injector delegates to one of those
 * three, so fragments that use the same presenter type share an injector. No presenter provider
 * here is scoped, so every inject call builds a new presenter; only the Activity from
 * FragmentModule is cached per component.
 */
package com.md.mddutytool.di.component;

import android.app.Activity;

import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.base.MVPFragment_MembersInjector;
import com.md.mddutytool.di.module.FragmentModule;
import com.md.mddutytool.di.module.FragmentModule_ProvideActivityFactory;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.view.aide.DutyAidePresenter;
import com.md.mddutytool.view.aide.DutyAidePresenter_Factory;
import com.md.mddutytool.view.aide.fragment.DutyAideDetailFragment;
import com.md.mddutytool.view.aide.fragment.DutyFillSalesGcFragment;
import com.md.mddutytool.view.aide.fragment.DutyHelpFragment;
import com.md.mddutytool.view.main.MainPresenter;
import com.md.mddutytool.view.main.MainPresenter_Factory;
import com.md.mddutytool.view.main.fragment.MainFragment;
import com.md.mddutytool.view.main.fragment.MyInfoFragment;
import com.md.mddutytool.view.schedule.SchedulePresenter;
import com.md.mddutytool.view.schedule.SchedulePresenter_Factory;
import com.md.mddutytool.view.schedule.fragment.ScheduleByJobFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByNameFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByTimeFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Scoped, so the module's Activity is resolved on the first getActivity call and reused after
   * that.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Hands each presenter factory a DataManager that is fetched from AppComponent afresh on every
   * request.
   */
  private Provider<DataManager> getDataManagerProvider;
  private Provider<SchedulePresenter> schedulePresenterProvider;
  private MembersInjector<MVPFragment<SchedulePresenter>> mVPFragmentMembersInjector;
  private MembersInjector<ScheduleByTimeFragment> scheduleByTimeFragmentMembersInjector;
  private MembersInjector<ScheduleByJobFragment> scheduleByJobFragmentMembersInjector;
  private MembersInjector<ScheduleByNameFragment> scheduleByNameFragmentMembersInjector;
  private Provider<DutyAidePresenter> dutyAidePresenterProvider;
  private MembersInjector<MVPFragment<DutyAidePresenter>> mVPFragmentMembersInjector1;
  private MembersInjector<DutyAideDetailFragment> dutyAideDetailFragmentMembersInjector;
  private MembersInjector<DutyFillSalesGcFragment> dutyFillSalesGcFragmentMembersInjector;
  private MembersInjector<DutyHelpFragment> dutyHelpFragmentMembersInjector;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MVPFragment<MainPresenter>> mVPFragmentMembersInjector2;
  private MembersInjector<MainFragment> mainFragmentMembersInjector;
  private MembersInjector<MyInfoFragment> myInfoFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because each provider is captured by value by the next
   * factory. Reordering them would give a factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ScopedProvider.create(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Captures the builder's AppComponent once, when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Throws NullPointerException when AppComponent yields a null DataManager, so this
            // provider never hands null to a presenter.
            DataManager provided = appComponent.getDataManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Unscoped, so the ScheduleByTime, ScheduleByJob and ScheduleByName fragments each get their
    // own SchedulePresenter, even within one component.
    this.schedulePresenterProvider =
        SchedulePresenter_Factory.create(
            MembersInjectors.<SchedulePresenter>noOp(), getDataManagerProvider);
    this.mVPFragmentMembersInjector =
        MVPFragment_MembersInjector.create(
            MembersInjectors.noOp(), schedulePresenterProvider);
    // The three schedule fragments reuse mVPFragmentMembersInjector and receive only the members
    // MVPFragment declares.
    this.scheduleByTimeFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPFragmentMembersInjector);
    this.scheduleByJobFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPFragmentMembersInjector);
    this.scheduleByNameFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPFragmentMembersInjector);
    // The DutyAideDetail, DutyFillSalesGc and DutyHelp fragments each receive a new
    // DutyAidePresenter per inject, through mVPFragmentMembersInjector1.
    this.dutyAidePresenterProvider =
        DutyAidePresenter_Factory.create(
            MembersInjectors.<DutyAidePresenter>noOp(), getDataManagerProvider);
    this.mVPFragmentMembersInjector1 =
        MVPFragment_MembersInjector
            .create(MembersInjectors.noOp(), dutyAidePresenterProvider);
    this.dutyAideDetailFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPFragmentMembersInjector1);
    this.dutyFillSalesGcFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPFragmentMembersInjector1);
    this.dutyHelpFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPFragmentMembersInjector1);
    // Both MainFragment and MyInfoFragment draw from this unscoped provider through
    // mVPFragmentMembersInjector2, so each gets a separate MainPresenter.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), getDataManagerProvider);
    this.mVPFragmentMembersInjector2 =
        MVPFragment_MembersInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider);
    this.mainFragmentMembersInjector = MembersInjectors.delegatingTo(mVPFragmentMembersInjector2);
    this.myInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPFragmentMembersInjector2);
  }

  /**
   * The first call runs FragmentModule's provide method; every later call returns the same cached
   * Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload forwards to the delegating injector set up in initialize and fills the
   * fragment in place.
   */
  @Override
  public void inject(ScheduleByTimeFragment scheduleByTimeFragment) {
    scheduleByTimeFragmentMembersInjector.injectMembers(scheduleByTimeFragment);
  }

  @Override
  public void inject(ScheduleByJobFragment scheduleByJobFragment) {
    scheduleByJobFragmentMembersInjector.injectMembers(scheduleByJobFragment);
  }

  @Override
  public void inject(ScheduleByNameFragment scheduleByNameFragment) {
    scheduleByNameFragmentMembersInjector.injectMembers(scheduleByNameFragment);
  }

  @Override
  public void inject(DutyAideDetailFragment dutyAideDetailFragment) {
    dutyAideDetailFragmentMembersInjector.injectMembers(dutyAideDetailFragment);
  }

  @Override
  public void inject(DutyFillSalesGcFragment dutyFillSalesGcFragment) {
    dutyFillSalesGcFragmentMembersInjector.injectMembers(dutyFillSalesGcFragment);
  }

  @Override
  public void inject(DutyHelpFragment dutyHelpFragment) {
    dutyHelpFragmentMembersInjector.injectMembers(dutyHelpFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(MyInfoFragment myInfoFragment) {
    myInfoFragmentMembersInjector.injectMembers(myInfoFragment);
  }

  /**
   * Holds the two dependencies that build requires. FragmentModule takes the place of
   * ActivityModule here.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency is missing, checking fragmentModule first.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException. A second call overwrites the first
     * module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Follows the same rule as fragmentModule: no null, and the last value set is used.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
