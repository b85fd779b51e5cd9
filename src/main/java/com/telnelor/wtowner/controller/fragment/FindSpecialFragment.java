/*
 * Shows a paged, filterable list of special lines and lets the user open one, call its phone
 * number, or narrow the list by origin, destination or current location. onBindView sets up the
 * adapter and its refresh and load-more callbacks, then starts the first list request and a
 * separate request for the scrolling notice text. The origin and destination pickers, the near-by
 * checkbox and incoming EventBus messages all change the same filter fields, page counter and
 * userIsReal tier, then call initData. initData's success handler decides whether to replace or
 * append rows and when to move from tier 1 to tier 2. initDataRecommended is a second query path
 * that widens the search by dropping county filters when results run out.
 */
package com.telnelor.wtowner.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.FindSpecialAdapter;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.controller.activity.SpecialLineDetailActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.FindSLListMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.ScrollCompanyMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.LocationUtil;
import com.telnelor.wtowner.view.dialog.AdvertisingBusinessDialog;
import com.telnelor.wtowner.view.dialog.CityDialog;
import com.telnelor.wtowner.view.dialog.RingUpDialog;
import com.telnelor.wtowner.view.dialog.ScrollTextView;

import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below are shared state for every request; each filter change resets page to 1 and
 * userIsReal to 1 before reloading, so a new query always starts from the first page of tier 1.
 */
