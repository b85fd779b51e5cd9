/*
 * Shows a four-column grid of names taken from a CargoTypeMsg and sends one chosen string back
 * over the event bus. The grid can only be built once a sticky event with code 8 delivers the
 * CargoTypeMsg, so initView runs from getHandMode rather than onBindView. Each tap passes the item
 * and its position to the adapter's addStringData, with entry 0 passed by default. Commit posts
 * entry 0 of the adapter's getStringList under code 16 and closes the activity.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CargoTypeAdapter;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.view.decoration.CargoTypeDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandlingModeActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_hand_mode)
    RecyclerView rvHandMode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Stays null until the sticky event arrives, and commit checks for that.
     */
    private CargoTypeAdapter mHandModeAdapter;
    private CargoTypeMsg mCargoTypeMsg;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("装卸方式");
        initToolbarNav(toolbar);
    }


    /**
     * Must run only after mCargoTypeMsg is set; it adds one grid item per truck_type name, and
     * that list needs at least one entry because item 0 is passed as the default.
     */
    private void initView() {
        // Vertical scrolling is turned off, so every row of four is laid out in place; for
        // example, 6 entries give two rows.
        rvHandMode.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHandMode.addItemDecoration(new CargoTypeDecoration(ConvertUtils.dp2px(2.5f)));
        mHandModeAdapter = new CargoTypeAdapter(R.layout.item_choose_cargo_type, 1);
        mHandModeAdapter.bindToRecyclerView(rvHandMode);
        for (int i = 0; i < mCargoTypeMsg.getTruck_type().size(); i++) {
            mHandModeAdapter.addData(mCargoTypeMsg.getTruck_type().get(i).getName());
        }
        mHandModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped before they reach the adapter.
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                mHandModeAdapter.addStringData(mHandModeAdapter.getItem(position), String.valueOf(position));
            }
        });
        // Position 0 is passed up front, so commit has a value to send even if the user taps
        // nothing.
        mHandModeAdapter.addStringData(mHandModeAdapter.getData().get(0), String.valueOf(0));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @OnClick(R.id.tv_commit)
    void commit(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        // The adapter exists only after the sticky event; without this check, commit would throw
        // if pressed before the data arrives.
        if (mHandModeAdapter == null)
            return;
        // Only the first string from getStringList is sent.
        EventBusUtils.post(new EventMessage(16, mHandModeAdapter.getStringList().get(0)));
        finish();
    }

    /**
     * Because delivery is sticky, the data arrives even if it was posted before this activity
     * registered; removeSticky then stops the same message from being delivered to a later
     * subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getHandMode(EventMessage eventMessage) {
        if (eventMessage.getCode() == 8) {
            mCargoTypeMsg = (CargoTypeMsg) eventMessage.getData();
            initView();
            EventBusUtils.removeSticky(eventMessage);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_handling_mode;
    }
}
