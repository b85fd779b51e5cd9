/*
 * Shows one tender to its shipper: it fills the detail views, counts down to the tender's end
 * time, lists the bidders, and lets the shipper pick a bidder or cancel the tender. The tender
 * arrives as a sticky event with code 83. getMessage stores it in msg, then builds the bidder
 * list, requests the bidders, and fills the detail views. Picking a bidder or cancelling calls the
 * server, posts code 87 or 85 carrying mPosition, and closes the screen. The click handlers only
 * act once msg has been set.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.TenderPeopleAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.BidderListMsg;
import com.telnelor.wtowner.json.InAuctionMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenderDetailActivity extends LineBaseActivity {


    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rl_distance_map)
    RelativeLayout rlDistanceMap;
    @BindView(R.id.tv_copy_no)
    TextView tvCopyNo;
    @BindView(R.id.tv_no_tip)
    TextView tvNoTip;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_case_pro)
    TextView tvCasePro;
    @BindView(R.id.tv_case_info)
    TextView tvCaseInfo;
    @BindView(R.id.detail_load_address)
    ImageView detailLoadAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_aim_info)
    TextView tvAimInfo;
    @BindView(R.id.detail_unload_address)
    ImageView detailUnloadAddress;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.load_image)
    ImageView loadImage;
    @BindView(R.id.god_load_time)
    TextView godLoadTime;
    @BindView(R.id.unload_img)
    ImageView unloadImg;
    @BindView(R.id.tv_god_unload_time)
    TextView tvGodUnloadTime;
    @BindView(R.id.tv_good_detail_info)
    TextView tvGoodDetailInfo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_cargo_info)
    TextView tvCargoInfo;
    @BindView(R.id.ll_cargo_info)
    LinearLayout llCargoInfo;
    @BindView(R.id.tv_money_info)
    TextView tvMoneyInfo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_load_time)
    LinearLayout llLoadTime;
    @BindView(R.id.ll_unload_time)
    LinearLayout llUnloadTime;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    @BindView(R.id.ll_marks)
    LinearLayout llMarks;


    @BindView(R.id.tv_countdown_time)
    TextView tvCountdownTime;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.rl_time_count)
    RelativeLayout rlTimeCount;
    @BindView(R.id.tv_inauction_people_num)
    TextView tvInauctionNum;
    @BindView(R.id.rv_tender_people)
    RecyclerView rvTenderPeople;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.rl_control_layout)
    RelativeLayout rlControlLayout;
    @BindView(R.id.tv_text_distance)
    TextView tvTextDistance;
    @BindView(R.id.od_info_layout)
    RelativeLayout odInfoLayout;
    @BindView(R.id.od_line)
    View odLine;
    @BindView(R.id.tv_date_tip)
    TextView tvDateTip;

    @BindView(R.id.tv_search_map)
    TextView tvSearchMap;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    /**
     * Tender shown on this screen; it stays null until the sticky event with code 83 is handled,
     * which is why the click handlers check it.
     */
    private InAuctionMsg.ListBean msg;
    private TenderPeopleAdapter mAdapter;
    /**
     * Index read from the launching intent (0 if absent); it is only echoed back in the select and
     * delete events.
     */
    private int mPosition=0;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        initToolbarNav(toolbar);
        toolbarTitle.setText("招标详情");
        // Read here so it is ready before either server call can post it back.
        mPosition=getIntent().getIntExtra("position",0);

    }

    /**
     * Fills every detail view from msg, so msg must be set first; the numeric fields are parsed
     * with valueOf, which throws on non-numeric text.
     */
    private void initView() {
        //起运地
        tvCasePro.setText(msg.getCase_prov_name() + "-" + msg.getCase_city_name() + "-" + msg.getCase_county_name());
        tvCaseInfo.setText(msg.getCase_info());
        //目的地
        tvTo.setText(msg.getAim_prov_name() + "-" + msg.getAim_city_name() + "-" + msg.getAim_county_name());
        tvAimInfo.setText(msg.getAim_info());
        //距离
        Double distance = AppUtil.getDistance(Double.valueOf(msg.getCase_lng()), Double.valueOf(msg.getCase_lat()),
                Double.valueOf(msg.getAim_lng()), Double.valueOf(msg.getAim_lat()));
        // Values above 1000 are shown divided by 1000 with a km suffix, and the rest with an m
        // suffix: 2345.6 becomes "2.3km " and 850 becomes "850.0m ". Exactly 1000 still takes the
        // m branch.
        if (distance > 1000) {
            String s = String.format("%.1f", distance / 1000) + "km ";
            tvDistance.setText(s);
        } else {
            String s = String.format("%.1f", distance) + "m ";
            tvDistance.setText(s);
        }
        //提货
        if (!AppUtil.isEmpty(msg.getLoad_date_start())) {
            // Times arrive as seconds, so they are multiplied by 1000 for millis2String. The end
            // time is only parsed when a start time exists, and it is formatted as time of day
            // only.
            String startTime = TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_start()) * 1000L, "yyyy/MM/dd HH:mm:ss");
            String endTime = TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_end()) * 1000L, "HH:mm:ss");
            godLoadTime.setText(startTime + " - " + endTime);
        } else {
            llLoadTime.setVisibility(View.GONE);
        }
        //卸货
        if (!AppUtil.isEmpty(msg.getUnload_date())) {
            String unloadTime = TimeUtils.millis2String(Long.valueOf(msg.getUnload_date()) * 1000L, "yyyy/MM/dd HH:mm:ss");
            tvGodUnloadTime.setText(unloadTime);
        } else {
            llUnloadTime.setVisibility(View.GONE);
        }

        tvGoodDetailInfo.setText(msg.getCargo_type());
        tvCarInfo.setText("重量：" + msg.getCargo_weight() + "吨    体积：" + msg.getCargo_volume() + "方");
        // The rental-mode row is shown only when that text is non-empty.
        if (AppUtil.isEmpty(msg.getRental_mode())) {
            llCargoInfo.setVisibility(View.GONE);
        } else {
            llCargoInfo.setVisibility(View.VISIBLE);
            tvCargoInfo.setText(msg.getRental_mode());
        }
        tvMoneyInfo.setText(msg.getFreight());
        tvMark.setText(msg.getMark());
        tvNo.setText(msg.getShipper_user_num());
        // The creation time is also in seconds; because valueOf yields a Long, the multiplication
        // by 1000 is done in long arithmetic.
        tvCreateDate.setText(TimeUtils.millis2String(Long.valueOf(msg.getCreat_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
        if (msg.getMark() == null || "".equals(msg.getMark())) {
            llMarks.setVisibility(View.GONE);
        } else {
            llMarks.setVisibility(View.VISIBLE);
        }
        // Freight is hidden only when it is null or the exact text "0.00"; a value such as "0" is
        // still shown.
        if (msg.getFreight() == null || "0.00".equals(msg.getFreight())) {
            llFreight.setVisibility(View.GONE);
        } else {
            llFreight.setVisibility(View.VISIBLE);
        }
        // Milliseconds remaining until the tender closes, computed once; each tick then subtracts
        // from this value rather than reading the clock again.
        final Long maxTime = Long.valueOf(msg.getTender_end_time()) * 1000 - System.currentTimeMillis();

        //计时器开始减少
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(Math.max(0L, (maxTime / 1000) + 1))//设置循环次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Tick n (starting at 0, one second apart) shows maxTime minus n seconds.
                        // For example, with maxTime 3500 the take count is 3500/1000+1 = 4, so the
                        // ticks show 3500, 2500, 1500 and 500. When the end time has passed by two
                        // seconds or more, the count clamps to 0 and no tick fires.
                        return maxTime - aLong * 1000;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中操作ui
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each remaining-millisecond value is turned into display text by
                        // AppUtil.getCountTimeByLong on the main thread.
                        tvCountdownTime.setText(AppUtil.getCountTimeByLong(aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Must run before initData, because the bidder request's success callback writes into
     * mAdapter.
     */
    private void initRvView() {
        //RecyclerView初始化
        rvTenderPeople.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {//重写不可滑动
                // Turns off the list's own vertical scrolling.
                return false;
            }
        });
        // Adds 10dp spacing, converted to pixels, through the custom decoration.
        rvTenderPeople.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(10)));
        mAdapter = new TenderPeopleAdapter(R.layout.item_bidder);
        // The empty-state layout is shown while the adapter has no bidders.
        mAdapter.setEmptyView(R.layout.empty_inauction, rvTenderPeople);
        mAdapter.bindToRecyclerView(rvTenderPeople);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Repeated taps on the same view are dropped by the anti-shake check.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_select://选定
                        new XPopup.Builder(mContext)
                                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "是否确认选定此人？", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The item at the clicked position is read when the user
                                        // confirms, and its tid and id are sent as the tender and
                                        // bidder ids.
                                        chooseBidder(mAdapter.getItem(position).getTid(), mAdapter.getItem(position).getId());
                                        // Both dialog outcomes dismiss any snackbar on screen.
                                        SnackbarUtils.dismiss();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        SnackbarUtils.dismiss();
                                    }
                                })
                                .bindLayout(R.layout.my_confim_popup)
                                .show();
                        break;
                    case R.id.tv_contact_tel://联系承运人
                        new XPopup.Builder(mContext)
                                .asCustom(new RingUpDialog(mContext, mAdapter.getItem(position).getCarrier_tel(), "http://ad.example/ad_of_sl"))
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * 选定投标车
     */
    private void chooseBidder(String tid, String bid) {
        // The request is tied to the activity's auto-dispose scope, and LoadingObserver receives
        // the activity as its host; a failure is ignored and the screen stays open.
        Api.chooseBidderPerson(tid, bid).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        // Code 87 with mPosition is posted before the screen closes, so listeners
                        // learn which entry was chosen.
                        EventBusUtils.post(new EventMessage<>(87,mPosition));//选定成功
                        finish();
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object error) {

                    }
                });

    }

    /**
     * 请求投标人列表
     */
    private void initData(String id) {
        // Requests the bidders for the tender id; the raw string result is parsed here, not in the
        // observer.
        Api.getTenderPersonList(id).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        // The anonymous TypeReference keeps the nested generic type, so fastjson
                        // builds a BasicMsg whose payload is a BidderListMsg.
                        BasicMsg<BidderListMsg> basicMsg = JSON.parseObject(data,
                                new TypeReference<BasicMsg<BidderListMsg>>() {
                                });
                        BidderListMsg msg = basicMsg.getMsg();
                        // Replaces the adapter's data, so the empty view appears when the list is
                        // empty.
                        mAdapter.setNewData(msg.getList());
                        // Both branches build the same sentence, with the count wrapped in a
                        // colored font tag: three bidders gives "共 3 人投标" with 3 colored. The zero
                        // branch puts spaces around the 0.
                        String toA = msg.getList().size() == 0 ? "共&nbsp;<font color='#3F99FF'> 0 </font>&nbsp;人投标" :
                                "共&nbsp;<font color='#3F99FF'>" + msg.getList().size() + "</font>&nbsp;人投标";
                        // The tag is turned into styled text by Html.fromHtml.
                        tvInauctionNum.setText(Html.fromHtml(toA));
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object error) {

                    }
                });
    }

    /**
     * 点击复制
     */
    @OnClick(R.id.tv_copy_no)
    void copy(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Copying does nothing until the tender has arrived.
        if (msg != null) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the shipper user number as plain text, with "Label" as the clip description.
            ClipData clip = ClipData.newPlainText("Label", msg.getShipper_user_num());
            clipboard.setPrimaryClip(clip);
            SunsToastUtils.showCenterShortToast("复制成功");
        }
    }


    /**
     * One handler serves the two address texts, the route link and the left button, and the branch
     * is chosen by view id.
     */
    @OnClick({R.id.tv_case_info, R.id.tv_search_map, R.id.tv_aim_info, R.id.btn_left})
    void gotoNav(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        if (msg != null) {
            switch (view.getId()) {
                case R.id.tv_case_info://定位起运地详细地址
                    // A single point opens with the address text and its latitude and longitude.
                    AppUtil.showRoute(mContext, msg.getCase_info(), msg.getCase_lat(), msg.getCase_lng());
                    break;
                case R.id.tv_aim_info://定位目的地详细地址
                    AppUtil.showRoute(mContext, msg.getAim_info(), msg.getAim_lat(), msg.getAim_lng());
                    break;
                case R.id.tv_search_map://查看路线
                    // The route variant gets both endpoints, starting from the origin.
                    AppUtil.showRoute(mContext, msg.getCase_info(), msg.getCase_lat(), msg.getCase_lng(),
                            msg.getAim_info(), msg.getAim_lat(), msg.getAim_lng());
                    break;
                case R.id.btn_left://取消项目
                    new XPopup.Builder(mContext)
                            .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                            .asConfirm("", "请确认是否取消项目？", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Runs only after the user confirms; msg.getId() is read at
                                    // confirm time.
                                    deleteTender(msg.getId());
                                    SnackbarUtils.dismiss();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    SnackbarUtils.dismiss();
                                }
                            })
                            .bindLayout(R.layout.my_confim_popup)
                            .show();
                    break;
            }
        }
    }

    /**
     * 删除招标单
     */
    private void deleteTender(String id) {
        // Shares chooseBidder's shape: success posts an event and closes the screen, failure
        // leaves the screen open.
        Api.deleteTenderByShipper(id).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        // Code 85 with mPosition tells listeners which entry was removed.
                        EventBusUtils.post(new EventMessage<>(85, mPosition));//删除成功发送消息
                        finish();
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object error) {

                    }
                });
    }


    /**
     *  接收招标单数据
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage eventMessage){
        // Only code 83 is handled here. Because the subscription is sticky, an event posted before
        // this activity registered is still delivered.
        if (eventMessage.getCode()== 83){
            msg = (InAuctionMsg.ListBean) eventMessage.getData();
            // The order matters: the adapter must exist before initData's callback uses it, and
            // msg must be set before any of the three calls.
            initRvView();
            initData(msg.getId());
            initView();

            // Removing the sticky event stops a later registration from receiving this tender
            // again.
            EventBusUtils.removeSticky(eventMessage);//移除粘性事件
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // getMessage only receives events while the activity is registered, and this override
        // returns true for that.
        return true;
    }


    @Override
    public int setLayout() {
        // Layout resource the activity inflates, which the view bindings above point into.
        return R.layout.activity_tender_detail;
    }
}
