/*
 * Lets the user pick a rental type and two truck options from grids, then posts the picks back
 * over the event bus. The truck options come from a CargoTypeMsg. On a fresh start it arrives as a
 * sticky event with code 8; on a recreated screen it comes from the JSON copy in the saved state.
 * Either way initView builds all three grids, and commit reads their adapters. commit joins each
 * adapter's selected strings, posts them under codes 18, 19 and 20, posts a combined
 * slash-separated string under code 7, and then closes the screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

public class CargoTypeActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_rental_type)
    RecyclerView rvRentalType;
    @BindView(R.id.rv_cargo_size)
    RecyclerView rvCargoSize;
    @BindView(R.id.rv_cargo_type)
    RecyclerView rvCargoType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Each adapter is created by its own builder method called from initView, so all three stay
     * null until initView has run.
     */
    private CargoTypeAdapter mRentalTypeAdapter;
    private CargoTypeAdapter mTruckSizeAdapter;
    private CargoTypeAdapter mTruckTypeAdapter;
    /**
     * The source for both truck grids. It is set from the sticky message or from saved state, and
     * onSaveInstanceState writes it back out as JSON.
     */
    private  CargoTypeMsg mCargoTypeMsg;

    @Override
    protected boolean isRegisteredEventBus() {
        // preReadData is an event subscriber, so this screen reports that it uses the event bus.
        return true;
    }

    /**
     * Views are built here only for a recreated screen, from the copy saved in
     * onSaveInstanceState; otherwise the truck lists come from the sticky message handled in
     * preReadData.
     */
    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {


        super.onBindView(savedInstanceState);

        toolbarTitle.setText("用车类型");

        initToolbarNav(toolbar);

        if (savedInstanceState != null) {
            // Parses the string that onSaveInstanceState stored under the same "cargoType" key
            // back into a CargoTypeMsg before the grids are built from it.
            mCargoTypeMsg = JSON.parseObject(savedInstanceState.getString("cargoType"), CargoTypeMsg.class);
            initView();
        }

    }

    /**
     * The sticky message is removed once handled, so a recreated screen gets the lists from here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cargoType", JSON.toJSONString(mCargoTypeMsg));
    }

    private void initView() {



        // The two truck builders read mCargoTypeMsg, so it must be set before this runs.
        rentalType();
        truckSize();
        truckType();



    }

    private void rentalType() {

        // Four columns, with vertical scrolling switched off on the grid itself.
        rvRentalType.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The 2.5 dp spacing is converted to pixels for the current screen density.
        rvRentalType.addItemDecoration(new CargoTypeDecoration(ConvertUtils.dp2px(2.5f)));

        mRentalTypeAdapter = new CargoTypeAdapter(R.layout.item_choose_cargo_type,1);

        mRentalTypeAdapter.bindToRecyclerView(rvRentalType);

        // The rental grid has two fixed entries and takes nothing from mCargoTypeMsg.
        mRentalTypeAdapter.addData("整车");
        mRentalTypeAdapter.addData("零担");

        mRentalTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // AntiShakeUtils drops rapid repeat taps on the same view.
                if (AntiShakeUtils.isInvalidClick(view))
                    return;

                // Passes the tapped label with its index as a string; tapping the second entry,
                // for example, passes "1".
                mRentalTypeAdapter.addStringData(mRentalTypeAdapter.getItem(position),String.valueOf(position));

            }
        });

        // Passes the first entry with index "0" right after setup, so the grid starts with a
        // default pick before any tap.
        mRentalTypeAdapter.addStringData(mRentalTypeAdapter.getData().get(0),"0");





    }

    private void truckSize() {

        rvCargoSize.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCargoSize.addItemDecoration(new CargoTypeDecoration(ConvertUtils.dp2px(2.5f)));

        mTruckSizeAdapter = new CargoTypeAdapter(R.layout.item_choose_cargo_type,3);

        mTruckSizeAdapter.bindToRecyclerView(rvCargoSize);

        // This fixed entry comes first, so server item i sits at grid position i + 1.
        mTruckSizeAdapter.addData("不限");

        // Adds one entry per item of getTruck_type, in list order; an empty list leaves only the
        // fixed entry.
        for (int i = 0; i < mCargoTypeMsg.getTruck_type().size(); i++) {

            mTruckSizeAdapter.addData(mCargoTypeMsg.getTruck_type().get(i).getName());

        }




        mTruckSizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view))
                    return;

                mTruckSizeAdapter.addStringData(mTruckSizeAdapter.getItem(position),String.valueOf(position));

            }
        });

        // Same default as the rental grid: position 0, which is the fixed first entry.
        mTruckSizeAdapter.addStringData(mTruckSizeAdapter.getData().get(0),"0");





    }

    private void truckType() {

        rvCargoType.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCargoType.addItemDecoration(new CargoTypeDecoration(ConvertUtils.dp2px(2.5f)));

        mTruckTypeAdapter = new CargoTypeAdapter(R.layout.item_choose_cargo_type,3);

        mTruckTypeAdapter.bindToRecyclerView(rvCargoType);

        mTruckTypeAdapter.addData("不限");




        // Fills from the same getTruck_type list that the size grid uses.
        for (int i = 0; i < mCargoTypeMsg.getTruck_type().size(); i++) {

            mTruckTypeAdapter.addData(mCargoTypeMsg.getTruck_type().get(i).getName());

        }



        mTruckTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view))
                    return;

                mTruckTypeAdapter.addStringData(mTruckTypeAdapter.getItem(position),String.valueOf(position));

            }
        });

        // Starts this grid on its fixed first entry as well.
        mTruckTypeAdapter.addStringData(mTruckTypeAdapter.getData().get(0),"0");






    }

    @OnClick({R.id.tv_commit})
    void commit(View view) {

        if (AntiShakeUtils.isInvalidClick(view))
            return;

        String rentalType = "";

        // Appends a comma after every entry; for ["a","b"] this builds "a,b,".
        for (int i = 0; i < mRentalTypeAdapter.getStringList().size(); i++) {

            rentalType  = rentalType + mRentalTypeAdapter.getStringList().get(i) + ",";

        }

        String truckSize = "";

        for (int i = 0; i < mTruckSizeAdapter.getStringList().size(); i++) {

            truckSize  = truckSize + mTruckSizeAdapter.getStringList().get(i) + ",";

        }

        String truckType = "";

        for (int i = 0; i < mTruckTypeAdapter.getStringList().size(); i++) {

            truckType  = truckType + mTruckTypeAdapter.getStringList().get(i) + ",";

        }

        String type = "";

        // Each substring drops the trailing comma. For example, rental ["x"], size ["p","q"] and
        // type ["r"] give "x/p,q/r".
        type  = rentalType.substring(0,rentalType.length() - 1) + "/" + truckSize.substring(0,truckSize.length() - 1) + "/" + truckType.substring(0,truckType.length() -1);


        // The three parts are posted separately first, then the combined string, and the screen
        // closes right after.
        EventBusUtils.post(new EventMessage<>(18, rentalType.substring(0,rentalType.length() - 1)));
        EventBusUtils.post(new EventMessage<>(19, truckSize.substring(0,truckSize.length() - 1)));
        EventBusUtils.post(new EventMessage<>(20, truckType.substring(0,truckType.length() - 1)));
        EventBusUtils.post(new EventMessage<>(7, type));
        finish();






    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void preReadData(EventMessage message) {
        // Only code 8 is handled here; any other sticky message is ignored.
        if (message.getCode() == 8) {

            // The code 8 message must carry a CargoTypeMsg, or this cast throws.
            mCargoTypeMsg = (CargoTypeMsg) message.getData();

            // On a fresh start the grids are built here rather than in onBindView.
            initView();

            // Once removed, the message is not delivered again to a later subscriber.
            EventBusUtils.removeSticky(message);


        }

    }





    @Override
    public int setLayout() {
        return R.layout.activity_cargo_type;
    }
}
