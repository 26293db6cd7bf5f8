/*
 * Shows one day's schedule grouped by time as a list of expandable groups, with a label for the
 * summed GC and sales. loadData reads the schedule list and GC map from the host ScheduleActivity
 * and hands them to the presenter with WAY_TIME, and showData then asks the presenter to total the
 * rows it was given. updateSumGcAndSales puts that total on the label and copies it back to the
 * activity. Data is reloaded on every resume and on each FragmentRefreshEvent from EventBus. Users
 * with edit power can long-press a detail row or tap the add button to open a SchedulePopWindow
 * filled with staff and post choices read from shared preferences.
 */
package com.md.mddutytool.view.schedule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.md.mddutytool.view.salesgc.adjust.SalesGCAdjustActivity;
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
 * Serves as the presenter's view and as the adapter's click listener. The host must be a
 * ScheduleActivity, because several handlers cast getActivity() to it without checking.
 */
public class ScheduleByTimeFragment extends MVPFragment<SchedulePresenter> implements ScheduleContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_gc_sales)
    KHRoundTextView tvGcSales;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    /**
     * Set by the first showData for the current view. add() and onItemLongClick read rows from it.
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
        // Hides the add button for users without edit power, which is why add() does no permission
        // check of its own.
        if (!((ScheduleActivity) getActivity()).scheduleEditPower()) {
            iv_add.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initUI() {
        if (getActivity() != null && getActivity() instanceof ScheduleActivity) {
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes before super.onCreate and is paired with the unregister in onDestroy,
        // so refresh events can arrive from creation onward and none arrive after the fragment is
        // destroyed.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery starts loadData on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentRefreshEvent event) {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from SalesGCAdjustActivity resumes this fragment; the activity then loads the
        // day again, and its refresh event shows the adjusted values.
        loadData();
    }

    /**
     * Does nothing while the fragment is not attached to a ScheduleActivity. WAY_TIME asks
     * the presenter for the by-time grouping.
     */
    public void loadData() {
        // The instanceof test is also false when getActivity() is null, so a detached fragment
        // skips the load.
        if (getActivity() != null && getActivity() instanceof ScheduleActivity) {
            ScheduleActivity aty = (ScheduleActivity) getActivity();
            List<Schedule> list = aty.getScheduleList();
            Map<String, GCSalesValueVO> gcMap = aty.getGcMap();
            // show the schedule grouped by time
            mPresenter.showScheduleData(SchedulePresenter.WAY_TIME, list, gcMap);
        }
    }


    @OnClick(R.id.tv_gc_sales)
    public void onViewClicked(View view) {
        // Only users with edit power open the adjust screen, and for others the tap does nothing.
        // The activity's current date goes in the "date" extra so the adjust screen works on the
        // same day.
        if (((ScheduleActivity) getActivity()).scheduleEditPower()) {
            Intent intent = new Intent(getActivity(), SalesGCAdjustActivity.class);
            intent.putExtra("date", ((ScheduleActivity) getActivity()).getDate());
            startActivity(intent);
        }
    }


    @Override
    public void showData(int way, List<MultiItemEntity> data) {
        // The adapter, listeners and layout manager are set up once per view, on its first data.
        // Later calls only swap the list and expand the new groups again.
        if (recyclerView.getAdapter() == null) {
            // The fragment itself is both listener. The long-click listener opens the edit popup.
            mAdapter = new ScheduleListAdapter(data);
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAdapter);
            // expandAll opens every group, so the rows under each time show without a tap.
            mAdapter.expandAll();
        } else {
            mAdapter.replaceData(data);
            mAdapter.expandAll();
        }
        // The total is computed from the same list that was just shown, so the label matches the
        // rows on screen.
        mPresenter.computeSumGcAndSales(data);
    }


    @Override
    public void updateSumGcAndSales(String result) {
        tvGcSales.setText(result);
        if (getActivity() instanceof ScheduleActivity) {
            ScheduleActivity aty = (ScheduleActivity) getActivity();
            // Keeps the activity's copy of the total equal to what the label shows.
            aty.setCurGcSales(result);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (((ScheduleActivity) getActivity()).scheduleEditPower()) {
            MultiItemEntity multiItemEntity = mAdapter.getItem(position);
            // Only TYPE_2 items open the popup, and long presses on other item types are ignored.
            if (multiItemEntity.getItemType() == ScheduleListAdapter.TYPE_2) {
                // The popup gets the whole adapter list and the pressed position, so it can find
                // the row as shown. WAY_BY_TIME matches this fragment's grouping.
                SchedulePopWindow schedulePopWindow = new SchedulePopWindow(getActivity(), mAdapter.getData(), position, SchedulePopWindow.WAY_BY_TIME);
                schedulePopWindow.setScheduleDate(((ScheduleActivity) getActivity()).getDate());
                // Staff and posts are stored as JSON strings in shared preferences under
                // "dutyUsers" and "allPost", and both are parsed again on every long press.
                List<User> userList = new Gson().fromJson((String) SharedPreferencesUtils.getParam(getContext(), "dutyUsers", ""), new TypeToken<List<User>>() {
                }.getType());//获取所有门店员工
                List<RestaurantJobQuery> postList = new Gson().fromJson((String) SharedPreferencesUtils.getParam(getContext(), "allPost", ""), new TypeToken<List<RestaurantJobQuery>>() {
                }.getType());
                List<String> userSelList = new ArrayList<>();
                // If a stored value parses to null, the choice list stays empty instead of failing
                // in the loop.
                if (userList != null) {
                    for (User user : userList) {
                        userSelList.add(user.getUserNo() + "," + user.getUserName());//工号+姓名
                    }
                }
                List<String> postSelList = new ArrayList<>();
                if (postList != null)
                    for (RestaurantJobQuery post : postList) {
                        // Each choice is a code and a name joined by a comma. For example, job
                        // code "K1" with name "Kitchen" gives "K1,Kitchen", and the popup receives
                        // these strings, not the objects.
                        postSelList.add(post.getJobCode() + "," + post.getJobCodeName());
                    }
                schedulePopWindow.setUserlist(userSelList);
                schedulePopWindow.setPostList(postSelList);
                schedulePopWindow.show(recyclerView, Gravity.BOTTOM, 0, 0);
            }
        }
        return false;
    }

    @OnClick(R.id.iv_add)
    public void add() {
        // Position -1 and mode WAY_BY_ADD open the popup for a new entry rather than an existing
        // row.
        SchedulePopWindow schedulePopWindow = new SchedulePopWindow(getActivity(), mAdapter.getData(), -1, SchedulePopWindow.WAY_BY_ADD);
        schedulePopWindow.setScheduleDate(((ScheduleActivity) getActivity()).getDate());
        // Builds the same staff and post choices as onItemLongClick, read again from shared
        // preferences.
        List<User> userList = new Gson().fromJson((String) SharedPreferencesUtils.getParam(getContext(), "dutyUsers", ""), new TypeToken<List<User>>() {
        }.getType());//获取所有门店员工
        List<RestaurantJobQuery> postList = new Gson().fromJson((String) SharedPreferencesUtils.getParam(getContext(), "allPost", ""), new TypeToken<List<RestaurantJobQuery>>() {
        }.getType());
        List<String> userSelList = new ArrayList<>();
        if (userList != null) {
            for (User user : userList) {
                userSelList.add(user.getUserNo() + "," + user.getUserName());//工号+姓名
            }
        }
        List<String> postSelList = new ArrayList<>();
        if (postList != null)
            for (RestaurantJobQuery post : postList) {
                postSelList.add(post.getJobCode() + "," + post.getJobCodeName());
            }
        schedulePopWindow.setUserlist(userSelList);
        schedulePopWindow.setPostList(postSelList);
        // Anchored to the list at the bottom with no offset, the same as the long-press popup.
        schedulePopWindow.show(recyclerView, Gravity.BOTTOM, 0, 0);
    }
}
