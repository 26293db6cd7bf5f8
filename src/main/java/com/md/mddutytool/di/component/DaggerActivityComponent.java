/*
 * Implements ActivityComponent by wiring every provider and member injector once, in initialize,
 * when Builder.build creates the component. Each presenter factory draws its DataManager through
 * one provider that asks AppComponent on every request. Each presenter provider then feeds an
 * MVPActivity member injector, and the concrete activity injectors delegate to those. Presenter
 * providers wrapped in ScopedProvider hand out one cached instance per component, while the others
 * build a new presenter on every request. After construction the fields are not reassigned; inject
 * and getActivity only read them.
 */
package com.md.mddutytool.di.component;

import android.app.Activity;

import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.base.MVPActivity_MembersInjector;
import com.md.mddutytool.di.module.ActivityModule;
import com.md.mddutytool.di.module.ActivityModule_ProvideActivityFactory;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.view.aide.DutyAideActivity;
import com.md.mddutytool.view.aide.DutyAidePresenter;
import com.md.mddutytool.view.aide.DutyAidePresenter_Factory;
import com.md.mddutytool.view.detail.DutyTodayActivity;
import com.md.mddutytool.view.detail.DutyTodayPresenter;
import com.md.mddutytool.view.detail.DutyTodayPresenter_Factory;
import com.md.mddutytool.view.detail.JobSwapActivity;
import com.md.mddutytool.view.detail.JobSwapPresenter;
import com.md.mddutytool.view.detail.JobSwapPresenter_Factory;
import com.md.mddutytool.view.login.LoginActivity;
import com.md.mddutytool.view.login.LoginPresenter;
import com.md.mddutytool.view.login.LoginPresenter_Factory;
import com.md.mddutytool.view.main.MainActivity;
import com.md.mddutytool.view.main.MainPresenter;
import com.md.mddutytool.view.main.MainPresenter_Factory;
import com.md.mddutytool.view.main.MainTabPageActivity;
import com.md.mddutytool.view.salesgc.adjust.SalesGCAdjustActivity;
import com.md.mddutytool.view.salesgc.adjust.SalesGCAdjustPresenter;
import com.md.mddutytool.view.salesgc.adjust.SalesGCAdjustPresenter_Factory;
import com.md.mddutytool.view.schedule.ScheduleActivity;
import com.md.mddutytool.view.schedule.SchedulePresenter;
import com.md.mddutytool.view.schedule.SchedulePresenter_Factory;
import com.md.mddutytool.view.schedule.add.ScheduleAddActivity;
import com.md.mddutytool.view.schedule.add.ScheduleAddPresenter;
import com.md.mddutytool.view.schedule.add.ScheduleAddPresenter_Factory;
import com.md.mddutytool.view.welcom.WelcomeActivity;
import com.md.mddutytool.view.welcom.WelcomePresenter;
import com.md.mddutytool.view.welcom.WelcomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider, so the Activity from the module is looked up once and the same
   * object is returned on every later getActivity call.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Shared by all nine presenter factories. It caches nothing, so every presenter creation calls
   * AppComponent.getDataManager again.
   */
  private Provider<DataManager> getDataManagerProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  /**
   * The numbered mVPActivityMembersInjector fields are one per presenter type. Each activity
   * injector below is a typed view of one of them.
   */
  private MembersInjector<MVPActivity<MainPresenter>> mVPActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<MainTabPageActivity> mainTabPageActivityMembersInjector;
  private Provider<DutyTodayPresenter> dutyTodayPresenterProvider;
  private MembersInjector<MVPActivity<DutyTodayPresenter>> mVPActivityMembersInjector1;
  private MembersInjector<DutyTodayActivity> dutyTodayActivityMembersInjector;
  private Provider<SchedulePresenter> schedulePresenterProvider;
  private MembersInjector<MVPActivity<SchedulePresenter>> mVPActivityMembersInjector2;
  private MembersInjector<ScheduleActivity> scheduleActivityMembersInjector;
  private Provider<ScheduleAddPresenter> scheduleAddPresenterProvider;
  private MembersInjector<MVPActivity<ScheduleAddPresenter>> mVPActivityMembersInjector3;
  private MembersInjector<ScheduleAddActivity> scheduleAddActivityMembersInjector;
  private Provider<JobSwapPresenter> jobSwapPresenterProvider;
  private MembersInjector<MVPActivity<JobSwapPresenter>> mVPActivityMembersInjector4;
  private MembersInjector<JobSwapActivity> jobSwapActivityMembersInjector;
  private Provider<WelcomePresenter> welcomePresenterProvider;
  private MembersInjector<MVPActivity<WelcomePresenter>> mVPActivityMembersInjector5;
  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<MVPActivity<LoginPresenter>> mVPActivityMembersInjector6;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<DutyAidePresenter> dutyAidePresenterProvider;
  private MembersInjector<MVPActivity<DutyAidePresenter>> mVPActivityMembersInjector7;
  private MembersInjector<DutyAideActivity> dutyAideActivityMembersInjector;
  private Provider<SalesGCAdjustPresenter> salesGCAdjustPresenterProvider;
  private MembersInjector<MVPActivity<SalesGCAdjustPresenter>> mVPActivityMembersInjector8;
  private MembersInjector<SalesGCAdjustActivity> salesGCAdjustActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both
   * dependencies. The assert runs only when JVM assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set both activityModule and appComponent, in either order, before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each provider is passed by value into the next
   * factory. If an assignment were moved below its first use, that factory would capture a null
   * provider and fail when it is first asked for an object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first result, so the module's provide method runs at most once per
    // component.
    this.provideActivityProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The AppComponent is read from the builder once, here, and kept inside the factory.
          // Later changes to the builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // A null DataManager is turned into a NullPointerException at the moment a presenter
            // is requested, instead of being handed to the presenter.
            DataManager provided = appComponent.getDataManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Not scoped, so each injection of MainActivity or MainTabPageActivity builds a new
    // MainPresenter. The noOp injector means the presenter gets no member injection of its own;
    // only the DataManager provider is handed to its factory.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getDataManagerProvider);
    // On injectMembers, this takes a presenter from mainPresenterProvider. The noOp first argument
    // means no members above MVPActivity are injected.
    this.mVPActivityMembersInjector =
        MVPActivity_MembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
    // MainActivity and MainTabPageActivity share this one injector. Both therefore receive only
    // what MVPActivity declares, filled from a MainPresenter.
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(mVPActivityMembersInjector);
    this.mainTabPageActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector);
    // Scoped. The first DutyTodayActivity injected through this component creates the presenter,
    // and any later inject on the same component receives that same instance.
    this.dutyTodayPresenterProvider =
        ScopedProvider.create(
            DutyTodayPresenter_Factory.create(
                MembersInjectors.<DutyTodayPresenter>noOp(), getDataManagerProvider));
    this.mVPActivityMembersInjector1 =
        MVPActivity_MembersInjector.create(MembersInjectors.noOp(), dutyTodayPresenterProvider);
    this.dutyTodayActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector1);
    // Unscoped like MainPresenter, so every ScheduleActivity injection gets a fresh
    // SchedulePresenter.
    this.schedulePresenterProvider =
        SchedulePresenter_Factory
            .create(MembersInjectors.<SchedulePresenter>noOp(), getDataManagerProvider);
    this.mVPActivityMembersInjector2 =
        MVPActivity_MembersInjector
            .create(MembersInjectors.noOp(), schedulePresenterProvider);
    this.scheduleActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector2);
    // Also unscoped; each ScheduleAddActivity gets its own presenter.
    this.scheduleAddPresenterProvider =
        ScheduleAddPresenter_Factory
            .create(MembersInjectors.<ScheduleAddPresenter>noOp(), getDataManagerProvider);
    this.mVPActivityMembersInjector3 =
        MVPActivity_MembersInjector
            .create(
                MembersInjectors.noOp(), scheduleAddPresenterProvider);
    this.scheduleAddActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector3);
    // Scoped like DutyTodayPresenter: one JobSwapPresenter per component instance.
    this.jobSwapPresenterProvider =
        ScopedProvider.create(
            JobSwapPresenter_Factory.create(
                MembersInjectors.<JobSwapPresenter>noOp(), getDataManagerProvider));
    this.mVPActivityMembersInjector4 =
        MVPActivity_MembersInjector.create(MembersInjectors.noOp(), jobSwapPresenterProvider);
    this.jobSwapActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector4);
    // Scoped, so repeated WelcomeActivity injections on one component share a presenter.
    this.welcomePresenterProvider =
        ScopedProvider.create(
            WelcomePresenter_Factory.create(
                MembersInjectors.<WelcomePresenter>noOp(), getDataManagerProvider));
    this.mVPActivityMembersInjector5 =
        MVPActivity_MembersInjector.create(MembersInjectors.noOp(), welcomePresenterProvider);
    this.welcomeActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector5);
    // Scoped, with the same one-per-component rule for LoginPresenter.
    this.loginPresenterProvider =
        ScopedProvider.create(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(), getDataManagerProvider));
    this.mVPActivityMembersInjector6 =
        MVPActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector6);
    // Unscoped; a new DutyAidePresenter is built for each DutyAideActivity injection.
    this.dutyAidePresenterProvider =
        DutyAidePresenter_Factory
            .create(MembersInjectors.<DutyAidePresenter>noOp(), getDataManagerProvider);
    this.mVPActivityMembersInjector7 =
        MVPActivity_MembersInjector.create(MembersInjectors.noOp(), dutyAidePresenterProvider);
    this.dutyAideActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector7);
    // Scoped; SalesGCAdjustActivity injections on one component share a single presenter.
    this.salesGCAdjustPresenterProvider =
        ScopedProvider.create(
            SalesGCAdjustPresenter_Factory.create(
                MembersInjectors.<SalesGCAdjustPresenter>noOp(), getDataManagerProvider));
    this.mVPActivityMembersInjector8 =
        MVPActivity_MembersInjector.create(
            MembersInjectors.noOp(), salesGCAdjustPresenterProvider);
    this.salesGCAdjustActivityMembersInjector =
        MembersInjectors.delegatingTo(mVPActivityMembersInjector8);
  }

  /**
   * The first call triggers the module lookup through provideActivityProvider; every later call
   * returns the cached object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload forwards to the injector prepared in initialize. The argument's fields
   * are filled in place and nothing is returned.
   */
  @Override
  public void inject(MainActivity main) {
    mainActivityMembersInjector.injectMembers(main);
  }

  @Override
  public void inject(MainTabPageActivity mainActivity) {
    mainTabPageActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(DutyTodayActivity dutyTodayActivity) {
    dutyTodayActivityMembersInjector.injectMembers(dutyTodayActivity);
  }

  @Override
  public void inject(ScheduleActivity scheduleActivity) {
    scheduleActivityMembersInjector.injectMembers(scheduleActivity);
  }

  @Override
  public void inject(ScheduleAddActivity scheduleAddActivity) {
    scheduleAddActivityMembersInjector.injectMembers(scheduleAddActivity);
  }

  @Override
  public void inject(JobSwapActivity jobSwapActivity) {
    jobSwapActivityMembersInjector.injectMembers(jobSwapActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(DutyAideActivity loginActivity) {
    dutyAideActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SalesGCAdjustActivity loginActivity) {
    salesGCAdjustActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Collects the two dependencies that the component needs. The component reads them only once,
   * during initialize.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency was never set. The module is checked
     * first, so when both are missing only the module message appears.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException. Calling it a second time replaces the
     * earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Follows the same null rule as activityModule; the last value set is the one build uses.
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
