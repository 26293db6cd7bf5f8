/*
 * Shows the host's schedule in WAY_NAME mode in an expandable list and, for users with edit
 * permission, opens a SchedulePopWindow to edit a row or add one. The host ScheduleActivity owns
 * the schedule list, the GCSalesValueVO map, the date, the label text and the permission flag.
 * loadData hands the list and map to the shared SchedulePresenter, and showData and
 * updateSumGcAndSales are this view's side of the contract. Data reloads in init, on every resume
 * and on each FragmentRefreshEvent; EventBus registration lasts from onCreate to onDestroy.
 */
package com.md.mddutytool.view.schedule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallavia.ui.round.KHRoundTextView;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.ScheduleListAdapter;
import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.model.entity.FragmentRefreshEvent;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.model.entity.RestaurantJobQuery;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.model.entity.User;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.schedule.ScheduleActivity;
import com.md.mddutytool.view.schedule.ScheduleContract;
import com.md.mddutytool.view.schedule.SchedulePresenter;
import com.md.mddutytool.view.widget.pop.SchedulePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按人名排班
 */
public class ScheduleByNameFragment extends MVPFragment<SchedulePresenter> implements ScheduleContract.View,
        BaseQuickAdapter.OnItemLongClickListener {


    @BindView(R.id.tv_gc_sales)
    KHRoundTextView tvGcSales;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Created by the first showData call and reused afterwards; add() and onItemLongClick read it,
     * so both rely on showData having run first.
     */
    private ScheduleListAdapter mAdapter;


    private SimpleDateFormat mDefFormat = new SimpleDateFormat("yyyy-M-d");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_by_name;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        // WAY_NAME is this fragment's mode, and loadData passes the same value.
        mPresenter.initData(SchedulePresenter.WAY_NAME);
        loadData();
        // Users without edit permission get the add button set to GONE, so add() cannot be reached
        // from it; long presses check the flag again.
        if (!((ScheduleActivity) getActivity()).scheduleEditPower()) {
            iv_add.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes the host made while this fragment was paused appear
        // when it returns.
        loadData();

    }


    public void loadData() {

        // Returns without loading when there is no host or the host is not a ScheduleActivity,
        // since the list and the map both come from it.
        if (getActivity() == null || !(getActivity() instanceof ScheduleActivity)) {
            return;
        }

        ScheduleActivity aty = (ScheduleActivity) getActivity();
        List<Schedule> list = aty.getScheduleList();
        Map<String, GCSalesValueVO> gcMap = aty.getGcMap();

        mPresenter.showScheduleData(SchedulePresenter.WAY_NAME, list, gcMap);
    }


    @Override
    protected void initUI() {
        if (getActivity() == null || !(getActivity() instanceof ScheduleActivity)) {
            return;
        }


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscriber in place during creation;
        // onDestroy unregisters so EventBus no longer delivers to this fragment or holds it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so loadData can reach views whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentRefreshEvent event) {
        loadData();
    }


    /**
     * Tapping tvGcSales only writes a debug log line; it changes no data.
     */
    @OnClick(R.id.tv_gc_sales)
    public void onViewClicked(View view) {
        Log.d("gcSales调整", "值");
    }


    /**
     * The first call for a view creates the adapter and attaches it to the list, so a view the
     * ViewPager rebuilds gets one too. Later calls only replace the data. expandAll runs in both
     * paths, so group rows always show their children.
     */
    @Override
    public void showData(int way, List<MultiItemEntity> data) {

        if (recyclerView.getAdapter() == null) {
            mAdapter = new ScheduleListAdapter(data);
            mAdapter.setOnItemLongClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAdapter);
            mAdapter.expandAll();
        } else {
            mAdapter.replaceData(data);
            mAdapter.expandAll();
        }

    }


    @Override
    public void updateSumGcAndSales(String result) {

        // The result argument is never read; the label always shows the host's getCurGcSales, so
        // passing null, as onSupportVisible does, is fine.
        if (getActivity() instanceof ScheduleActivity) {
            ScheduleActivity aty = (ScheduleActivity) getActivity();
            tvGcSales.setText(aty.getCurGcSales());
        }


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the label whenever this fragment becomes visible, apart from any contract
        // callback.
        updateSumGcAndSales(null);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Without edit permission the handler returns false at once, so no popup opens and the
        // press stays unconsumed.
        if (!((ScheduleActivity) getActivity()).scheduleEditPower()) {
            return false;
        }
        MultiItemEntity multiItemEntity = mAdapter.getItem(position);
        // Only TYPE_2 rows open the editor; every other row type skips to return false.
        if (multiItemEntity.getItemType() == ScheduleListAdapter.TYPE_2) {

            // This fragment edits with mode WAY_BY_NAME, while the by-job fragment uses WAY_BY_JOB.
            // add() passes -1 and WAY_BY_ADD.
            SchedulePopWindow schedulePopWindow = new SchedulePopWindow(getActivity(), mAdapter.getData(), position, SchedulePopWindow.WAY_BY_NAME);
            schedulePopWindow.setScheduleDate(((ScheduleActivity) getActivity()).getDate());


            // A stored JSON string that parses to null leaves its choice list empty through the
            // null checks below, instead of throwing.
            Gson gson = new Gson();
            //获取排班对象String
            List<User> userList = gson.fromJson((String) SharedPreferencesUtils.getParam(getContext(), "dutyUsers", ""), new TypeToken<List<User>>() {
            }.getType());


            Gson gsonPost = new Gson();
            //获取职位对象String
            List<RestaurantJobQuery> postList = gsonPost.fromJson((String) SharedPreferencesUtils.getParam(getContext(), "allPost", ""), new TypeToken<List<RestaurantJobQuery>>() {
            }.getType());


            // Each user is turned into "number,name"; for example, number 7 and name A become
            // "7,A", the form the popup receives.
            List<String> userSelList = new ArrayList<>();
            if (userList != null) {
                for (User user : userList) {
                    userSelList.add(user.getUserNo() + "," + user.getUserName());
                }
            }

            // Jobs use the same form: job code, a comma, then job code name.
            List<String> postSelList = new ArrayList<>();
            if (postList != null) {
                for (RestaurantJobQuery post : postList) {
                    postSelList.add(post.getJobCode() + "," + post.getJobCodeName());
                }
            }

            schedulePopWindow.setUserlist(userSelList);
            schedulePopWindow.setPostList(postSelList);

            schedulePopWindow.show(recyclerView, Gravity.BOTTOM, 0, 0);
        }


        // false is returned even when the popup opened, so the long press never counts as
        // consumed.
        return false;
    }


    /**
     * Add mode uses position -1 for no existing row and mode WAY_BY_ADD. The rest matches the
     * long-press path.
     */
    @OnClick(R.id.iv_add)
    public void add() {
        // The current rows go to the popup in add mode too, and mAdapter must already exist, which
        // only showData ensures.
        SchedulePopWindow schedulePopWindow = new SchedulePopWindow(getActivity(), mAdapter.getData(), -1, SchedulePopWindow.WAY_BY_ADD);
        schedulePopWindow.setScheduleDate(((ScheduleActivity) getActivity()).getDate());


        // Each stored value is cast to String, so the "dutyUsers" and "allPost" entries must hold
        // strings or a ClassCastException is thrown.
        Gson gson = new Gson();
        //获取排班对象String
        List<User> userList = gson.fromJson((String) SharedPreferencesUtils.getParam(getContext(), "dutyUsers", ""), new TypeToken<List<User>>() {
        }.getType());


        Gson gsonPost = new Gson();
        //获取职位对象String
        List<RestaurantJobQuery> postList = gsonPost.fromJson((String) SharedPreferencesUtils.getParam(getContext(), "allPost", ""), new TypeToken<List<RestaurantJobQuery>>() {
        }.getType());


        List<String> userSelList = new ArrayList<>();
        if (userList != null) {
            for (User user : userList) {
                userSelList.add(user.getUserNo() + "," + user.getUserName());
            }
        }

        List<String> postSelList = new ArrayList<>();
        if (postList != null) {
            for (RestaurantJobQuery post : postList) {
                postSelList.add(post.getJobCode() + "," + post.getJobCodeName());
            }
        }

        schedulePopWindow.setUserlist(userSelList);
        schedulePopWindow.setPostList(postSelList);

        schedulePopWindow.show(recyclerView, Gravity.BOTTOM, 0, 0);
    }
}
