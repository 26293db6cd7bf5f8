/*
 * Declares the fragment-level graph. It reuses AppComponent's objects, adds FragmentModule, and
 * names the eight fragments that can be injected; DaggerFragmentComponent groups them by presenter
 * type.
 */
package com.md.mddutytool.di.component;

import android.app.Activity;

import com.md.mddutytool.di.module.FragmentModule;
import com.md.mddutytool.di.scope.FragmentScope;
import com.md.mddutytool.view.aide.fragment.DutyAideDetailFragment;
import com.md.mddutytool.view.aide.fragment.DutyFillSalesGcFragment;
import com.md.mddutytool.view.aide.fragment.DutyHelpFragment;
import com.md.mddutytool.view.main.fragment.MainFragment;
import com.md.mddutytool.view.main.fragment.MyInfoFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByJobFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByNameFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByTimeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Returns the Activity that FragmentModule supplies. The implementation caches it, so it stays
     * the same object for one component instance.
     */
    Activity getActivity();

    /**
     * Overloads are chosen by the static type of the argument, so a fragment must be passed as its
     * own class for its members to be injected.
     */
    void inject(ScheduleByTimeFragment scheduleByTimeFragment);

    void inject(ScheduleByJobFragment scheduleByJobFragment);

    void inject(ScheduleByNameFragment scheduleByNameFragment);

    void inject(DutyAideDetailFragment dutyAideDetailFragment);

    void inject(DutyFillSalesGcFragment dutyFillSalesGcFragment);

    void inject(DutyHelpFragment dutyHelpFragment);

    void inject(MainFragment mainFragment);

    void inject(MyInfoFragment myInfoFragment);

}
