/*
 * Declares the activity-level injection graph. It draws shared objects from AppComponent, adds
 * ActivityModule, and names each activity that can be filled by passing it to inject. Objects tied
 * to ActivityScope live as long as one component instance, so each new component starts with its
 * own set.
 */
package com.md.mddutytool.di.component;

import android.app.Activity;

import com.md.mddutytool.di.module.ActivityModule;
import com.md.mddutytool.di.scope.ActivityScope;
import com.md.mddutytool.view.aide.DutyAideActivity;
import com.md.mddutytool.view.detail.DutyTodayActivity;
import com.md.mddutytool.view.detail.JobSwapActivity;
import com.md.mddutytool.view.login.LoginActivity;
import com.md.mddutytool.view.main.MainActivity;
import com.md.mddutytool.view.main.MainTabPageActivity;
import com.md.mddutytool.view.salesgc.adjust.SalesGCAdjustActivity;
import com.md.mddutytool.view.schedule.ScheduleActivity;
import com.md.mddutytool.view.schedule.add.ScheduleAddActivity;
import com.md.mddutytool.view.welcom.WelcomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the Activity that ActivityModule supplies; in DaggerActivityComponent this lookup is
     * cached for the life of the component.
     */
    Activity getActivity();

    /**
     * Java picks an inject overload by the static type of the argument, so an activity must be
     * passed as its own listed class; an unlisted type does not compile.
     */
    void inject(ScheduleActivity scheduleActivity);

    void inject(MainActivity main);

    void inject(DutyTodayActivity dutyTodayActivity);

    void inject(JobSwapActivity jobSwapActivity);

    void inject(MainTabPageActivity mainTabPageActivity);

    void inject(ScheduleAddActivity scheduleAddActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(LoginActivity loginActivity);

    void inject(DutyAideActivity dutyAideActivity);

    void inject(SalesGCAdjustActivity salesGCAdjustActivity);

}
