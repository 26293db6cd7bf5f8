/*
 * Supplies schedule items to the job-swap view by way code. initData picks one of three AnologData
 * lists by the code, copies it into a new list and sends it through showData with the same code;
 * any other code sends nothing. The presenter is activity-scoped and built with a DataManager,
 * which it stores.
 */
package com.md.mddutytool.view.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.di.scope.ActivityScope;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.utils.AnologData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class JobSwapPresenter extends RxPresenter<JobSwapContract.View> implements JobSwapContract.Presenter {

    /**
     * The way codes 1 to 3 are the only values initData handles.
     */
    public static final int WAY_NAME = 1;

    public static final int WAY_TIME = 2;

    public static final int WAY_JOB = 3;

    private DataManager mDataManager;

    @Inject
    public JobSwapPresenter(DataManager dataManager) {

        mDataManager = dataManager;
    }

    @Override
    public void initData(int way) {

        List<MultiItemEntity> data = new ArrayList<>();

        switch (way) {

            case WAY_NAME:

                data.addAll(AnologData.getScheduleDataByName());
                mView.showData(WAY_NAME, data);
                break;
            case WAY_TIME:

                data.addAll(AnologData.getScheduleDataByTime());
                mView.showData(WAY_TIME, data);
                break;
            case WAY_JOB:

                data.addAll(AnologData.getScheduleDataByJob());
                mView.showData(WAY_JOB, data);
                break;
        }
    }
}
