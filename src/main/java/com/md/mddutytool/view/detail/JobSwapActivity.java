/*
 * Shows a two-column grid of job cards for one time period, each holding name chips that the user
 * drags between cards to reassign staff. init fills the grid from a hard-coded list of one-entry
 * maps and attaches MyDragListener to every card's FlowLayout and MyTouchListener to every chip. A
 * drop moves the chip view into the target FlowLayout and recolors both the source and target
 * cards, painting any card with more than two chips #fd9484. The title-bar save action reads those
 * card colors back as the only record of overfull cards, then either closes the screen or flashes
 * each flagged card.
 */
package com.md.mddutytool.view.detail;

import android.content.ClipData;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayout;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallavia.ui.round.KHRoundRelativeLayout;
import com.zallavia.ui.round.KHRoundTextView;
import com.zallavia.ui.titlebar.TitleBar;
import com.zallavia.utils.tools.KHToast;
import com.md.mddutytool.R;
import com.md.mddutytool.base.MVPActivity;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 调换工作内容界面
 */

public class JobSwapActivity extends MVPActivity<JobSwapPresenter> implements JobSwapContract.View {

    @BindView(R.id.grid_layout)
    GridLayout mGridLayout;

    @BindView(R.id.tv_time_period)
    TextView mTimePeriodTv;

    /**
     * Reset to true on every save click and cleared when a flagged card is found; it only carries
     * the scan result to the branch below within one click.
     */
    private boolean canSave = true;

    /**
     * Each element maps one job name to the names assigned to it, and element order sets card
     * order, filling the grid row by row, left cell then right.
     */
    private List<ArrayMap<String, String[]>> data = new ArrayList<>();

