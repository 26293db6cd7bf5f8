/*
 * Runs the aide screen's server calls. Each method passes its request string to the matching
 * DataManager call, applies the shared scheduler and login-result transformers, and registers the
 * subscription through addSubscribe. A response arrives as an Object whose toString() is parsed as
 * JSON with Gson. The result is written straight into the attached view, which each handler casts
 * to the fragment it expects: the message list, the sales/GC entry page or the help page. Loading
 * sales/GC data also scrolls to the first incomplete row and refreshes the totals.
 */
package com.md.mddutytool.view.aide;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallavia.utils.tools.KHToast;
import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.common.CommonSubscriber;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.entity.DutyHelpData;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.model.entity.MessagePush;
import com.md.mddutytool.utils.RxUtils;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.fragment.DutyAideDetailFragment;
import com.md.mddutytool.view.aide.fragment.DutyFillSalesGcFragment;
import com.md.mddutytool.view.aide.fragment.DutyHelpFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class DutyAidePresenter extends RxPresenter<DutyAideContract.View> implements DutyAideContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public DutyAidePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void loadDutyAideMessage(String param) {


        // Parses the response into MessagePush items and replaces the message list with them. The
        // cast requires the attached view to be a DutyAideDetailFragment when the response
        // arrives.
        addSubscribe(mDataManager.loadMessage(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object objects) {

                        Gson gson = new Gson();
                        List<MessagePush> result = gson.fromJson(objects.toString(), new TypeToken<List<MessagePush>>() {
                        }.getType());

                        // Items are copied into a MultiItemEntity list because that is the element
                        // type the adapter's setNewData takes.
                        List<MultiItemEntity> adaptList = new ArrayList<>();

                        for (MessagePush vo : result) {
                            adaptList.add(vo);

                        }


                        ((DutyAideDetailFragment) mView).getmAdapter().setNewData(adaptList);
                        ((DutyAideDetailFragment) mView).getmAdapter().notifyDataSetChanged();

                    }
                })
        );
    }

    @Override
    public void loadSalesGCData(String param) {


        // Fills the entry list with the day's sales/GC rows, scrolls to the first row still
        // missing a figure, and refreshes the totals.
        addSubscribe(mDataManager.loadSalesGCData(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object objects) {

                        Gson gson = new Gson();
                        List<GCSalesValueVO> result = gson.fromJson(objects.toString(), new TypeToken<List<GCSalesValueVO>>() {
                        }.getType());

                        List<MultiItemEntity> adaptList = new ArrayList<>();
                        // Holds the index of the first row whose real sales or real GC is null,
                        // and stays -1 when every row is complete.
                        int showIndex = -1;


                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {


                                GCSalesValueVO vo = result.get(i);
                                adaptList.add(vo);
                                // The showIndex < 0 test keeps only the first hit. For example,
                                // with rows complete, complete, GC missing and sales missing,
                                // showIndex becomes 2 and row 3 is ignored. If no row is missing a
                                // figure, Math.max turns -1 into 0 and the list scrolls to the
                                // top.
                                if (showIndex < 0 && (vo.getNsalesReal() == null || vo.getNgcReal() == null)) {
                                    showIndex = i;
                                }
                            }

                            ((DutyFillSalesGcFragment) mView).getDutydate().setText(result.get(0).getDdate());

                            // The date label and the dessert tag both come from the first row
                            // only. When that row has no dessert number, the earlier tag is kept.
                            if (result.get(0).getDessertNo() != null)
                                ((DutyFillSalesGcFragment) mView).getDatatype().setTag(result.get(0).getDessertNo());
                        } else {

                            // An empty response carries no date, so this branch is the only place
                            // the label can fall back to today's date in yyyy-MM-dd form.
                            if (((DutyFillSalesGcFragment) mView).getDutydate().getText() == null || ((DutyFillSalesGcFragment) mView).getDutydate().getText() == "") {

                                ((DutyFillSalesGcFragment) mView).getDutydate().setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                            }


                        }


                        ((DutyFillSalesGcFragment) mView).getmAdapter().setNewData(adaptList);

                        ((DutyFillSalesGcFragment) mView).getmAdapter().notifyDataSetChanged();

                        ((DutyFillSalesGcFragment) mView).getmRecyclerView().scrollToPosition(Math.max(showIndex, 0));


                        // Totals are computed over the same list just handed to the adapter, so
                        // they match the rows shown; an empty list yields "0/0".
                        computeSumGcAndSales(adaptList);

                    }
                })
        );
    }

    /**
     * Sums real GC and real sales over GCSalesValueVO rows only, skipping null values, and shows
     * the result as "sales/gc". Each sales addition is cast to int, which drops any fraction. For
     * example, rows (gc 3, sales 10.7) and (gc null, sales 5.2) give sales 10 and then 15, so the
     * text is "15/3".
     */
    public void computeSumGcAndSales(List<MultiItemEntity> data) {
        //循环总合计
        int gc = 0;
        int sales = 0;

        for (MultiItemEntity entity : data) {
            if (entity instanceof GCSalesValueVO) {
                GCSalesValueVO row = (GCSalesValueVO) entity;
                if (row.getNgcReal() != null) gc = gc + row.getNgcReal().intValue();

                if (row.getNsalesReal() != null)
                    sales = (int) (sales + row.getNsalesReal());
            }
        }

        // When no view is attached, the totals are still computed but nothing is displayed.
        if (mView != null) {
            ((DutyFillSalesGcFragment) mView).updateSumGcAndSales(sales + "/" + gc);
        }

    }

    @Override
    public void loadHelpData(String param) {

        addSubscribe(mDataManager.loadHelpData(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object objects) {

                        Gson gson = new Gson();
                        List<DutyHelpData> result = gson.fromJson(objects.toString(), new TypeToken<List<DutyHelpData>>() {
                        }.getType());

                        List<MultiItemEntity> adaptList = new ArrayList<>();

                        for (DutyHelpData vo : result) {
                            adaptList.add(vo);

                        }


                        ((DutyHelpFragment) mView).getmAdapter().setNewData(adaptList);
                        ((DutyHelpFragment) mView).getmAdapter().notifyDataSetChanged();

                    }
                })
        );
    }

    @Override
    public void writeSalesGCData(String param) {
        // Sends the entered figures. The response body is ignored and the list is not refreshed
        // here; errors go to CommonSubscriber's own handling.
        addSubscribe(mDataManager.updateGcSales(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object objects) {

                    }
                })
        );
    }

    @Override
    public void dealMessage(String param) {
        // Marks a message as handled. The server returns the handled MessagePush, which is
        // announced in a toast and then dropped from the message list.
        addSubscribe(mDataManager.dealMessage(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object objects) {

                        Gson gson = new Gson();
                        MessagePush vo = gson.fromJson(objects.toString(), new TypeToken<MessagePush>() {
                        }.getType());

                        if (vo != null) {

                            KHToast.showToastShort(vo.getMessageBody() + "已审批完成!");

                            List<MultiItemEntity> adaptList = ((DutyAideDetailFragment) mView).getmAdapter().getData();
                            // remove through the iterator so the list can be modified while walking it
                            Iterator<MultiItemEntity> iterator = adaptList.iterator();
                            // Every row with the returned pid is removed, not only the first. Each
                            // row is cast to MessagePush, and pids are compared as int values.
                            while (iterator.hasNext()) {

                                if (((MessagePush) iterator.next()).getPid().intValue() == vo.getPid().intValue()) {
                                    iterator.remove();
                                }
                            }


                            ((DutyAideDetailFragment) mView).getmAdapter().setNewData(adaptList);
                            ((DutyAideDetailFragment) mView).getmAdapter().notifyDataSetChanged();

                        }
                    }
                })
        );
    }

    @Override
    public void doVote(String param) {
        // Sets backup support. On success a fixed toast is shown and the response is not read.
        addSubscribe(mDataManager.doVote(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object objects) {

                        KHToast.showToastShort("设定顶岗支持完成!");


                    }
                })
        );
    }

    @Override
    public void loadOfflineDesertData(String param) {
        addSubscribe(mDataManager.loadOfflineDesertData(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object objects) {

                        // Stores the raw response text under the "offlineDesert" preference key,
                        // using the entry fragment's activity as the context.
                        SharedPreferencesUtils.setParam(((DutyFillSalesGcFragment) mView).getActivity(),"offlineDesert",objects.toString());

                    }
                })
        );
    }
}
