/*
 * Lets the user look up either a driver or a line company by an 11-character phone entry, shows
 * the match in a card, and then assigns that party to an order. A successful search fills the
 * shared fields mDriverId, mDriverName, mHeadImg, mDriverTel and driverOrCompany, so the add
 * button always acts on whichever search succeeded last. The add button's behaviour depends on the
 * isDeliver extra read in onBindView: 1 posts event 17 carrying the chosen party, 2 calls
 * Api.appointDriver and posts event 3 on success, and any other value does nothing. The activity
 * listens for events 17 and 3 and finishes when either arrives.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CompanyMsg;
import com.telnelor.wtowner.json.DriverInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecifiedOrderActivity extends LineBaseActivity {

  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) MaterialToolbar toolbar;
  @BindView(R.id.tv_driver_search) TextView tvDriverSearch;
  @BindView(R.id.tv_search_company) TextView tvSearchCompany;
  @BindView(R.id.et_tel) EditText etTel;
  @BindView(R.id.iv_head_img) ImageView ivHeadImg;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_plate_number) TextView tvPlateNumber;
  @BindView(R.id.cl_search_info) ConstraintLayout clSearchInfo;
  @BindView(R.id.tv_add_btn) Button tvAddBtn;
  @BindView(R.id.textView25) TextView textView25;
  @BindView(R.id.textView22) TextView textView22;


  //2.专线 3.司机
  private int driverOrCompany;
  /**
   * Comes from the orderId extra. If that extra is absent, getStringExtra replaces the empty
   * default with null.
   */
  private String mOrderId = "";
  private String mDriverId = "";
  private String mDriverName = "";
  /**
   * Selects the add-button branch. It stays 0 when the isDeliver extra is missing, and then the
   * add button has no effect.
   */
  private int mIsDeliver = 0;
  /**
   * Only passed back in the payload of event 3, under the key position.
   */
  private int mPosition = 0;
  private String mHeadImg = "";
  private String mDriverTel = "";
  /**
   * Set only by carrierSearch, from the same headimg value that is also stored in mHeadImg.
   */
  private String companyHeadImg = "";
  private String companyNum = "";

  /**
   * onGetMessage only receives events if this activity is registered with EventBus, which this
   * override requests.
   */
  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  @Override
  public int setLayout() {
    return R.layout.activity_specified_order;
  }

  @Override
  protected void onBindView(Bundle savedInstanceState) {
    super.onBindView(savedInstanceState);
    initToolbarNav(toolbar);
    toolbarTitle.setText("指定下单");
    // Extras are read once here. position and isDeliver default to 0 when they are absent.
    mOrderId = getIntent().getStringExtra("orderId");
    mPosition = getIntent().getIntExtra("position", 0);
    mIsDeliver = getIntent().getIntExtra("isDeliver", 0);
  }

  /**
   * Sends the number with the type as a string (the caller passes 3). On success it parses a
   * BasicMsg<DriverInfoMsg> and fills the card and shared fields. getAutoDispose ties the request
   * to the activity's lifecycle.
   */
  private void driverSearch(String tel, int type) {
    Api.driverOrCompanySearch(tel, String.valueOf(type))
        .as(getAutoDispose())
        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
          @Override
          public void onSuccess(String t) {
            clSearchInfo.setVisibility(View.VISIBLE);
            DriverInfoMsg msg =
                JSON.parseObject(t, new TypeReference<BasicMsg<DriverInfoMsg>>() {
                }).getMsg();
            mDriverId = msg.getId();
            mDriverName = msg.getName();
            // Records which kind of search produced the current result, so the add button can
            // choose the wording and trans_type.
            driverOrCompany = type;
            initView(msg.getHeadimg(), msg.getName(), msg.getTruck_plate_num());
            mHeadImg = msg.getHeadimg();
            mDriverTel = msg.getTel();
          }

          // On failure nothing is touched, so any earlier result stays visible and selected.
          @Override
          public void onFail(boolean isRefreshNoMoreData, Object obj) {

          }
        });
  }

  /**
   * Same request as driverSearch, but the response is parsed as a CompanyMsg. mDriverName takes
   * the company name, while the card shows the person's name.
   */
  private void carrierSearch(String tel, int type) {
    Api.driverOrCompanySearch(tel, String.valueOf(type))
        .as(getAutoDispose())
        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
          @Override
          public void onSuccess(String t) {

            CompanyMsg msg = JSON.parseObject(t, new TypeReference<BasicMsg<CompanyMsg>>() {
            }).getMsg();
            clSearchInfo.setVisibility(View.VISIBLE);
            mDriverId = msg.getId();
            mDriverName = msg.getCompany_name();
            driverOrCompany = type;
            // The company name is placed in the row that shows the plate number for drivers.
            initView(msg.getHeadimg(), msg.getName(), msg.getCompany_name());
            mHeadImg = msg.getHeadimg();
            mDriverTel = msg.getTel();
            companyNum = msg.getUser_num();
            companyHeadImg = msg.getHeadimg();
          }

          @Override
          public void onFail(boolean isRefreshNoMoreData, Object obj) {

          }
        });
  }

  /**
   * Shared by both searches. The third argument goes into the plate-number TextView whichever kind
   * of result it is.
   */
  private void initView(String headUrl, String name, String plateOrCompanyName) {
    ImageUtils.load(headUrl, ivHeadImg, mContext);
    tvName.setText(name);
    tvPlateNumber.setText(plateOrCompanyName);
  }

  @OnClick({ R.id.tv_search_company, R.id.tv_driver_search, R.id.textView25, R.id.tv_add_btn })
  void clickEvent(View view) {
    // Returns early when AntiShakeUtils reports the click as invalid, before any branch runs.
    if (AntiShakeUtils.isInvalidClick(view)) return;


    switch (view.getId()) {
      case R.id.tv_search_company:
        // Only the length is checked, not whether the characters are digits. For example, a
        // 10-character entry is rejected with a toast and no request is sent.
        if (11 != etTel.getText().toString().length()) {
          SunsToastUtils.showCenterLongToast("请输入正确的电话号码");
          return;
        }
        carrierSearch(etTel.getText().toString(), 2);
        break;
      case R.id.tv_driver_search:
        if (11 != etTel.getText().toString().length()) {
          SunsToastUtils.showCenterLongToast("请输入正确的电话号码");
          return;
        }
        driverSearch(etTel.getText().toString(), 3);
        break;
      case R.id.textView25:
        // Opens a call dialog with mDriverTel, which is still empty if no search has succeeded
        // yet.
        new XPopup.Builder(mContext).asCustom(
            new RingUpDialog(mContext, mDriverTel, "http://ad.example/ad_of_cargo")).show();
        break;
      case R.id.tv_add_btn:
        // Both handled branches build the same confirmation dialog. They differ only in what
        // happens on confirm.
        switch (mIsDeliver) {
          case 1:
            String message = "";
            // If the last search was for a driver (3), the driver wording and trans_type 1 are
            // used. Any other value, including 0 before any search, falls to the line wording and
            // trans_type 2.
            int type = 2;
            if (driverOrCompany == 3) {
              message = "请确认指定司机";
              type = 1;
            } else {
              message = "请确认指定专线";
            }
            // The anonymous confirm listener can only read an effectively final local, so the
            // chosen type is copied here.
            int finalType = type;
            new XPopup.Builder(mContext).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                .asConfirm("", message, "取消", "确认", new OnConfirmListener() {
                  @Override
                  public void onConfirm() {
                    // No network call is made in this branch. The selected party is only handed
                    // over through event 17 with these three keys.
                    WeakHashMap<String, Object> wh = new WeakHashMap<>();
                    wh.put("driverId", mDriverId);
                    wh.put("driverName", mDriverName);
                    wh.put("trans_type", String.valueOf(finalType));
                    EventBusUtils.post(new EventMessage(17, wh));
                  }
                }, new OnCancelListener() {
                  @Override
                  public void onCancel() {
                    SnackbarUtils.dismiss();
                  }
                }, false)
                .bindLayout(R.layout.my_confim_popup)
                .show();
            break;
          case 2:
            String message2 = "";
            int type2 = 2;
            if (driverOrCompany == 3) {
              message2 = "请确认指定司机";
              type2 = 1;
            } else {
              message2 = "请确认指定专线";
            }
            int finalType1 = type2;
            new XPopup.Builder(mContext).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                .asConfirm("", message2, "取消", "确认", new OnConfirmListener() {
                  @Override
                  public void onConfirm() {
                    // The order is assigned on the server first. Event 3 is posted only after the
                    // call succeeds, and a failure just dismisses any snackbar.
                    Api.appointDriver(mOrderId, String.valueOf(finalType1), mDriverId)
                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                          @Override
                          public void onSuccess(String t) {
                            // The payload carries the list position from the intent along with the
                            // chosen party's id, image, phone and name.
                            WeakHashMap<String, Object> wh = new WeakHashMap<>();
                            wh.put("position", mPosition);
                            wh.put("driverId", mDriverId);
                            wh.put("driverHeadImg", mHeadImg);
                            wh.put("driverTel", mDriverTel);
                            wh.put("driverName", mDriverName);
                            EventBusUtils.post(new EventMessage(3, wh));
                            SnackbarUtils.dismiss();
                          }

                          @Override
                          public void onFail(boolean isRefreshNoMoreData, Object obj) {
                            SnackbarUtils.dismiss();
                          }
                        });
                  }
                }, new OnCancelListener() {
                  @Override
                  public void onCancel() {
                    SnackbarUtils.dismiss();
                  }
                }, false)
                .bindLayout(R.layout.my_confim_popup)
                .show();
            break;
          default:
            break;
        }
        break;
    }
  }

  /**
   * Being sticky, this also receives a matching event that was posted before registration, on the
   * main thread. Codes other than 17 and 3 are ignored.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onGetMessage(EventMessage eventMessage) {
    switch (eventMessage.getCode()) {
      case 17:
      case 3:
        // Either code closes the screen, including the events posted from this activity's own add
        // button.
        finish();
        // Removing the sticky copy keeps the same event from being delivered again to a later
        // subscriber.
        EventBusUtils.removeSticky(eventMessage);
        break;
    }
  }
}
