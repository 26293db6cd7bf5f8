/*
 * Hosts a three-page swipeable screen with a tab strip. initUI() gives the title bar a back button
 * and a title taken from the launching intent. init() fills a ViewPager with three fragments and
 * links the tabs to it, and the activity registers itself for page changes. On each page
 * selection, the title bar switches to that page's title and the soft keyboard is hidden. The
 * presenter is supplied by injection through the activity component.
 */
package com.md.mddutytool.view.aide;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.DutyAideAdapter;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.view.aide.fragment.DutyAideDetailFragment;
import com.md.mddutytool.view.aide.fragment.DutyFillSalesGcFragment;
import com.md.mddutytool.view.aide.fragment.DutyHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class DutyAideActivity extends MVPActivity<DutyAidePresenter> implements DutyAideContract.View, BaseQuickAdapter.OnItemChildClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tl_tab)
    TabLayout mTablayout;
    private DutyAideAdapter mAdapter;

    @Override
    protected void initUI() {

        mTitleBar.setLeftImageResource(R.drawable.icon_back);
        mTitleBar.setBackgroundResource(R.drawable.com_background);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEx();
            }
        });
        // The title comes from the "title" intent extra and stays until the first page selection
        // replaces it.
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.main_text_color));
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.main_text_color));
    }

    @Override
    protected void init() {

        // Insertion order fixes the page indexes: 0 is DutyAideDetailFragment, 1 is
        // DutyFillSalesGcFragment and 2 is DutyHelpFragment, and onPageSelected positions follow
        // this order.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new DutyAideDetailFragment());
        fragments.add(new DutyFillSalesGcFragment());
        fragments.add(new DutyHelpFragment());

        mAdapter = new DutyAideAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(this);
        // setupWithViewPager reads its tab labels from the pager's adapter, so it has to run after
        // setAdapter.
        mTablayout.setupWithViewPager(viewpager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty_aide;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The title uses the adapter's page title for the position, so the title bar matches the
        // selected tab's label. Hiding the keyboard keeps one opened on the previous page from
        // staying over the new one.
        mTitleBar.setTitle(mAdapter.getPageTitle(position));
        hideKeyBoard();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
