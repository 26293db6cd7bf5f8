/*
 * Fetches and saves Sales/GC predictions through DataManager and turns rows into the totals shown
 * by the view. Both network calls apply RxUtils' scheduler and login-result transformers and are
 * added as subscriptions. Loading parses the response into GCSalesValueVO rows, puts them into the
 * activity's adapter and computes the totals. The activity also calls computeSumGcAndSales
 * directly on each adjust event.
 */
package com.md.mddutytool.view.salesgc.adjust;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallavia.utils.tools.KHToast;
import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.common.CommonSubscriber;
import com.md.mddutytool.di.scope.ActivityScope;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SalesGCAdjustPresenter extends RxPresenter<SalesGCAdjustContract.View> implements SalesGCAdjustContract.Presenter {
    /**
     * Supplied once by injection and used for both the load and the save request.
     */
    private DataManager mDataManager;


    @Inject
    public SalesGCAdjustPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void loadSalesGCData(String params) {

        addSubscribe(mDataManager.loadSalesGCData(params)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response's toString is parsed as a JSON array of GCSalesValueVO.
                        List<GCSalesValueVO> result = gson.fromJson(o.toString(), new TypeToken<List<GCSalesValueVO>>() {
                        }.getType());
                        // The rows are copied into a MultiItemEntity list because the adapter and
                        // computeSumGcAndSales take that element type.
                        List<MultiItemEntity> adaptList = new ArrayList<>();
                        for (GCSalesValueVO vo : result) {
                            adaptList.add(vo);
                        }
                        ((SalesGCAdjustActivity) mView).getmAdapter().setNewData(adaptList);
                        computeSumGcAndSales(adaptList);
                        ((SalesGCAdjustActivity) mView).getmAdapter().notifyDataSetChanged();
                    }

                }));
    }


    /**
     * 计算 销售额/gc
     */
    @Override
    public void computeSumGcAndSales(List<MultiItemEntity> data) {
        // Entries that are not GCSalesValueVO are skipped. The predicted totals add up the system
        // values. The adjusted totals add up the person value when it is non-zero and the system
        // value otherwise, so a person value of 0 counts as no adjustment. Example: gc sys 20 with
        // psn 0 plus sys 30 with psn 25 gives gc 50 and gcAdjust 45; sales sys 80 with psn 0 plus
        // sys 80 with psn 100 gives sales 160 and salesAdjust 180.
        int gc = 0, sales = 0;
        int gcAdjust = 0, salesAdjust = 0;
        for (MultiItemEntity entity : data) {
            if (!(entity instanceof GCSalesValueVO)) {
                continue;
            }
            GCSalesValueVO gcSalesValueVO = (GCSalesValueVO) entity;
            gc += gcSalesValueVO.getNgcSysPredict();


            sales += gcSalesValueVO.getNsalesSysPredict();

            gcAdjust += gcSalesValueVO.getNgcPsnPredict() != 0 ? gcSalesValueVO.getNgcPsnPredict() : gcSalesValueVO.getNgcSysPredict();
            salesAdjust += gcSalesValueVO.getNsalesPsnPredict() != 0 ? gcSalesValueVO.getNsalesPsnPredict() : gcSalesValueVO.getNsalesSysPredict();
        }
        // Sales comes before gc in the string, so the example above shows "160/50" and "180/45".
        mView.updateSumGcAndSales("sysPredict", sales + "/" + gc);
        mView.updateSumGcAndSales("adjust", salesAdjust + "/" + gcAdjust);
    }


    @Override
    public void saveSalesGCData(String params) {
        // A successful save only shows a short toast; the rows and totals are not reloaded here.
        addSubscribe(mDataManager.saveSalesGCData(params)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        KHToast.showToastShort("xx月xx日班表已重新生成,请及时查收。");
                    }

                }));
    }


    private void loadSalesGCPredictMonie() {
        String monitStr = "[{\"dbeginTime\":\"09:00\",\"ddate\":\"6月6日\",\"dendTime\":\"10:00\",\"nadjustrate\":0,\"ngcFinal\":0,\"ngcPsnPredict\":0,\"ngcReal\":60,\"ngcSysPredict\":20,\"nsalesFinal\":0,\"nsalesPsnPredict\":0,\"nsalesReal\":300,\"nsalesSysPredict\":80,\"timeStr\":\"09:00-10:00\"},{\"dbeginTime\":\"10:00\",\"ddate\":\"6月10日\",\"dendTime\":\"11:00\",\"nadjustrate\":0,\"ngcFinal\":0,\"ngcPsnPredict\":0,\"ngcReal\":70,\"ngcSysPredict\":30,\"nsalesFinal\":0,\"nsalesPsnPredict\":0,\"nsalesReal\":400,\"nsalesSysPredict\":80,\"timeStr\":\"10:00-11:00\"},{\"dbeginTime\":\"11:00\",\"ddate\":\"6月6日\",\"dendTime\":\"12:00\",\"nadjustrate\":0,\"ngcFinal\":0,\"ngcPsnPredict\":0,\"ngcReal\":60,\"ngcSysPredict\":40,\"nsalesFinal\":0,\"nsalesPsnPredict\":0,\"nsalesReal\":300,\"nsalesSysPredict\":80,\"timeStr\":\"11:00-12:00\"}]";
        Gson gson = new Gson();
        List<GCSalesValueVO> result = gson.fromJson(monitStr, new TypeToken<List<GCSalesValueVO>>() {
        }.getType());
        List<MultiItemEntity> adaptList = new ArrayList<>();
        for (GCSalesValueVO vo : result) {
            adaptList.add(vo);
        }
        ((SalesGCAdjustActivity) mView).getmAdapter().setNewData(adaptList);
        computeSumGcAndSales(adaptList);
        ((SalesGCAdjustActivity) mView).getmAdapter().notifyDataSetChanged();
    }


}
