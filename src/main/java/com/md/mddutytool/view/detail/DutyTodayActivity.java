/*
 * Shows today's schedule as an expandable list in which each header row is a time interval with GC
 * and sales figures, and the staff rows under it are the people on duty then. init builds the
 * empty adapter, creates the speech synthesizer and asks the presenter for the schedule of the
 * stored restaurant number and today's date; the presenter then fills the adapter through
 * getmAdapter and scrolls the list. Child clicks edit a header's real GC/sales, dial a staff
 * member after confirmation, or open JobSwapActivity for a header's interval. The title bar's
 * action speaks a fixed phrase, and onDestroy releases the synthesizer.
 */
package com.md.mddutytool.view.detail;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.zallavia.ui.titlebar.TitleBar;
import com.zallavia.utils.tools.KHToast;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.DutyDodayAdapter;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.model.entity.DutyBody;
import com.md.mddutytool.model.entity.DutyHeader;
import com.md.mddutytool.utils.InputDialog;
import com.md.mddutytool.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DutyTodayActivity extends MVPActivity<DutyTodayPresenter> implements DutyTodayContract.View ,
        BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private DutyDodayAdapter mAdapter;
    private SpeechSynthesizer mTts;   // 语音合成器

    @Override
    protected void initUI() {
        // initView
        mTitleBar.setLeftImageResource(R.drawable.icon_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEx();
            }
        });
        // The title comes from the launching intent's "title" extra.
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        mTitleBar.setTitleColor(ContextCompat.getColor(this,R.color.main_text_color));
        mTitleBar.setActionTextColor(ContextCompat.getColor(this,R.color.main_text_color));
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "语音提示";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                // The null listener means no progress or completion callbacks are received.
                mTts.startSpeaking("我是小mai", null);
            }
        });
    }

    /**
     * The presenter appends loaded rows through this; it is null until init runs.
     */
    public DutyDodayAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty_today;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void init() {

        // init
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DutyDodayAdapter(null);
        // Child clicks go to this activity's onItemChildClick, which tells the row kinds apart by
        // the tapped view's id.
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();

        // Scrolls to the header whose interval contains the current hour, or to index 0 when none
        // matches. The adapter is still empty here; the presenter scrolls again once rows arrive.
        mRecyclerView.scrollToPosition(mPresenter.findCurrentTimeInterval(mAdapter.getData()));

        // 语音提示初始化
        mTts = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            // onInit is empty, so the engine's init result code is not checked.
            @Override
            public void onInit(int code) {

            }
        });
        // 音色设置
        mTts.setParameter("voice_name", "xiaoqi");
        // Requested after the adapter exists, because the presenter's result writes straight into
        // it; the date uses yyyy-MM-dd from the device clock.
        mPresenter.loadScheduleData((String) SharedPreferencesUtils.getParam(this, "restaurantNo", ""),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTts stays null if init never reached createSynthesizer.
        if (mTts != null){
            mTts.destroy();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_gc_sales) {
            // The handler casts the row to DutyHeader, so this view is expected on header rows;
            // the dialog opens with the view's current text.
            new InputDialog.Builder(this)
                    .setTitle("编辑")//设置标题
                    .setInputMaxWords(20)//设置最大输入字数
                    .setInputHint("GC/Sales")//设置编辑输入框提示文字
                    .setInputDefaultText(((TextView)view).getText())// 设置编辑框的默认文字
                    .setPositiveButton("确定", new InputDialog.ButtonActionListener() {
                        @Override
                        public void onClick(CharSequence inputText) {
                            // A missing slash, a non-numeric part or a row that is not a header
                            // all throw. They end in the toast, the header keeps its figures, and
                            // nothing is sent.
                            try {
                                // Input "120/3500" splits into ["120", "3500"], giving real GC 120
                                // and real sales 3500; a third part, as in "1/2/3", is ignored.
                                String arr[] = inputText.toString().split("/");
                                DutyHeader item = (DutyHeader) adapter.getItem(position);
                                // Both numbers are parsed before any setter runs, so a bad part
                                // leaves the header unchanged.
                                int realSales = Integer.valueOf(arr[1]);
                                item.setRealGc(Integer.valueOf(arr[0]));
                                item.setRealSales(realSales);
                                // The whole header is serialized as the request body; the
                                // presenter ignores the response.
                                mPresenter.updateGcSales(new Gson().toJson(item));
                                // Redraws at once with the new figures, without waiting on the
                                // server.
                                adapter.notifyDataSetChanged();
                            } catch (Exception e){
                                KHToast.showToastShort("输入有误");
                            }
                        }
                    })
                    .setNegativeButton("取消", new InputDialog.ButtonActionListener() {
                        @Override
                        public void onClick(CharSequence inputText) {
                        }
                    })
                    .setOnCancelListener(new InputDialog.OnCancelListener() {
                        @Override
                        public void onCancel(CharSequence inputText) {

                        }
                    })
                    .show();
        } else if (view.getId() == R.id.iv_call) {
            // Cast to DutyBody, so this icon belongs to staff rows.
            DutyBody dutyBody = (DutyBody) adapter.getItem(position);
            Map<String, Map<String, String>> userMap = new Gson().fromJson((String) SharedPreferencesUtils.getParam(this, "usersInfo", ""),
                    new TypeToken<Map<String, Map<String, String>>>(){}.getType());
            // A missing map, a missing user number entry or no "phone" field all end in the toast
            // below.
            final Map<String, String> userInfo = userMap == null ? null : userMap.get(dutyBody.getUserNo());
            if (userInfo == null || userInfo.get("phone") == null) {
                KHToast.showToastShort("未找到" + dutyBody.getEmployeeName() + "的手机号");
                return;
            }
            // The first listener only closes the dialog; the second opens the dialer, with the
            // phone read from userInfo when it is pressed.
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("确认拨打 " + dutyBody.getEmployeeName() + " 的手机？")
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
                            // ACTION_DIAL fills in the number without placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userInfo.get("phone")));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

        } else if (view.getId() == R.id.iv_edit) {
            // JobSwapActivity receives the header's interval string, such as "09:00-11:00", as the
            // "time" extra.
            Intent intent = new Intent(this, JobSwapActivity.class);
            DutyHeader header = (DutyHeader) adapter.getItem(position);
            intent.putExtra("time",header.getTimeInterval());
            startActivityEx(intent);
        }
    }
}
