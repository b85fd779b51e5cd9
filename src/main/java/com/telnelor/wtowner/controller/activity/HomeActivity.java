/*
 * Main screen that hosts four root fragments behind a bottom tab bar and shows one at a time with
 * showHideFragment. mFragments is indexed by the DELIVER_GOOD to PERSONAL_CENTER constants, which
 * match the order the tabs are added, so a tab position is also the fragment index. Tabs 1 to 3
 * require login and snap back to the previous tab when the login dialog is shown. Event-bus
 * messages store a location in the Suns configuration, log out on an expired login, or switch to
 * the FIND_SPECIAL tab.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.tencent.bugly.beta.Beta;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.controller.fragment.FindSpecialFragment;
import com.telnelor.wtowner.controller.fragment.PersonalCenterFragment;
import com.telnelor.wtowner.controller.fragment.newdelivery.DeliveryFragment;
import com.telnelor.wtowner.controller.fragment.orderList.OrderListFragment;
import com.telnelor.wtowner.util.AMapLocationListener;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.bottombar.BottomBar;
import com.telnelor.wtowner.view.bottombar.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：程序主页面
 * 可以看到fragmentation可以直接用fragment的管理功能，
 * 还能通过EventBus直接跟fragment、activity进行联动
 */

public class HomeActivity extends LineBaseActivity {

    /**
     * These values index mFragments and are also the tab positions, so both use the same order.
     */
    public static final int DELIVER_GOOD = 0;
    public static final int FIND_SPECIAL = 1;
    public static final int DRIVER_ORDER_LIST = 2;
    public static final int PERSONAL_CENTER = 3;
    @BindView(R.id.bottombar)
    BottomBar bottombar;
    /**
     * While true, the back key is ignored and returns straight away.
     */
    private boolean isCityDialogOpen = false;
    /**
     * One slot for each of the four tabs.
     */
    private SunsFragment[] mFragments = new SunsFragment[4];
    /**
     * Set by the first back press and reset by mHandler three seconds later.
     */
    private boolean isExit = false;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
        initLocation();
        // Runs an upgrade check each time the view is bound.
        Beta.checkUpgrade(false, false);
    }

    /**
     * 登录后进一次主页执行一次定位获取当前位置信息
     */
    private void initLocation() {
        // The listener is added as a lifecycle observer, so it follows this activity's lifecycle;
        // a successful fix is stored under SunsType.AMapLocation, and errors are ignored.
        final AMapLocationListener aMapLocationListener = new AMapLocationListener(mContext);
        aMapLocationListener.setListener(new AMapLocationListener.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {
                Suns.getConfigurations().put(SunsType.AMapLocation.name(), aMapLocation);
            }

            @Override
            public void error() {

            }
        });
        getLifecycle().addObserver(aMapLocationListener);
    }

    private void initView() {
        // If a DeliveryFragment already exists, the activity is being recreated with its fragments
        // restored, so the existing instances are looked up instead of loading new ones on top of
        // them.
        SunsFragment firstFragment = findFragment(DeliveryFragment.class);
        if (firstFragment == null) {
            mFragments[DELIVER_GOOD] = new DeliveryFragment();
            mFragments[FIND_SPECIAL] = new FindSpecialFragment();
            mFragments[DRIVER_ORDER_LIST] = new OrderListFragment();
            mFragments[PERSONAL_CENTER] = new PersonalCenterFragment();

            // The fragment at DELIVER_GOOD is shown first, and the other three are loaded hidden.
            loadMultipleRootFragment(R.id.fl_container, DELIVER_GOOD, mFragments[DELIVER_GOOD],
                    mFragments[FIND_SPECIAL], mFragments[DRIVER_ORDER_LIST], mFragments[PERSONAL_CENTER]);
        } else {
            // 这里库已经做了Fragment复用的处理
            mFragments[DELIVER_GOOD] = firstFragment;
            mFragments[FIND_SPECIAL] = findFragment(FindSpecialFragment.class);
            mFragments[DRIVER_ORDER_LIST] = findFragment(OrderListFragment.class);
            mFragments[PERSONAL_CENTER] = findFragment(PersonalCenterFragment.class);
        }
        bottombar.addItem(new BottomBarTab(this, R.drawable.delivergoods, "发货"))
                .addItem(new BottomBarTab(this, R.drawable.lookingforgoods, "查专线"))
                .addItem(new BottomBarTab(this, R.drawable.waybill, "运单"))
                .addItem(new BottomBarTab(this, R.drawable.my_hover, "我的"));
        bottombar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // When showLoginDialog returns true, the bar is reset to prePosition and no
                // fragment switch happens; position 0 always switches.
                if (position == 1 || position == 3 || position == 2) {
                    if (AppUtil.showLoginDialog(mContext)) {//显示登录弹框
                        bottombar.setCurrentItem(prePosition);
                        return;
                    }
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                } else {
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_home;
    }

    /**
     * 连按两次返回键回到桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isCityDialogOpen) {
                return false;
            }
            // The first press only arms isExit. A second press 2 s later opens the home screen,
            // while one 4 s later arms it again, because the handler already reset the flag at 3
            // s.
            if (!isExit) {
                isExit = true;
                mHandler.sendEmptyMessageDelayed(0, 3000);
            } else {
                // Brings up the launcher home screen instead of finishing, so this activity stays
                // in its task.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);

            }
            return false;
        }
        return false;
    }

    /**
     * Any message clears isExit; the only one sent is the delayed message from onKeyDown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * 自动登陆  如果后台返回登陆信息失效  需重新登陆
     *
     * @param eventMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autologin(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1://登录信息失效，重新登陆
                SunsToastUtils.showCenterShortToast("登陆信息失效");
                AppUtil.logout();
                EventBusUtils.removeSticky(eventMessage);
                break;
            case 52://切换至查专线
                bottombar.setCurrentItem(FIND_SPECIAL);
                // Both the bar selection and the visible fragment are set here.
                showHideFragment(mFragments[FIND_SPECIAL]);
                EventBusUtils.removeSticky(eventMessage);
                break;
            default:
                break;
        }
    }

    /**
     * Because this subscription is sticky, a location posted before this activity registered still
     * arrives; it is stored under SunsType.LOCATIAON, and the sticky copy is removed so it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMessage eventMessage) {
        if (eventMessage.getCode() == 2) {
            LocationBean bean = (LocationBean) eventMessage.getData();
            Suns.getConfigurations().put(SunsType.LOCATIAON.name(), bean);
            EventBusUtils.removeSticky(eventMessage);
        }
    }

}
