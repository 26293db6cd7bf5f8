/*
 * Pairs the adjust screen's view, which only has to show the two totals strings, with a presenter
 * that loads rows, sums them and saves them, using JSON parameter strings.
 */
package com.md.mddutytool.view.salesgc.adjust;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

import java.util.List;

public interface SalesGCAdjustContract {
    interface View extends BaseView {

        void updateSumGcAndSales(String type, String result);
    }

    interface Presenter extends BasePresenter<View> {
        void loadSalesGCData(String params);

        void computeSumGcAndSales(List<MultiItemEntity> list);


        void saveSalesGCData(String params);
    }

}
