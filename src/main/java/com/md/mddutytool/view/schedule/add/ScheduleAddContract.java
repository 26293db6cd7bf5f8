/*
 * Pairs the add screen's view and presenter types, which add nothing to their base interfaces.
 */
package com.md.mddutytool.view.schedule.add;

import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

public interface ScheduleAddContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
