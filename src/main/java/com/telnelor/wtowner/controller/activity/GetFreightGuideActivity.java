/*
 * Shows a price breakdown for a truck rental. It waits for a sticky EventBus message with code 100
 * whose data is a WeakHashMap of request parameters, stores that map, and asks Api.recommedFreight
 * for a quote. fastjson parses the reply into BasicMsg<RecommedFreightMsg>, and each amount is
 * written to its own view with two decimals. No request is made until that message arrives, since
 * onBindView only sets up the toolbar.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.RecommedFreightMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetFreightGuideActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_start_price)
    TextView tvStartPrice;
    @BindView(R.id.tv_start_money)
    TextView tvStartMoney;
    @BindView(R.id.tv_over_freight)
    TextView tvOverFreight;
    @BindView(R.id.tv_back_freight)
    TextView tvBackFreight;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;

    /**
     * loadAddress replaces this map as a whole. Both the request and the success callback read it,
     * so the distance and title shown come from the same map that priced the quote.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("价格明细");
    }

    /**
     * Called only from loadAddress, after map has been replaced.
     */
    private void initData() {
        // Each String.valueOf turns a missing key into the text "null". The two list entries hold
        // the List<String> ids that the publishing screens put there.
        Api.recommedFreight(String.valueOf(map.get("rental_truck_type")),
                (List<String>) map.get("rental_truck_type2"),
                String.valueOf(map.get("distance")),
                String.valueOf(map.get("is_need_return")),
                String.valueOf(map.get("is_need_invoice")),
                String.valueOf(map.get("case_city_name")),
                (List<String>) map.get("rental_truck_other_para")).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<RecommedFreightMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<RecommedFreightMsg>>() {
                        });
                        // The headline figure is total plus return_price plus service_charge. For
                        // example, 100, 20.5 and 3 show as 123.50. The starting price and the
                        // mileage total appear on their own and are not added to this sum.
                        tvFreight.setText(String.format("%.2f", Double.valueOf(Double.valueOf(basicMsg.getMsg().getTotal()) + Double.valueOf(basicMsg.getMsg().getReturn_price()) + Double.valueOf(basicMsg.getMsg().getService_charge()))));
                        tvDistance.setText("(预计里程 " + String.valueOf(map.get("distance")) + " 公里)");
                        tvStartMoney.setText(String.format("%.2f", Double.valueOf(basicMsg.getMsg().getStarting_price())) + "元");
                        // title is not sent to the server. It only labels the starting-price line.
                        tvStartPrice.setText("起步价(" + String.valueOf(map.get("title")) + ")");
                        tvServiceCharge.setText(String.format("%.2f", Double.valueOf(basicMsg.getMsg().getService_charge())) + "元");
                        tvBackFreight.setText(String.format("%.2f", Double.valueOf(basicMsg.getMsg().getReturn_price())) + "元");
                        tvOverFreight.setText(String.format("%.2f", Double.valueOf(basicMsg.getMsg().getMileage_total())) + "元");
                    }

                    @Override
                    public void onFail(boolean isSuccess, Object data) {

                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_get_freight_guide;
    }

    /**
     * Because the subscription is sticky, the last message already posted is still delivered after
     * registration. It arrives on the main thread, which initData needs because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadAddress(EventMessage eventMessage) {
        // Messages with any other code are ignored, and map keeps its earlier contents.
        if (eventMessage.getCode() == 100) {
            // Unchecked cast: the data must be a WeakHashMap<String, Object>, or a
            // ClassCastException is thrown here.
            map = (WeakHashMap<String, Object>) eventMessage.getData();
            initData();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this activity into EventBus registration, which loadAddress depends on to receive
        // the parameters.
        return true;
    }
}