public class FindSpecialFragment extends SunsFragment {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.st_scroll_textview)
    ScrollTextView scrollTextView;
    @BindView(R.id.tv_near_by_special_line)
    CheckBox tvNearBySpecialLine;
    @BindView(R.id.tv_select_origin)
    TextView tvSelectOrigin;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.rv_find_special_line)
    RecyclerView rvFindSpecialLine;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Each picker popup is built on its first click and reused afterwards, so a dialog keeps its
     * selection between openings.
     */
    private BasePopupView fromSelectDialog = null;
    private BasePopupView toSelectDialog = null;
    /**
     * Origin place filters: empty until a city is picked, and cleared back to empty by the
     * all-cities option or event 55; they are always sent to the server, even when empty.
     */
    private String mStartProvince = "", mStartCity = "", mStartCoutry = "";
    private String mArrivedProvince = "", mArrivedCity = "", mArrivedCoutry = "";
    /**
     * One-based page index sent as "p"; every request asks for 10 rows, so page 3 covers rows 21
     * to 30 of the current tier.
     */
    private int page = 1;
    /**
     * Value sent as "user_is_real", either 1 or 2; initData moves from 1 to 2 once tier 1 runs
     * out.
     */
    private int userIsReal = 1;
    /**
     * Both stay 0 unless a location fix arrives while near-by mode is on; every picker
     * confirmation and event-driven reload sets them back to 0.
     */
    private double mLocalLat = 0, mLocalLng = 0;
    private FindSpecialAdapter findSpecialAdapter;
    /**
     * Toggle state of the near-by checkbox: 0 means off, 1 means on; clickEvent switches between
     * the two.
     */
    private int flag = 0;


    /**
     * Running row total used only by initDataRecommended; it accumulates "max" across widened
     * queries and resets to 0 when loading ends.
     */
    private int totalCount = 0;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_find_spacial;
    }

    /**
     * initView must run before initData, because initData's success handler uses
     * findSpecialAdapter, which initView creates.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        toolbarTitle.setText("专线查询");
        initView();
        initData(true);
        scrollDataList();
    }

    /**
     * Loads notice items for the scrolling text view; this request is disposed by AutoDispose at
     * the lifecycle event that matches the one it started in.
     */
    private void scrollDataList() {
        Api.getSlNoticeList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>(((LineBaseActivity) getActivity())) {
                    @Override
                    public void onSuccess(String json) {
                        BasicMsg<ScrollCompanyMsg> t =
                                JSON.parseObject(json, new TypeReference<BasicMsg<ScrollCompanyMsg>>() {
                                });
                        // The scroller starts only when the server returns at least one item; on
                        // failure nothing is shown.
                        if (t.getMsg().getList() != null && t.getMsg().getList().size() > 0) {
                            scrollTextView.setList(t.getMsg().getList());
                            scrollTextView.startScroll();
                        }
                    }

                    @Override
                    public void onFail(boolean noNet, Object t) {
                        // 滚动公告获取失败
                    }
                });
    }

    /**
     * Sends the current filters, tier and page, then merges the reply into the adapter. The
     * isShowLoading flag is false for pull-to-refresh and load-more, because those gestures
     * already show their own indicator.
     */
    private void initData(Boolean isShowLoading) {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("start_prov_name", mStartProvince);
        weakHashMap.put("start_city_name", mStartCity);
        weakHashMap.put("start_county_name", mStartCoutry);
        weakHashMap.put("arrived_prov_name", mArrivedProvince);
        weakHashMap.put("arrived_city_name", mArrivedCity);
        weakHashMap.put("arrived_county_name", mArrivedCoutry);
        weakHashMap.put("user_is_real", userIsReal);
        weakHashMap.put("start_lat", mLocalLat);
        weakHashMap.put("start_lng", mLocalLng);
        weakHashMap.put("p", page);
        weakHashMap.put("num", 10);
        // Disposed at ON_DESTROY, so a reply that arrives after the fragment is destroyed never
        // reaches the adapter.
        Api.findSlList(weakHashMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>(((LineBaseActivity) getActivity()), isShowLoading) {
                    @Override
                    public void onSuccess(String json) {
                        BasicMsg<FindSLListMsg> t = JSON.parseObject(json, new TypeReference<BasicMsg<FindSLListMsg>>() {
                        });
                        FindSLListMsg findSLListMsg = t.getMsg();
                        // Only the first page of tier 1 replaces the list and ends the refresh
                        // animation; every other page, including page 1 of tier 2, is appended.
                        if (page == 1 && userIsReal == 1) {
                            findSpecialAdapter.setNewData(findSLListMsg.getList());
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            findSpecialAdapter.addData(findSLListMsg.getList());
                            findSpecialAdapter.loadMoreComplete();
                        }
                        // An empty tier-1 reply restarts the query at page 1 of tier 2, so the
                        // user sees tier-2 rows instead of an empty list.
                        if (findSLListMsg.getList().size() == 0 && userIsReal == 1) {
                            //没有数据时改用 user_is_real=2 从第一页重新查询
                            page = 1;
                            userIsReal = 2;
                            initData(true);
                        }
                        // A short page means the tier is exhausted. In tier 1 the next load-more
                        // should start tier 2: for example, a first page with 7 rows sets page to
                        // 0 and userIsReal to 2, and load-more's page++ then requests p=1 with
                        // user_is_real=2, which is appended.
                        if (findSLListMsg.getList().size() < 10) {
                            if (userIsReal == 2) {
                                findSpecialAdapter.loadMoreEnd();
                            } else if (userIsReal == 1) {
                                //下次加载更多时改查 user_is_real=2 的数据
                                page = 0;
                                userIsReal = 2;
                            }
                        }
                    }

                    // Rolls page back so the next load-more asks for the same page again; for
                    // example, page raised to 3 by load-more becomes 2, and the retry requests 3.
                    // The first page of tier 1 only stops the refresh animation.
                    @Override
                    public void onFail(boolean noNet, Object t) {
                        smartRefreshLayout.finishRefresh();
                        if (!(page == 1 && userIsReal == 1)) {
                            page--;
                            findSpecialAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * The empty view is set before the adapter is bound to the RecyclerView, and load-more is
     * attached to that same RecyclerView.
     */
    private void initView() {
        rvFindSpecialLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        findSpecialAdapter = new FindSpecialAdapter(R.layout.item_find_special_line);
        findSpecialAdapter.setEmptyView(R.layout.empty_nomal, rvFindSpecialLine);
        findSpecialAdapter.bindToRecyclerView(rvFindSpecialLine);
        findSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // Remembered so getmessage can update this row when the detail screen reports back
                // with event 88.
                lastClickPosition = position;
                // Posted as sticky before the activity starts, so the detail screen can still
                // receive the line number after it registers on EventBus.
                EventBusUtils.postSticky(new EventMessage(36, findSpecialAdapter.getItem(position).getSl_num()));
                startActivity(new Intent(getContext(), SpecialLineDetailActivity.class));
            }
        });
        findSpecialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The call button first requires a logged-in user, then an is_real value of "1" in
                // the stored user info; otherwise it shows the verification dialog instead of the
                // call popup.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                if (AppUtil.showLoginDialog(getContext())) return;
                if (!"1".equals(AppUtil.getUserInfo().getIs_real())) {
                    AppUtil.showDialogVerify(getContext());
                } else {
                    new XPopup.Builder(getActivity())
                            .asCustom(new RingUpDialog(getActivity(), findSpecialAdapter.getItem(position).getTel(), "http://ad.example/ad_of_sl"))
                            .show();
                }
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps all place and location filters and restarts only the
                // paging, at page 1 of tier 1.
                page = 1;
                userIsReal = 1;
                initData(false);
            }
        });
        findSpecialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; initData's onFail lowers it again if the
                // request fails.
                page++;
                initData(false);
            }
        }, rvFindSpecialLine);
    }

    /**
     * Index of the row most recently opened from the list; event 88 writes into this row.
     */
    private int lastClickPosition;

    /**
     * Shows a confirm popup 70% of the screen width wide (756 px on a 1080 px screen) with the
     * row's phone number. Confirming opens the dialer with that number, and cancelling dismisses
     * any snackbar.
     */
    private void checkStateToCall(int position) {
        UserInfoMsg userInfo = AppUtil.getUserInfo();
        SPUtils.getInstance().getInt(userInfo.getTel(), 0);

        new XPopup.Builder(getContext()).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7)).asConfirm("",
                "联系电话: " + findSpecialAdapter.getItem(position).getTel(), "稍后", "呼叫", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PhoneUtils.dial(findSpecialAdapter.getItem(position).getTel());
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        SnackbarUtils.dismiss();
                    }
                }, false).bindLayout(R.layout.find_special_call_phone_dialog).show();
    }


    /**
     * Stores the fix in the shared configuration map under the LOCATIAON key and in mLocalLat and
     * mLocalLng, then asks AppUtil to resolve an address for those coordinates; this method itself
     * does not reload the list.
     */
    private void getLocationLatLng() {
        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean mMDLocationBean) {
                Suns.getConfigurations().put(SunsType.LOCATIAON.name(), mMDLocationBean);
                mLocalLat = mMDLocationBean.getLatitude();
                mLocalLng = mMDLocationBean.getLongitude();
                AppUtil.getAddressByLatLng(mLocalLat, mLocalLng, getActivity());
            }
        }).startLocalService(getActivity());
    }

    /**
     * Both branches reset the origin and destination labels to their placeholder text before
     * toggling near-by mode.
     */
    @OnClick(R.id.tv_near_by_special_line)
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        tvSelectOrigin.setText("出发地");
        tvSelectDestination.setText("目的地");
        switch (flag) {
            // Turning near-by mode on only requests a location fix; the coordinates are sent with
            // the next request that initData makes.
            case 0:
                tvNearBySpecialLine.setChecked(true);
                userIsReal = 1;
                flag = 1;
                getLocationLatLng();
                break;
            // Turning near-by mode off clears the coordinates and the visible rows, then reloads
            // from page 1 of tier 1.
            case 1:
                tvNearBySpecialLine.setChecked(false);
                flag = 0;
                mLocalLat = 0;
                mLocalLng = 0;
                rvFindSpecialLine.scrollToPosition(0);
                findSpecialAdapter.getData().clear();
                userIsReal = 1;
                page = 1;
                initData(true);
                break;
        }
    }

    /**
     * Each click toggles the shared origin popup: a second click while it is open closes it.
     */
    @OnClick(R.id.tv_select_origin)
    void selectOrigin(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (fromSelectDialog == null) {
            CityDialog cityDialog = new CityDialog(getActivity());
            cityDialog.setmConfimClickListener(new CityDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String mProvinceName, String mCityName, String mCoutyName, String mLocatioinStr) {
                    // A picked origin replaces the origin filters, turns near-by mode off and
                    // reloads from page 1 of tier 1; destination filters are kept and sent
                    // together with the new origin.
                    tvSelectOrigin.setText(mLocatioinStr);
                    mStartProvince = mProvinceName;
                    mStartCity = mCityName;
                    mStartCoutry = mCoutyName;
                    mLocalLat = 0;
                    mLocalLng = 0;
                    flag = 0;
                    tvNearBySpecialLine.setChecked(false);
                    userIsReal = 1;
                    page = 1;
                    initData(true);
                    rvFindSpecialLine.scrollToPosition(0);
                }
            });
            // The all-cities choice clears the three origin fields and shows the nationwide label,
            // then reloads exactly as a normal pick does.
            cityDialog.setmAllCityClickListener(new CityDialog.OnAllCityClickListener() {
                @Override
                public void onConfirm() {
                    mStartProvince = "";
                    mStartCity = "";
                    mStartCoutry = "";
                    tvSelectOrigin.setText("全国");
                    mLocalLat = 0;
                    mLocalLng = 0;
                    flag = 0;
                    tvNearBySpecialLine.setChecked(false);
                    userIsReal = 1;
                    page = 1;
                    initData(true);
                    rvFindSpecialLine.scrollToPosition(0);
                }
            });
            fromSelectDialog = new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .atView(tvSelectOrigin)
                    .asCustom(cityDialog);
        }
        if (fromSelectDialog.isShow()) {
            fromSelectDialog.dismiss();
        } else {
            fromSelectDialog.show();
        }
    }

    /**
     * Mirrors selectOrigin for the destination fields; origin filters are kept and sent together
     * with the new destination.
     */
    @OnClick(R.id.tv_select_destination)
    void selectDestination(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (toSelectDialog == null) {
            CityDialog cityDialog = new CityDialog(getActivity());
            cityDialog.setmConfimClickListener(new CityDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String mProvinceName, String mCityName, String mCoutyName, String mLocatioinStr) {
                    tvSelectDestination.setText(mLocatioinStr);
                    mArrivedProvince = mProvinceName;
                    mArrivedCity = mCityName;
                    mArrivedCoutry = mCoutyName;
                    mLocalLat = 0;
                    mLocalLng = 0;
                    flag = 0;
                    tvNearBySpecialLine.setChecked(false);
                    userIsReal = 1;
                    page = 1;
                    initData(true);
                    rvFindSpecialLine.scrollToPosition(0);
                }
            });
            cityDialog.setmAllCityClickListener(new CityDialog.OnAllCityClickListener() {
                @Override
                public void onConfirm() {
                    mArrivedProvince = "";
                    mArrivedCity = "";
                    mArrivedCoutry = "";
                    tvSelectDestination.setText("全国");
                    mLocalLat = 0;
                    mLocalLng = 0;
                    flag = 0;
                    tvNearBySpecialLine.setChecked(false);
                    userIsReal = 1;
                    page = 1;
                    initData(true);
                    rvFindSpecialLine.scrollToPosition(0);
                }
            });
            toSelectDialog = new XPopup.Builder(getContext())
                    .atView(tvSelectDestination)
                    .dismissOnBackPressed(true)
                    .asCustom(cityDialog);
        }
        if (toSelectDialog.isShow()) {
            toSelectDialog.dismiss();
        } else {
            toSelectDialog.show();
        }
    }

    /**
     * Shows the advertising popup once; a new dialog instance is built on every call.
     */
    private void showAdvertisingBusinessDialg() {
        new XPopup.Builder(getContext())
                .asCustom(new AdvertisingBusinessDialog(getContext()))
                .show();
    }

    /**
     * Handles EventBus messages on the main thread, switching on their integer code; codes not
     * listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getmessage(EventMessage message) {
        switch (message.getCode()) {
            // Writes the message data, as text, into the browsed count of the row last opened,
            // then redraws only that row.
            case 88:
                findSpecialAdapter.getItem(lastClickPosition).setBrowsed_num(String.valueOf(message.getData()));
                findSpecialAdapter.notifyItemChanged(lastClickPosition);
                break;
            // Redraws every row and removes this sticky message, so it is not delivered again.
            case 37:
                findSpecialAdapter.notifyDataSetChanged();
                EventBusUtils.removeSticky(message);
                break;
            // Takes the city and county names from an order item for both ends and shows the
            // county names in the labels; province fields keep their previous values. The list is
            // then cleared and reloaded from page 1 of tier 1 without coordinates.
            case 52:
                OrderMsg.ListBean listBean = (OrderMsg.ListBean) message.getData();
                mStartCity = listBean.getCase_city_name();
                mStartCoutry = listBean.getCase_county_name();
                tvSelectOrigin.setText(mStartCoutry);
                mArrivedCity = listBean.getAim_city_name();
                mArrivedCoutry = listBean.getAim_county_name();
                tvSelectDestination.setText(mArrivedCoutry);
                mLocalLat = 0;
                mLocalLng = 0;
                flag = 0;
                tvNearBySpecialLine.setChecked(false);
                rvFindSpecialLine.scrollToPosition(0);
                findSpecialAdapter.getData().clear();
                userIsReal = 1;
                page = 1;
                initData(true);
                break;
            // Clears all six place filters, then clears and reloads the list from page 1 of tier
            // 1.
            case 55:
                Map map = (Map) message.getData();
                mStartProvince = "";
                mStartCity = "";
                mStartCoutry = "";
                mArrivedCity = "";
                mArrivedCoutry = "";
                mArrivedProvince = "";
                rvFindSpecialLine.scrollToPosition(0);
                findSpecialAdapter.getData().clear();
                userIsReal = 1;
                page = 1;
                initData(true);
                break;
        }
    }

    //查询推荐列表,没有结果时依次去掉出发地、目的地的区县条件再查
    private void initDataRecommended(Boolean isShowLoading) {
        // Each call re-registers load-more to call this method, so once it runs, later load-more
        // gestures skip initData. This request sends no user_is_real value.
        findSpecialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initDataRecommended(false);
            }
        }, rvFindSpecialLine);
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("start_prov_name", mStartProvince);
        weakHashMap.put("start_city_name", mStartCity);
        weakHashMap.put("start_county_name", mStartCoutry);
        weakHashMap.put("arrived_prov_name", mArrivedProvince);
        weakHashMap.put("arrived_city_name", mArrivedCity);
        weakHashMap.put("arrived_county_name", mArrivedCoutry);
        weakHashMap.put("start_lat", mLocalLat);
        weakHashMap.put("start_lng", mLocalLng);
        weakHashMap.put("p", page);
        weakHashMap.put("num", 10);
        Api.findSlList(weakHashMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>(((LineBaseActivity) getActivity()), isShowLoading) {
                    @Override
                    public void onSuccess(String json) {
                        BasicMsg<FindSLListMsg> t = JSON.parseObject(json, new TypeReference<BasicMsg<FindSLListMsg>>() {
                        });
                        FindSLListMsg findSLListMsg = t.getMsg();

                        // Only page-1 replies add the server's "max" to totalCount; "max" must be
                        // a decimal integer string, or Integer.valueOf throws.
                        if (page == 1) {
                            totalCount = totalCount + Integer.valueOf(findSLListMsg.getMax());
                            // With no rows at all, the origin county is dropped first and the
                            // query is repeated; once the origin county is empty, the destination
                            // county is dropped instead. When both are already empty, no further
                            // request is made.
                            if (totalCount == 0) {
                                if (!TextUtils.isEmpty(mStartCoutry)) {
                                    mStartCoutry = "";
                                    initDataRecommended(true);
                                } else if (!TextUtils.isEmpty(mArrivedCoutry)) {
                                    mArrivedCoutry = "";
                                    initDataRecommended(true);
                                }
                            } else {
                                findSpecialAdapter.addData(findSLListMsg.getList());
                                findSpecialAdapter.loadMoreComplete();
                            }
                        }
                        // Loading ends only when every counted row is shown and both county
                        // filters are empty. For example, with both counties set and max "5", five
                        // rows are appended; 5 equals totalCount while the destination county is
                        // still set, so that county is cleared and page is set to 1.
                        if (findSpecialAdapter.getData().size() == totalCount && TextUtils.isEmpty(mStartCoutry) && TextUtils.isEmpty(mArrivedCoutry)) {
                            findSpecialAdapter.loadMoreEnd();
                            totalCount = 0;
                        } else if (findSpecialAdapter.getData().size() == totalCount) {
                            //已加载数据长度和总数据长度相等,去掉区县条件从第一页继续加载
                            findSpecialAdapter.loadMoreComplete();
                            if (!TextUtils.isEmpty(mStartCoutry)) {
                                mStartCoutry = "";
                            } else if (!TextUtils.isEmpty(mArrivedCoutry)) {
                                mArrivedCoutry = "";
                            }
                            page = 1;
                        }
                    }

                    @Override
                    public void onFail(boolean noNet, Object t) {
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }
}
