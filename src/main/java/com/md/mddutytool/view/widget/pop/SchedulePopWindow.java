/*
 * Edits, adds, deletes or dials the contact for one schedule entry in a shared list, then posts
 * the changes over EventBus. The constructor keeps the caller's list and a deep copy of it as a
 * baseline, and initUI fills up to four title/value rows according to the way mode. Tapping a
 * value opens either a time picker or a list popup, and both feed into checkTimeOrder, which sets
 * the commitAble flag. On commit or a confirmed delete, the edited list and the baseline are
 * filtered to Schedule items and handed to NXAppUtils.getToUploadScehdules, and the resulting map
 * is posted in a MsgEvent. show must run before any list pick, because the list popup is anchored
 * to the parent view saved there.
 */
package com.md.mddutytool.view.widget.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallavia.utils.tools.KHDataUtils;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.MsgEvent;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.utils.NXAppUtils;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.utils.clone.CloneUtils;
import com.md.mddutytool.view.schedule.ScheduleActivity;
import com.md.mddutytool.view.timptick.DefTimePickerBuilder;
import com.md.mddutytool.view.timptick.DefTimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SchedulePopWindow extends CustomBasePopWindow {

    /**
     * 0 默认值
     * 1 已排班的时间编辑
     * 2 排班修改时间修改
     * 3 排班修改岗位修改
     * 4 空排班新建
     */
    public static final int WAY_BY_TIME = 1;
    /**
     * Each mode, WAY_BY_TIME included, decides which rows initUI shows and which Schedule fields
     * dealCommit writes: WAY_BY_TIME edits name and post, WAY_BY_JOB edits begin, end and name,
     * WAY_BY_NAME edits begin, end and post, and WAY_BY_ADD builds a new entry from all four rows.
     */
    public static final int WAY_BY_JOB = 2;
    public static final int WAY_BY_NAME = 3;
    public static final int WAY_BY_ADD = 4;

    /**
     * 岗位 和 名字
     */
    private List<String> postList;
    /**
     * Entries may be "code,label" strings; showListPopWindow shows the label and keeps the code as
     * the view tag, which dealCommit later reads as user number or post code.
     */
    private List<String> userList;

    /**
     * Read only when adding, where it is formatted as yyyy-MM-dd into Ddate, so it must be set
     * before a WAY_BY_ADD commit.
     */
    private Date scheduleDate;

    /**
     * 如果修改的数据不合法，则不让提交
     */
    boolean commitAble = true;

    TextView mTVCancle;
    TextView mTVCommit;

    TextView[] mTVTitles;
    TextView[] mTvContents;

    /**
     * Saved by show; parent anchors every list popup opened from this window.
     */
    View parent;
    int gravity;
    int xOff;
    int yOff;

    ImageView mIvDel;
    ImageView mIvCall;

    /**
     * The caller's own list, not a copy: commits, adds and deletes change it in place, so the
     * caller sees the edits.
     */
    List<MultiItemEntity> mData = new ArrayList<>();//加入新数据

    /**
     * Baseline taken before any edit; if the deep copy throws, it stays the empty list it was
     * initialised with.
     */
    List<MultiItemEntity> mSrcData = new ArrayList<>();//原来的数据

    List<MultiItemEntity> mNewData = new ArrayList<>();

    /**
     * Index in mData of the entry being edited, called or deleted; a WAY_BY_ADD commit does not
     * read it.
     */
    int dataPosition = 0;

    /**
     * 排班方式 默认值为 0
     * 1 已排班的时间编辑
     * 2 排班修改时间修改
     * 3 排班修改岗位修改
     * 4 空排班新建
     */
    int way;

    /**
     * The layout must be set before initUI, which looks up every row view inside it.
     */
    public SchedulePopWindow(Activity context, List<MultiItemEntity> data, int dataPosition, int way) {
        super(context);
        setWindowLayout(R.layout.popwindow_edit_schedule);
        selectShowStyle(1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.mData = data;
        try {
            // A deep copy is needed because dealCommit mutates the same Schedule objects that
            // mData holds; a shallow copy would share them, and the baseline would change along
            // with the edits.
            mSrcData = (List<MultiItemEntity>) CloneUtils.Deepcopy(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dataPosition = dataPosition;
        this.way = way;
        initUI();
    }

    public Date getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setPostList(List<String> data) {
        this.postList = data;
    }

    public void setUserlist(List<String> data) {
        this.userList = data;
    }

    /**
     * An out-of-range index or a non-Schedule item leaves schedule null, so only the WAY_BY_ADD
     * branch fills rows; way 0 leaves the layout's default texts.
     */
    private void initUI() {
        Schedule schedule = null;
        try {
            if (dataPosition >= 0 && dataPosition < mData.size())
                schedule = (Schedule) mData.get(dataPosition);
        } catch (Exception e) {
            Log.e("itemType_Error", "not Schedule");
        }

        mTVTitles = new TextView[4];
        mTvContents = new TextView[4];

        mTVCancle = getContentView().findViewById(R.id.tv_cancle);
        mTVCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTVCommit = getContentView().findViewById(R.id.tv_commit);
        mTVCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealCommit();
            }
        });

        mTVTitles[0] = getContentView().findViewById(R.id.tv_title_0);
        mTVTitles[1] = getContentView().findViewById(R.id.tv_title_1);
        mTVTitles[2] = getContentView().findViewById(R.id.tv_title_2);
        mTVTitles[3] = getContentView().findViewById(R.id.tv_title_3);

        mTvContents[0] = getContentView().findViewById(R.id.tv_content_0);
        mTvContents[1] = getContentView().findViewById(R.id.tv_content_1);
        mTvContents[2] = getContentView().findViewById(R.id.tv_content_2);
        mTvContents[3] = getContentView().findViewById(R.id.tv_content_3);
        mIvDel = getContentView().findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup, then asks for confirmation; mData changes only if the second
                // dialog button is pressed.
                dismiss();
                dealDel();
            }
        });
        mIvCall = getContentView().findViewById(R.id.iv_call);
        mIvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Schedule scheduleCall = null;
                try {
                    // Re-reads the item at click time; an out-of-range index or a non-Schedule
                    // item throws, the exception is caught, and scheduleCall stays null, so
                    // nothing is dialed.
                    scheduleCall = (Schedule) mData.get(dataPosition);
                } catch (Exception e) {
                    Log.e("itemType_Error", "not Schedule");
                }
                if (scheduleCall != null) {
                    dealCall(scheduleCall);
                }
            }
        });

        if (schedule != null) {
            switch (way) {
                case WAY_BY_TIME:
                    getContentView().findViewById(R.id.viewgroup_content_2).setVisibility(View.GONE);
                    getContentView().findViewById(R.id.viewgroup_content_3).setVisibility(View.GONE);
                    mTVTitles[0].setText("姓　　名:");
                    mTVTitles[1].setText("岗　　位:");
                    mTvContents[0].setText(schedule.getVuserName());
                    // Tags hold the codes (user number, post code) that dealCommit reads back with
                    // getTag, while the text holds the display name; a list pick replaces both.
                    mTvContents[0].setTag(schedule.getVuserNo());
                    mTvContents[1].setText(schedule.getVposeName());
                    mTvContents[1].setTag(schedule.getVpostCode());
                    mTvContents[0].setOnClickListener(mNameSelectOnClickListener);
                    mTvContents[1].setOnClickListener(mJobSelectOnClickListener);
                    break;
                case WAY_BY_JOB:
                    getContentView().findViewById(R.id.viewgroup_content_3).setVisibility(View.GONE);
                    mTVTitles[0].setText("开始时间:");
                    mTVTitles[1].setText("结束时间:");
                    mTVTitles[2].setText("姓　　名:");
                    // Stored times carry seconds, and the first five characters keep HH:mm, e.g.
                    // "08:30:00" becomes "08:30"; dealCommit appends ":00" again on save.
                    mTvContents[0].setText(schedule.getDbeginTime().substring(0, 5));
                    mTvContents[1].setText(schedule.getDendTime().substring(0, 5));
                    mTvContents[2].setText(schedule.getVuserName());
                    mTvContents[2].setTag(schedule.getVuserNo());


                    mTvContents[0].setOnClickListener(mTimeSelectOnClickListener);
                    mTvContents[1].setOnClickListener(mTimeSelectOnClickListener);
                    mTvContents[2].setOnClickListener(mNameSelectOnClickListener);
                    break;
                case WAY_BY_NAME:
                    getContentView().findViewById(R.id.viewgroup_content_3).setVisibility(View.GONE);
                    mTVTitles[0].setText("开始时间:");
                    mTVTitles[1].setText("结束时间:");
                    mTVTitles[2].setText("岗　　位:");
                    mTvContents[0].setText(schedule.getDbeginTime().substring(0, 5));
                    mTvContents[1].setText(schedule.getDendTime().substring(0, 5));
                    mTvContents[2].setText(schedule.getVposeName());
                    mTvContents[2].setTag(schedule.getVpostCode());

                    mTvContents[0].setOnClickListener(mTimeSelectOnClickListener);
                    mTvContents[1].setOnClickListener(mTimeSelectOnClickListener);
                    mTvContents[2].setOnClickListener(mJobSelectOnClickListener);
                    break;
            }
        }
        //空排班
        if (way == WAY_BY_ADD) {
            // No existing entry is read here, so tags stay unset until a list pick fills them, and
            // delete and call are hidden because there is nothing yet to remove or dial.
            mTVTitles[0].setText("开始时间:");
            mTVTitles[1].setText("结束时间:");
            mTVTitles[2].setText("姓　　名:");
            mTVTitles[3].setText("岗　　位:");

            mTvContents[0].setOnClickListener(mTimeSelectOnClickListener);
            mTvContents[1].setOnClickListener(mTimeSelectOnClickListener);
            mTvContents[2].setOnClickListener(mNameSelectOnClickListener);
            mTvContents[3].setOnClickListener(mJobSelectOnClickListener);

            mIvDel.setVisibility(View.GONE);
            mIvCall.setVisibility(View.GONE);
        }
    }

    private void dealCommit() {
        Schedule scheduleCommit = null;
        try {
            if (way != WAY_BY_ADD)
                scheduleCommit = (Schedule) mData.get(dataPosition);
        } catch (Exception e) {
            Log.e("itemType_Error", "not Schedule");
        }
        // When checkTimeOrder has found begin not before end, commitAble is false and the edits
        // are not written, but the diff below still runs and is posted.
        if (commitAble) {
            if (scheduleCommit != null) {
                switch (way) {
                    case WAY_BY_TIME:
                        scheduleCommit.setName(mTvContents[0].getText().toString().trim());
                        scheduleCommit.setJob(mTvContents[1].getText().toString().trim());
                        scheduleCommit.setVuserName(mTvContents[0].getText().toString().trim());
                        // getTag().toString() needs a tag on the row; in this mode initUI set both
                        // tags from the entry, and a list pick without a comma keeps them.
                        scheduleCommit.setVuserNo(mTvContents[0].getTag().toString());
                        scheduleCommit.setVpostCode(mTvContents[1].getTag().toString());
                        scheduleCommit.setVposeName(mTvContents[1].getText().toString().trim());
                        break;
                    case WAY_BY_JOB:
                        String timeA = mTvContents[0].getText().toString().trim();
                        String timeB = mTvContents[1].getText().toString().trim();
                        // Time and TimeStr get "begin – end" with an en dash, e.g. "08:00 –
                        // 16:30", while Dbegin/Dend get seconds appended, "08:00:00" and
                        // "16:30:00".
                        scheduleCommit.setTime(timeA + " – " + timeB);
                        scheduleCommit.setName(mTvContents[2].getText().toString().trim());
                        scheduleCommit.setDbeginTime(timeA + ":00");
                        scheduleCommit.setDendTime(timeB + ":00");
                        scheduleCommit.setTimeStr(scheduleCommit.getTime());

                        scheduleCommit.setVuserName(mTvContents[2].getText().toString().trim());
                        scheduleCommit.setVuserNo(mTvContents[2].getTag().toString());
                        break;
                    case WAY_BY_NAME:
                        String timeA2 = mTvContents[0].getText().toString().trim();
                        String timeB2 = mTvContents[1].getText().toString().trim();
                        scheduleCommit.setTime(timeA2 + " – " + timeB2);
                        scheduleCommit.setJob(mTvContents[2].getText().toString().trim());
                        scheduleCommit.setTimeStr(scheduleCommit.getTime());
                        scheduleCommit.setDbeginTime(timeA2 + ":00");
                        scheduleCommit.setDendTime(timeB2 + ":00");
                        scheduleCommit.setVpostCode(mTvContents[2].getTag().toString().trim());
                        scheduleCommit.setVposeName(mTvContents[2].getText().toString().trim());
                        break;
                }
            }
        }
        /**
         * 如果是空排班提交
         */
        if (way == WAY_BY_ADD) {
            Schedule scheduleAdd = new Schedule();
            String beginTime = mTvContents[0].getText().toString().trim();
            String endTime = mTvContents[1].getText().toString().trim();
            String name = mTvContents[2].getText().toString().trim();
            String job = mTvContents[3].getText().toString().trim();
            if (KHDataUtils.isEmpty(beginTime) || KHDataUtils.isEmpty(endTime)
                    || KHDataUtils.isEmpty(name) || KHDataUtils.isEmpty(job)
                    ) {
                // An empty row leaves scheduleAdd unfilled and nothing is added; commitAble then
                // stays false on later commits until checkTimeOrder sets it true again.
                commitAble = false;
            } else {
                // A list pick of a "code,label" entry has set these tags.
                String nameNo = mTvContents[2].getTag().toString().trim();
                String jobCode = mTvContents[3].getTag().toString().trim();
                scheduleAdd.setTime(beginTime + " – " + endTime);
                scheduleAdd.setTimeStr(scheduleAdd.getTime());
                scheduleAdd.setDbeginTime(beginTime + ":00");
                scheduleAdd.setDendTime(endTime + ":00");
                // getScheduleDate must be non-null here; the pattern gives a zero-padded
                // four-digit year, then month and day.
                scheduleAdd.setDdate(new SimpleDateFormat("yyyy-MM-dd").format(getScheduleDate()));
                scheduleAdd.setVuserName(name);
                scheduleAdd.setVuserNo(nameNo);
                scheduleAdd.setVpostCode(jobCode);
                scheduleAdd.setVposeName(job);
            }
            if (commitAble) {
                // The new entry goes to the end of mData only when every row was filled and the
                // time order holds.
                mData.add(scheduleAdd);
            }
        }
        NXAppUtils mNXAppUtils = new NXAppUtils();
        // Both sides are reduced to Schedule items, in list order, so the diff compares schedules
        // only; the baseline still holds the pre-edit values because it was deep-copied.
        List<Schedule> sources = getRealScheduleData(mSrcData);
        List<Schedule> targets = getRealScheduleData(mData);
        Map<String, List<Schedule>> resultMap = mNXAppUtils.getToUploadScehdules(sources, targets);

        // Posted on every path through this method, including when no field was written.
        EventBus.getDefault().post(new MsgEvent(resultMap));

        dismiss();
    }

    /**
     * 删除
     */
    private void dealDel() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确认删除本条数据？")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // remove(int) removes by index from the caller's list; the same diff and
                        // post as in dealCommit follow.
                        mData.remove(dataPosition);

                        NXAppUtils mNXAppUtils = new NXAppUtils();
                        List<Schedule> sources = getRealScheduleData(mSrcData);
                        List<Schedule> targets = getRealScheduleData(mData);
                        Map<String, List<Schedule>> resultMap = mNXAppUtils.getToUploadScehdules(sources, targets);
                        EventBus.getDefault().post(new MsgEvent(resultMap));
                    }
                });
    }

    private void dealCall(Schedule schedule) {
        // usersInfo holds JSON mapping each user number to a map of fields, one of which is
        // "phone"; a missing or empty value ends with a toast.
        String usersInfoStr = (String) SharedPreferencesUtils.getParam(getContext(), "usersInfo", "");
        final String telPhone;
        if (usersInfoStr == null || usersInfoStr.length() == 0) {
            Toast.makeText(getContext(), "未找到" + schedule.getVuserName() + "的手机号", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Map<String, String>> userMap = new Gson().fromJson(usersInfoStr,
                new TypeToken<Map<String, Map<String, String>>>() {
                }.getType());
        // Looked up by the entry's user number, so a missing user or a user without "phone" gets
        // the same toast.
        Map<String, String> userInfo = userMap.get(schedule.getVuserNo());

        if (userInfo != null && userInfo.get("phone") != null) {
            telPhone = userInfo.get("phone");
        } else {
            Toast.makeText(getContext(), "未找到" + schedule.getVuserName() + "的手机号", Toast.LENGTH_LONG).show();
            return;
        }

        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确认拨打 " + schedule.getVuserName() + " 的手机？").show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call; NEW_TASK lets it start from whatever context mContext
                        // is.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void show(View parent, int gravity, int x, int y) {
        // Placement is recorded after showing, so list popups opened later reuse the same parent.
        super.show(parent, gravity, x, y);
        this.parent = parent;
        this.gravity = gravity;
        this.xOff = x;
        this.yOff = y;
    }

    View.OnClickListener mNameSelectOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView clickedTV;
            // A non-TextView view is expected to carry the target TextView as its tag.
            if (v instanceof TextView) {
                clickedTV = (TextView) v;
            } else {
                clickedTV = (TextView) v.getTag();
            }
            if (clickedTV != null) {
                showListPopWindow(userList, clickedTV);
            }
        }
    };
    View.OnClickListener mTimeSelectOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView clickedTV;
            if (v instanceof TextView) {
                clickedTV = (TextView) v;
            } else {
                clickedTV = (TextView) v.getTag();
            }
            // Text is read as "HH:mm": "09:30" gives hour 9 and minute 30 via characters 0–1 and
            // 3–4; empty text leaves the calendar at the current time.
            String beforeValue = (String) clickedTV.getText();
            Calendar cld = Calendar.getInstance();
            if (beforeValue != null && beforeValue.length() > 0) {//没有选择过，默认为当前时间
                cld.set(Calendar.HOUR_OF_DAY, Integer.parseInt(beforeValue.substring(0, 2)));
                cld.set(Calendar.MINUTE, Integer.parseInt(beforeValue.substring(3, 5)));
            }
            // The clicked view is passed through so onTimeSelect receives it back and writes into
            // it; the window's context must be a ScheduleActivity.
            showTimePickerDialog((ScheduleActivity) getContext(), v, listener, cld);
        }
    };
    OnTimeSelectListener listener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // The picked time is formatted HH:mm and any ":01" is replaced with ":30", e.g.
            // "10:01" becomes "10:30"; other minutes pass unchanged.
            String time = format.format(date).replace(":01", ":30");
            TextView tv = (TextView) v;
            tv.setText(time);
            // Each time pick re-checks the order and updates commitAble and the row colours.
            checkTimeOrder();
            return;
        }
    };
    View.OnClickListener mJobSelectOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView clickedTV;
            if (v instanceof TextView) {
                clickedTV = (TextView) v;
            } else {
                clickedTV = (TextView) v.getTag();
            }
            if (clickedTV != null) {
                showListPopWindow(postList, clickedTV);
            }
        }
    };

    private void showListPopWindow(List<String> data, final TextView mTextView) {
        // Hides this popup's content while the list is open; both the item-pick and the dismiss
        // callbacks make it visible again.
        getContentView().setVisibility(View.GONE);
        final ListPopWindow listPopWindow = new ListPopWindow(mContext, data);
        listPopWindow.setOnItemOnClickListener(new ListPopWindow.OnItemOnClickListener() {
            @Override
            public void onclick(List<String> data, int position, ListPopWindow listPopWindow) {
                // "A01,Day" sets the text to "Day" and the tag to "A01"; an entry without a comma
                // sets only the text and leaves the previous tag.
                String[] parts = data.get(position).split(",");
                if (parts != null && parts.length > 1) {
                    mTextView.setText(data.get(position).split(",")[1]);
                    mTextView.setTag(data.get(position).split(",")[0]);
                } else {
                    mTextView.setText(data.get(position));
                }
                listPopWindow.dismiss();
                getContentView().setVisibility(View.VISIBLE);
            }
        });
        listPopWindow.setDimissListener(new ListPopWindow.DimissListener() {
            @Override
            public void dimissCallBack() {
                // Re-checks the times whenever the list closes, so commitAble reflects the latest
                // rows.
                checkTimeOrder();
                getContentView().setVisibility(View.VISIBLE);
            }
        });
        listPopWindow.show(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs after a list closes and after a time pick.
     */
    private void checkTimeOrder() {
        // WAY_BY_TIME rows hold name and post, not times, so no check runs there.
        if (way != WAY_BY_TIME) {
            String beginTime = mTvContents[0].getText().toString().trim();
            String endTime = mTvContents[1].getText().toString().trim();
            // String order matches time order because both are zero-padded HH:mm: "08:00" vs
            // "16:30" is negative and valid, while equal times or "18:00" vs "08:00" are invalid.
            // An empty begin compares below any end, and a set begin against an empty end is
            // invalid until the end is picked.
            int compare = beginTime.compareTo(endTime);
            if (compare < 0) {
                commitAble = true;
                mTvContents[0].setTextColor(mContext.getResources().getColor(R.color.pop_content_text));
                mTvContents[1].setTextColor(mContext.getResources().getColor(R.color.pop_content_text));
            } else {
                commitAble = false;
                mTvContents[0].setTextColor(mContext.getResources().getColor(R.color.Red));
                mTvContents[1].setTextColor(mContext.getResources().getColor(R.color.Red));
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Keeps Schedule items in their original order and drops every other item type.
     */
    private List<Schedule> getRealScheduleData(List<MultiItemEntity> data) {
        List<Schedule> realSchedules = new ArrayList<>();
        for (MultiItemEntity entity : data) {
            if (entity instanceof Schedule) {
                realSchedules.add((Schedule) entity);
            } else continue;
        }
        return realSchedules;
    }

    /**
     * 显示时分选择对话框
     */
    public static void showTimePickerDialog(Activity context, View view, OnTimeSelectListener listener, Calendar cld) {
        DefTimePickerBuilder bt = new DefTimePickerBuilder(context, listener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(cld)
                .setTitleBgColor(Color.BLACK)
                .setBgColor(Color.BLACK)
                .setTitleColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setContentTextSize(18)
                .isCyclic(false)
                .isDialog(true);
        DefTimePickerView pvTime = bt.build();
        pvTime.setTitleText("时间");
        pvTime.show(view);
        // The dismiss listener does nothing; the result arrives only through the
        // OnTimeSelectListener passed to the builder.
        pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
    }

}
