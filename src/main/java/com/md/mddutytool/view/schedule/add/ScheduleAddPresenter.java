/*
 * Presenter for the add screen; its injectable constructor receives the DataManager and keeps it
 * in mDataManager.
 */
package com.md.mddutytool.view.schedule.add;

import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.model.DataManager;

import javax.inject.Inject;

public class ScheduleAddPresenter extends RxPresenter<ScheduleAddContract.View>  implements ScheduleAddContract.Presenter {

    private DataManager mDataManager;


    @Inject
    public ScheduleAddPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
