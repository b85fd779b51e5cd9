/*
 * Shows the shipper's capacity groups as a paged list with pull-to-refresh and load-more, and
 * opens screens to edit an existing group or create a new one. Every load goes through initData,
 * which requests the group list for the current page and either replaces the adapter's data (page
 * 1) or appends to it. The page counter is shared by the refresh listener, the load-more listener,
 * onSupportVisible and the response callbacks. It is moved before each request and moved back on a
 * failed load-more. A full reload from page 1, with a loading dialog, runs each time the fragment
 * becomes visible while user info is present.
 */
package com.telnelor.wtowner.controller.fragment.auction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CapacityPoolAdapter;
import com.telnelor.wtowner.controller.activity.AddGroupActivity;
import com.telnelor.wtowner.controller.activity.EditCapacityActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CapacityPoolMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;

/**
 * No load starts when the view is bound; the first data arrives through onSupportVisible.
 */
public class CapacityPoolFragment extends SunsFragment {

    @BindView(R.id.mb_new_group)
    MaterialButton mbNewGroup;
    @BindView(R.id.rv_capacity_pool)
    RecyclerView rvCapacityPool;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CapacityPoolAdapter mAdapter;
    /**
     * A 1-based page number. Callers set or change it before calling initData, and the response
     * callbacks read it when the reply arrives to decide whether to replace or append.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        // The layout is returned as an Object resource id for the base fragment to inflate.
        return R.layout.fragment_capacity_pool;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        initView();
    }

    private void initView() {
        rvCapacityPool.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10 dp decoration between items, converted to pixels for the current density.
        rvCapacityPool.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(10)));
        mAdapter = new CapacityPoolAdapter(R.layout.item_capacity_pool);
        // Binding the adapter to the RecyclerView attaches it and gives it the view that load-more
        // needs.
        mAdapter.bindToRecyclerView(rvCapacityPool);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A repeat tap within the anti-shake window is dropped, so only one edit screen opens.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }

            // The group's id and name are passed as extras "groupId" and "name" from the tapped
            // item.
            startActivity(new Intent(getActivity(), EditCapacityActivity.class)
                    .putExtra("groupId", mAdapter.getItem(position).getId())
                    .putExtra("name", mAdapter.getItem(position).getName())
            );
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1 without the loading dialog, because the
                // refresh header already shows progress.
                page = 1;
                initData(false);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. onFail moves it back, so a failed page
                // 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;
                initData(false);
            }
        }, rvCapacityPool);
    }

    private void initData(boolean isShowLoading) {
        // The subscription is disposed when the fragment reaches ON_DESTROY, so a late reply does
        // not touch views that are gone.
        Api.getGroupList(page)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), isShowLoading) {
                    @Override
                    public void onSuccess(String result) {
                        // The reply is a JSON envelope; getMsg unwraps the CapacityPoolMsg that
                        // holds the page's list.
                        CapacityPoolMsg capacityPoolMsg = JSON.parseObject(result, new TypeReference<BasicMsg<CapacityPoolMsg>>() {
                        }).getMsg();
                        // Page 1 replaces all items and ends the refresh animation after 1000 ms.
                        // Later pages append and clear the load-more spinner.
                        if (page == 1) {
                            mAdapter.setNewData(capacityPoolMsg.getList());
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            mAdapter.addData(capacityPoolMsg.getList());
                            mAdapter.loadMoreComplete();
                        }

                        // Fewer than 10 items is treated as the last page. For example, page 3
                        // returning 4 groups calls loadMoreEnd, and further scrolling requests
                        // nothing more.
                        if (capacityPoolMsg.getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onFail(boolean fromNet, Object error) {
                        // The refresh header is always closed. Only a failed load-more (page above
                        // 1) rolls the page back and shows the retryable load-more failure state.
                        smartRefreshLayout.finishRefresh(1000);
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Opens the new-group screen, with the same anti-shake guard as item taps.
     */
    @OnClick(R.id.mb_new_group)
    void newGroup(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // The switch has one case, because this handler is bound only to mb_new_group.
        switch (view.getId()) {
            case R.id.mb_new_group:
                startActivity(new Intent(getActivity(), AddGroupActivity.class));
                break;
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (AppUtil.getUserInfo() != null) {
            page = 1;
            initData(true);
        }
    }
}
