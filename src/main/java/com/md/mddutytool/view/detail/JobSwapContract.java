/*
 * Declares both sides of the job-swap screen: the view receives items tagged with a way code, and
 * the presenter loads data for a code.
 */
package com.md.mddutytool.view.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

import java.util.List;

/**
 * 调换工作内容
 */

public interface JobSwapContract {

    interface View extends BaseView {

        void showData(int way, List<MultiItemEntity> data);
    }

    interface Presenter extends BasePresenter<View> {

        void initData(int type);
    }
}