    @Override
    protected void initUI() {

        mTitleBar.setLeftImageResource(R.drawable.icon_back);
        // The back arrow closes the screen through finishEx and skips the overfull check.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finishEx();
            }
        });
        mTitleBar.setTitle("临时调岗");
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.main_text_color));
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.main_text_color));
        // Save action: card background color is the only overfull state, so it compares each
        // card's delegate color with the same #fd9484 value that MyDragListener sets.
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

                canSave = true;
                for (int i = 0; i < mGridLayout.getChildCount(); i++) {

                    // Every grid child is cast to KHRoundRelativeLayout, so the root of
                    // item_change_job_container must be that type or this throws
                    // ClassCastException.
                    KHRoundRelativeLayout container = (KHRoundRelativeLayout) mGridLayout.getChildAt(i);

                    if (container.getDelegate().getBackgroundColor() == Color.parseColor("#fd9484")) {
                        canSave = false;
                        break;
                    }
                }

                // With no flagged card the screen closes after the toast; otherwise it stays open
                // and every flagged card flashes, not only the first one found.
                if (canSave) {
                    KHToast.showToastShort("保存成功");
                    finishEx();
                } else {
                    for (int i = 0; i < mGridLayout.getChildCount(); i++) {

                        KHRoundRelativeLayout container = (KHRoundRelativeLayout) mGridLayout.getChildAt(i);

                        if (container.getDelegate().getBackgroundColor() == Color.parseColor("#fd9484")) {
                            startFlick(container);
                        }
                    }
                }
            }
        });
    }

    /**
     * GridLayout的item闪烁
     */
    private void startFlick(final View view) {

        if (null == view) {
            return;
        }

        // Fades from full to 40% opacity over 300 ms and back; 6 repeats in REVERSE mode make 7
        // passes, about 2100 ms, and the odd count ends on a fading pass.
        Animation alphaAnimation = new AlphaAnimation(1, 0.4f);
        alphaAnimation.setDuration(300);//闪烁时间间隔
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(6);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the view's alpha property back to fully opaque once the flashing ends.
                view.setAlpha(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Maps a one-hour slot string to a zero-based index from 09:00-10:00 as 0 up to 23:00-24:00 as
     * 14, so 13:00-14:00 gives 4. Any string not in the table, null included, gives 0, the same as
     * the first slot.
     */
    private int getPos(String time) {

        int pos = 0;

        HashMap<String,Integer> map = new HashMap<>();
        map.put("09:00-10:00", 0);
        map.put("10:00-11:00",1);
        map.put("11:00-12:00", 2);
        map.put("12:00-13:00", 3);
        map.put("13:00-14:00", 4);
        map.put("14:00-15:00", 5);
        map.put("15:00-16:00", 6);
        map.put("16:00-17:00", 7);
        map.put("17:00-18:00", 8);
        map.put("18:00-19:00", 9);
        map.put("19:00-20:00",10);
        map.put("20:00-21:00", 11);
        map.put("21:00-22:00", 12);
        map.put("22:00-23:00", 13);
        map.put("23:00-24:00", 14);

        if (map.containsKey(time)) {
            pos = map.get(time);
        }
        return pos;
    }

    /**
     * Wraps one job and its names in a single-entry map so init can read the job name with
     * keyAt(0) and the names with get on that key.
     */
    private ArrayMap<String, String[]> addData(String key, String[] val) {

        ArrayMap<String, String[]> temp = new ArrayMap<>();
        temp.put(key, val);
        return temp;
    }

    /**
     * Shows the period from the launching intent's time extra, then builds one card per data entry
     * in a two-column grid.
     */
    @Override
    protected void init() {

        String time = getIntent().getStringExtra("time");
        mTimePeriodTv.setText(time);

        data.add(addData("大堂", new String[]{"赵一"}));
        data.add(addData("SOK引导员", new String[]{"钱二"}));
        data.add(addData("柜台点膳员", new String[]{"孙三","周四"}));
        data.add(addData("柜台备膳员", new String[]{"吴五"}));
        data.add(addData("一线发起员", new String[]{"冯六"}));
        data.add(addData("煎区",new String[]{"卫七"}));
        data.add(addData("甜品站收银员",new String[]{"蒋八"}));
        data.add(addData("鸡翅位",new String[]{"沈九"}));
        data.add(addData("训练员",new String[]{"韩十"}));
        data.add(addData("行政内勤",new String[]{"杨十一"}));

        // Rows needed at two cards per row, rounded up: 10 entries give 5 rows, 11 would give 6.
        int rowCount;
        if (data.size() % 2 == 0) {
            rowCount = data.size() / 2;
        } else {
            rowCount = data.size() / 2 + 1;
        }

        mGridLayout.setRowCount(rowCount);
        mGridLayout.setColumnCount(2);

        for (int i = 0; i < rowCount; i++) {

            for (int y = 0; y < 2; y++) {
                // Weight 1 on both specs, with the zero width and height below, gives every cell
                // an equal share of the grid's space instead of sizing it to its content.
                GridLayout.Spec rowSpec = GridLayout.spec(i, 1f);
                GridLayout.Spec columnSpec = GridLayout.spec(y, 1f);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                params.width = 0;
                params.height = 0;
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.grid_6);

                // Left cells get a right margin and right cells a left margin, each grid_3, so the
                // gap between columns is twice grid_3 and the outer edges get none.
                if (y == 0) {
                    params.rightMargin = getResources().getDimensionPixelSize(R.dimen.grid_3);
                } else {
                    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.grid_3);
                }

                // Inflated with no parent, so layout params in the item's XML are not applied; the
                // params built above are passed to addView instead.
                View item = LayoutInflater.from(this).inflate(R.layout.item_change_job_container, null);

                // With an odd entry count the last row's right cell reaches index data.size(); the
                // break leaves that cell empty and, being in the last row, ends the fill. With 10
                // entries the index stops at 9 and this never fires.
                if ((i * 2 + y) == data.size()) {
                    break;
                }

                ArrayMap<String, String[]> map = data.get(i * 2 + y);

                TextView jobTv = item.findViewById(R.id.tv_job);
                // The card title is the single key that addData put in the map.
                jobTv.setText(map.keyAt(0));

                FlowLayout employeeContainer = item.findViewById(R.id.employee_container);
                // Each card's FlowLayout is the drop target; MyDragListener moves chips into it.
                employeeContainer.setOnDragListener(new MyDragListener());

                String[] strings = map.get(map.keyAt(0));
                for (String val : strings) {

                    KHRoundTextView tv = new KHRoundTextView(this);

                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins and padding are raw pixels, not dp, so chip spacing varies with
                    // screen density, while setTextSize(12) is in sp.
                    p.setMargins(0,0,5,0);
                    tv.setPadding(15,5,15,5);
                    tv.getDelegate().setCornerRadius(20);
                    tv.getDelegate().setBackgroundColor(Color.parseColor("#0081c6"));
                    tv.setTextColor(Color.WHITE);
                    tv.setOnTouchListener(new MyTouchListener());

                    tv.setText(val);
                    tv.setTextSize(12);

                    employeeContainer.addView(tv, p);
                }

                // data keeps only the initial assignment; after drags, the chip views inside each
                // FlowLayout are the current state.
                mGridLayout.addView(item, params);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_swap;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showData(int way, List<MultiItemEntity> data) {

    }


    /**
     * Drop handler for a card's chip container. It acts only on ACTION_DROP and ACTION_DRAG_ENDED
     * but returns true for every event, which keeps the listener receiving the rest of a drag
     * after ACTION_DRAG_STARTED.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch (event.getAction()) {

                case DragEvent.ACTION_DROP:

                    // The local state is the chip view passed to startDrag by MyTouchListener; its
                    // current parent is the card it is leaving.
                    View view = (View) event.getLocalState();
                    FlowLayout owner = (FlowLayout) view.getParent();
                    // The chip is detached before addView because a view can have only one parent;
                    // dropping on the chip's own card removes and re-adds it, moving it to the
                    // end.
                    owner.removeView(view);
                    FlowLayout container = (FlowLayout) v;
                    container.addView(view);

                    // A card with more than two chips is flagged: two chips stay white, and a
                    // third drop turns the card #fd9484. These casts need the FlowLayout's direct
                    // parent to be a KHRoundRelativeLayout.
                    if (container.getChildCount() > 2) {

                        ((KHRoundRelativeLayout) container.getParent()).getDelegate().setBackgroundColor(Color.parseColor("#fd9484"));
                    } else {

                        ((KHRoundRelativeLayout) container.getParent()).getDelegate().setBackgroundColor(Color.WHITE);
                    }

                    // The source card is rechecked too, so moving a chip out of a three-chip card
                    // clears its flag.
                    if (owner.getChildCount() > 2) {

                        ((KHRoundRelativeLayout) owner.getParent()).getDelegate().setBackgroundColor(Color.parseColor("#fd9484"));
                    } else {

                        ((KHRoundRelativeLayout) owner.getParent()).getDelegate().setBackgroundColor(Color.WHITE);
                    }
                    view.setVisibility(View.VISIBLE);
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    // Also shows the chip again when it was released outside any container.
                    ((View) event.getLocalState()).setVisibility(View.VISIBLE);
                    break;
            }
            return true;
        }
    }


    /**
     * Starts a drag for a chip on touch-down.
     */
    private final class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip data carries nothing; the moved view travels as local state instead,
                // which only views in this activity can read.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                // Hide the original so only the shadow appears to move. The drop or drag end handler
                // shows it again.
                view.setVisibility(View.INVISIBLE);
                // Only ACTION_DOWN is consumed; other events return false and go to the view's
                // normal handling.
                return true;
            } else {
                return false;
            }
        }

    }
}
