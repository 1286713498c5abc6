/*
 * Shows the user's comments in a pull-to-refresh list, 20 per page, using the same
 * load-and-callback cycle as the collect lists but with no delete path. loadComments stores the
 * page and sends the request. CommentResponseCallback then fills comments and calls
 * refreshAdapter, and finishRefresh closes a pull indicator afterwards. The collected-goods layout
 * is inflated, so it must provide the ptrLv and emptyLayout ids.
 */
package com.renveto.ui.my.collect;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseFragment;
import com.renveto.bean.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

public class CommentListFragment extends BaseFragment {

    PullToRefreshListView listView;
    private CommentAdapter adapter;
    EmptyLayout emptyLayout;
    /**
     * Page last requested. CommentRefreshListener moves it forward, and CommentResponseCallback
     * reads it and steps it back after a failed later page.
     */
    int page = 1;
    ArrayList<Comment> comments = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_collect_goods, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // initViews comes first because loadComments writes to emptyLayout.
        loadComments(1, true);
    }

    private void initViews() {
        listView = (PullToRefreshListView) findView(R.id.ptrLv);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The divider is 10 dp converted to pixels for the device density, unlike the 1-pixel
        // dividers of the collect lists.
        listView.getRefreshableView().setDividerHeight(DensityUtils.dp2px(getActivity(), 10.0F));
        listView.setOnRefreshListener(new CommentRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new CommentItemClickListener(this));
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setEmptyText("您还没有评论记录").showContent();
    }

    final void refreshAdapter() {
        // Created on the first result and afterwards only notified, so appended pages reuse it.
        if (adapter == null) {
            adapter = new CommentAdapter(getActivity(), comments);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        finishRefresh();
    }

    final void finishRefresh() {
        // Only a pull gesture is in progress here. The 500 ms delay comes before
        // CommentStopRefreshRunnable ends it.
        if (listView.isRefreshing()) {
            new Handler().postDelayed(new CommentStopRefreshRunnable(this), 500);
        }
    }

    void loadComments(final int page, boolean showIndicator) {
        this.page = page;
        if (showIndicator) {
            emptyLayout.showLoading();
        } else {
            emptyLayout.showContent();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pagesize", "20");
        params.put("type", "2");
        ApiService.getMyComments(params, new CommentResponseCallback(this, getActivity(), "List"));
    }
}
