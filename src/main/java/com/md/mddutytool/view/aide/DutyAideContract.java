/*
 * Declares the aide screen's view and presenter roles. The view adds nothing to BaseView. Each
 * presenter action takes one string request parameter: loading messages, sales/GC figures, help
 * data or loadOfflineDesertData, writing figures, marking a message handled, and setting backup
 * support.
 */
package com.md.mddutytool.view.aide;

import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

public interface DutyAideContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<DutyAideContract.View> {

        //接收通知
        void loadDutyAideMessage(String param);

        //加载业绩数据
        void loadSalesGCData(String param);

        //加载帮助数据
        void loadHelpData(String param);

        //录入业绩数据
        void writeSalesGCData(String param);

        //消息是否已办
        void dealMessage(String param);

        //顶岗支持
        void doVote(String param);

        void loadOfflineDesertData(String param);
    }
}
