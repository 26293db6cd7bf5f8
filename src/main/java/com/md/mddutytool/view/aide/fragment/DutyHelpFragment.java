/*
 * Lists people who can help on duty today and lets the user phone one or ask one to cover a post.
 * Each onResume makes sure the list's adapter exists, then asks the presenter to load data for the
 * restaurant number stored in preferences and today's date. Tapping an item's call icon looks up
 * that person's phone in a JSON user map kept under "usersInfo" and, after a confirm dialog, opens
 * the dialer. Tapping the vote icon, after its own confirm dialog, sends the restaurant number,
 * the person's user number and the current time to the presenter's doVote.
 */
package com.md.mddutytool.view.aide.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.DutyHelpAdapter;
import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.model.entity.DutyHelpData;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAideContract;
import com.md.mddutytool.view.aide.DutyAidePresenter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DutyHelpFragment extends MVPFragment<DutyAidePresenter> implements DutyAideContract.View ,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once per view in initDutyHelpView; it is null before that runs, and getmAdapter
     * returns null then.
     */
    private DutyHelpAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_duty_help;
    }

    @Override
    protected void initInject() {
        // Injection supplies mPresenter, which onResume and the vote dialog call.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void init() {
        initDutyHelpView();
    }

    private void initDutyHelpView() {
        // Both init and onResume call this method. The guard keeps the adapter and its listeners
        // from being created twice for one view; a view the ViewPager rebuilds gets its own.
        if (mRecyclerView.getAdapter() == null) {
            mAdapter = new DutyHelpAdapter(new ArrayList<>());
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public DutyHelpAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes sure the adapter exists before data is requested. Once this view has its adapter,
        // this call does nothing.
        initDutyHelpView();
        // 加载值班数据
        final String corporationCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo","");
        // The request body is JSON with two keys: restaurantNo and dutyDate, today in yyyy-MM-dd
        // from the device clock and time zone.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("restaurantNo",corporationCode);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = simpleDateFormat.format(new Date());
        paramMap.put("dutyDate",today);
        // Runs on every resume, so returning to this fragment requests the data again.
        mPresenter.loadHelpData(new Gson().toJson(paramMap));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unhandled; nothing else happens.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's items, each one a DutyHelpData.
        final DutyHelpData helpData = (DutyHelpData) adapter.getItem(position);
        String usersInfo = (String) SharedPreferencesUtils.getParam(getContext(), "usersInfo", "");
        // Returns before either icon is handled, so with no stored user map the vote dialog does
        // not open either and the toast speaks of a missing phone.
        if (usersInfo == null || usersInfo.length() == 0){
            Toast.makeText(getContext(),"未找到"+helpData.getVuserName()+"的手机号",Toast.LENGTH_LONG).show();
            return;
        }
        Gson gson = new Gson();
        Type mapTokenType = new TypeToken<Map<String,Map<String,String>>>(){}.getType();
        // usersInfo maps a user number to a map of that user's fields; only the "phone" field is
        // read here.
        Map<String, Map<String, String>> userMap = gson.fromJson(usersInfo,mapTokenType);
        // Null when the list item's user number has no entry; only the call branch checks this.
        final Map<String, String> userInfo = userMap.get(helpData.getVuserNo());
        if (view.getId() == R.id.iv_call) {
            if (userInfo == null || userInfo.get("phone") == null) {
                Toast.makeText(getContext(),"未找到"+helpData.getVuserName()+"的手机号",Toast.LENGTH_LONG).show();
                return;
            }
            final String phone = userInfo.get("phone");
            // The dialog is shown before its listeners are set; the first listener only closes it,
            // the second acts.
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("确认拨打 " + helpData.getVuserName() + " 的手机？")
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                                      @Override
                                      public void onBtnClick() {
                                          dialog.dismiss();
                                      }
                                  }
                    , new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
        } else if (view.getId() == R.id.iv_vote) {
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("确认请"+helpData.getVuserName()+"顶岗支援？")
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                                      @Override
                                      public void onBtnClick() {
                                          dialog.dismiss();
                                      }
                                  }
                    , new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            Map<String,Object> params = new HashMap<>();
                            String corporationCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo","");
                            params.put("restaurantNo",corporationCode);
                            // userNo is the list item's, so a user missing from the stored map can be asked too.
                            params.put("userNo",helpData.getVuserNo());
                            // Unlike onResume's date-only value, this sends date and time to the
                            // second, from the device clock.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String today = simpleDateFormat.format(new Date());
                            params.put("date",today);
                            mPresenter.doVote(new Gson().toJson(params));
                            dialog.dismiss();
                        }
                    });
        }
    }
}
