/*
 * Pairs the main-screen presenter, which loads user info, remarks and calendar marks, with a view
 * that handles the today, duty-reminder and year-picker clicks.
 */
package com.md.mddutytool.view.main;

import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

public interface MainContract {

    interface Presenter extends BasePresenter<View> {
        void loadUsersInfo();
        void loadRemarks(String param);
        void loadCalendarScheme();
    }

    interface View extends BaseView {
        void clickToCurDay(android.view.View view);

        void clickToDutyToday(android.view.View view);

        void clickShowYearSelectLayout(android.view.View view);
    }

}
