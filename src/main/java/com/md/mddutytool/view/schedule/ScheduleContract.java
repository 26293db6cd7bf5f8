/*
 * Pairs the schedule screen's requests with its view callbacks. The presenter loads schedule, post
 * and user data, saves edits and totals GC and sales; the view receives grouped items for a way
 * and the totals as one string.
 */
package com.md.mddutytool.view.schedule;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

import java.util.List;

public interface ScheduleContract {

    interface Presenter extends BasePresenter<View> {

        void initData(int way);

        void loadScheduleData(int way,String corpCode,String date);

        void loadAllPostData(String corpCode);

        void loadUserData(String corpCode, String date);

        void computeSumGcAndSales(List<MultiItemEntity> data);

        void saveScheduleData(String params);
    }

    interface View extends BaseView {

        void showData(int way,List<MultiItemEntity> data);

        void updateSumGcAndSales(String result);


    }
}
