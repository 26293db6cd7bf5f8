/*
 * Links the schedule screen's view and presenter: the presenter loads a day's schedule, posts
 * edited GC/sales and finds the row for the current hour.
 */
package com.md.mddutytool.view.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

import java.util.List;

public interface DutyTodayContract {
    interface Presenter extends BasePresenter<View> {
        void loadScheduleData(String corporation, String date);
        void updateGcSales(String params);
        int findCurrentTimeInterval(List<MultiItemEntity> data);
    }

    interface View extends BaseView {
    }
}
