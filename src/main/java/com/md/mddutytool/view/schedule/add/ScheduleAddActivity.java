/*
 * Screen for adding a schedule entry. It supplies its layout and gets its presenter through the
 * activity component. It also sets up mTitleBar with a back icon that calls finishEx, a "添加" title
 * and a "保存" text action, with title and action text both in the main text color. Four bound text
 * views for job, employee, start time and end time all send their clicks to onViewClicked, which
 * switches on the view id.
 */
package com.md.mddutytool.view.schedule.add;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallavia.ui.titlebar.TitleBar;
import com.md.mddutytool.R;
import com.md.mddutytool.base.MVPActivity;

public class ScheduleAddActivity extends MVPActivity<ScheduleAddPresenter> implements ScheduleAddContract.View {

    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_employee)
    TextView tvEmployee;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_add;
    }

    @Override
    protected void initInject() {
        // Hands this activity to the activity component so its injected members are filled.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initUI() {
        mTitleBar.setLeftImageResource(R.drawable.icon_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEx();
            }
        });
        mTitleBar.setTitle("添加");
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.main_text_color));
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.main_text_color));
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "保存";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {

            }
        });
    }

    /**
     * One handler is bound to all four text views, so each case must match one of the ids listed
     * here.
     */
    @OnClick({R.id.tv_job, R.id.tv_employee, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_job:
                break;
            case R.id.tv_employee:
                break;
            case R.id.tv_start_time:
                break;
            case R.id.tv_end_time:
                break;
        }
    }
}
