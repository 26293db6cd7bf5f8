/*
 * Shows a list of strings in a popup and reports taps to a caller-supplied listener. The
 * constructor inflates the pop_list layout, binds a RecyclerView to a PopListAdapter, and forwards
 * each row tap to the optional item listener. The listener receives the adapter's data, the tapped
 * position and this popup, so the listener decides whether to dismiss. Overriding dismiss() lets
 * an optional dismiss listener run after the base dismissal.
 */
package com.md.mddutytool.view.widget.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.PopListAdapter;

import java.util.List;

/**
 * 功能说明：简单List弹框，只可点击，不带其他交互
 *
 */
public class ListPopWindow extends CustomBasePopWindow{
    RecyclerView recyclerView;
    PopListAdapter mAdapter;

    private OnItemOnClickListener onItemOnClickListener;
    public String selectContent;
    private DimissListener dimissListener;

    public ListPopWindow(Context context, List<String> data) {
        super(context);

        setWindowLayout(R.layout.pop_list);
        // Full screen width, height sized to the list content.
        selectShowStyle(1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Looked up in the layout set just above, so this must come after setWindowLayout.
        recyclerView = getContentView().findViewById(R.id.recyclerview);
        mAdapter = new PopListAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read at tap time, so the listener may be attached after construction; with none
                // set, taps do nothing.
                if (onItemOnClickListener != null){
                    // Passes the adapter's current list rather than the constructor argument.
                    onItemOnClickListener.onclick(mAdapter.getData(), position, ListPopWindow.this);
                }
            }
        });
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener{
        public void onclick(List<String> data, int position,ListPopWindow listPopWindow);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including one made from inside the item listener, and only after
        // the window itself is closed.
        if (dimissListener != null) {
            dimissListener.dimissCallBack();
        }
    }

    public void setDimissListener(DimissListener dimissListener) {
        this.dimissListener = dimissListener;
    }

    public interface DimissListener{
        public void dimissCallBack();
    }
}
