/*
 * Collects the details needed to publish a cargo order and submits them through Api.submitOrder.
 * Cargo data arrives in the sticky EventBus handler loadAddress, which replaces the shared map and
 * may set the driver fields; the destination address comes from Intent extras. The load time must
 * be picked before the unload time, and picking it can also fill in the unload time from the
 * distance. submit checks the inputs, adds the form values to map and shows an
 * AppointDriverDialog. When that dialog reports "同意", the order is sent; on success the screen
 * saves the address history, posts event 112, sets result 4000 and finishes.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.FreightLogisticsMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.ServiceChargeMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.AppointDriverDialog;
import com.telnelor.wtowner.view.dialog.DatePickerDialog;
import com.telnelor.wtowner.view.dialog.GetInvoiceDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;

/**
 * 货源详情
 */
public class TransitDetailActivity extends LineBaseActivity {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar)
	MaterialToolbar toolbar;
	@BindView(R.id.tv_weight_volume)
	TextView tvWeightVolume;
	@BindView(R.id.iv_load_time)
	ImageView ivLoadTime;
	@BindView(R.id.tv_load_time)
	TextView tvLoadTime;             //装货时间
	@BindView(R.id.rl_load_time)
	RelativeLayout rlLoadTime;
	@BindView(R.id.iv_unload_time)
	ImageView ivUnloadTime;
	@BindView(R.id.tv_unload_time)
	TextView tvUnloadTime;            //卸货时间
	@BindView(R.id.rl_unload_time)
	RelativeLayout rlUnloadTime;
	@BindView(R.id.et_money)
	EditText etMoney;                 //货主运费
	@BindView(R.id.tv_text_invoice)
	TextView tvTextInvoice;
	@BindView(R.id.cb_invoice)
	CheckBox cbInvoice;
	@BindView(R.id.tv_service_money)
	TextView tvServiceMoney;      //开票服务费
	@BindView(R.id.ll_service_money)
	LinearLayout llServiceMoney;
	@BindView(R.id.tv_appoint_driver)
	TextView tvAppointDriver;
	@BindView(R.id.et_case_link_man)
	EditText etCaseLinkMan;           //装货人
	@BindView(R.id.et_case_link_tel)
	EditText etCaseLinkTel;           //装货人联系方式
	@BindView(R.id.et_aim_link_man)
	EditText etAimLinkMan;             //卸货人
	@BindView(R.id.et_aim_link_tel)
	EditText etAimLinkTel;             //卸货人联系方式
	@BindView(R.id.rb_to_door)
	RadioButton rbToDoor;
	@BindView(R.id.rb_good_to_door)
	RadioButton rbGoodToDoor;
	@BindView(R.id.et_mark)
	EditText etMark;
	@BindView(R.id.tv_text_deposit)
	TextView tvTextDeposit;
	@BindView(R.id.iv_deposit_wenhao)
	ImageView ivDepositWenhao;
	@BindView(R.id.rb_not_refund)
	RadioButton rbNotRefund;
	@BindView(R.id.rb_refund)
	RadioButton rbRefund;
	@BindView(R.id.et_deposit)
	EditText etDeposit;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.tv_iv_text_load)
	TextView tvIvTextLoad;
	@BindView(R.id.tv_iv_text_unload)
	TextView tvIvTextUnload;

	/**
	 * Times are stored as Unix seconds in strings, and an empty string means not chosen yet.
	 * mLoadEndTime is an exclusive end, which is why submit sends it minus one second.
	 */
	private String mLoadStartTime = "",mLoadEndTime = "";
	/**
	 * Set by event 17 or by the carrierId branch of event 103. A mTranType of "2" is shown with
	 * the 专线 prefix, and the carrierId branch always sets it to "2".
	 */
	private String mUnloadTime = "", mDriverId = "", mTranType = "";
	/**
	 * "1" means an invoice is needed and "2" means none. The value is sent as is_need_invoice and
	 * is also passed to the freight estimate and to AppointDriverDialog.
	 */
	private String mIsNeedInvoice = "2";
	private String label1 = "2", label2 = "2";  //是否需要上门提货和上门送货，默认不需要
	private int isToDoor = 0, isGoodToDoor = 0;  //用来判断是否要切换选择状态
	/**
	 * Starts as "1" (refund), matching the codes noted where submit sends is_return_deal_money.
	 */
	private String isPayRefund = "1";
	/**
	 * Shared order payload. Events 103 and 89 replace it with the event's data (distance, cargo,
	 * case address), then submit adds the form fields to the same object.
	 */
	private WeakHashMap<String, Object> map = new WeakHashMap<>();

	@Override
	protected boolean isRegisteredEventBus() {
		return true;
	}

	@Override
	public int setLayout() {
		return R.layout.activity_transit_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and the click, text and check handlers; until this runs those
		// fields are null.
		ButterKnife.bind(this);
	}

	@Override
	protected void onBindView(Bundle savedInstanceState) {
		super.onBindView(savedInstanceState);
		initToolbarNav(toolbar);
		toolbarTitle.setText("货物信息");
		//软键盘弹出时平移窗口
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	//定金退还规则说明
	@OnClick(R.id.iv_deposit_wenhao)
	public void deppositDialog(View view) {
		// Ignores rapid repeat taps so the rule dialog does not open twice.
		if (AntiShakeUtils.isInvalidClick(view))
			return;
		// The dialog is limited to 70% of the screen width and uses the custom dialog_deposit_rule
		// layout. Its confirm and cancel listeners do nothing beyond the dialog's own handling.
		new XPopup.Builder(mContext)
				.maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
				.asConfirm("定金退还规则",
						"①退还：卸货后，定金退还到司机【个人钱包】。\n②不退还：定金属货主所得，不退还给司机。\n③若中途取消订单，定金将会原路返还给司机。\n④定金将会在卸货后系统自动退还至所属人钱包。",
						"", "", new OnConfirmListener() {
							@Override
							public void onConfirm() {
							}
						}, new OnCancelListener() {
							@Override
							public void onCancel() {
							}
						}, false)
				.bindLayout(R.layout.dialog_deposit_rule)
				.show();
	}

	/**
	 * 卸货完成后定金退还问题
	 */
	@OnClick({R.id.rb_refund, R.id.rb_not_refund})
	public void onIsPayRefundChanged(View view) {
		// Both buttons are set explicitly so exactly one stays checked, and isPayRefund mirrors
		// the choice: "1" for refund, "2" for no refund.
		switch (view.getId()) {
			case R.id.rb_refund:
				rbRefund.setChecked(true);
				rbNotRefund.setChecked(false);
				isPayRefund = "1";
				break;
			case R.id.rb_not_refund:
				rbNotRefund.setChecked(true);
				rbRefund.setChecked(false);
				isPayRefund = "2";
				break;
		}
	}

	/**
	 * 上门提货和送货
	 */
	@OnClick({R.id.rb_to_door, R.id.rb_good_to_door})
	public void onRadiusButtonChanged(View view) {
		// A checked RadioButton does not uncheck itself when tapped again, so the isToDoor and
		// isGoodToDoor flags make each tap toggle. On 0 the button is checked and its label
		// becomes "1"; on 1 it is unchecked and the label becomes "2".
		switch (view.getId()) {
			case R.id.rb_to_door:  //上门提货
				if (isToDoor == 0) {
					rbToDoor.setChecked(true);
					isToDoor = 1;
					label1 = "1";
				} else if (isToDoor == 1) {
					rbToDoor.setChecked(false);
					isToDoor = 0;
					label1 = "2";
				}
				break;
			case R.id.rb_good_to_door:  //上门送货
				if (isGoodToDoor == 0) {
					rbGoodToDoor.setChecked(true);
					isGoodToDoor = 1;
					label2 = "1";
				} else if (isGoodToDoor == 1) {
					rbGoodToDoor.setChecked(false);
					isGoodToDoor = 0;
					label2 = "2";
				}
				break;
		}
	}

	@OnClick({R.id.rl_load_time, R.id.rl_unload_time, R.id.tv_appoint_driver, R.id.tv_submit})
	void clickEvent(View view) {
		// Ignores repeat taps so the pickers, the driver screen or a submit are not started twice.
		if (AntiShakeUtils.isInvalidClick(view)) {
			return;
		}
		switch (view.getId()) {
			case R.id.rl_load_time:           //装货时间
				loadTime();
				break;
			case R.id.rl_unload_time:
				unloadTime();                 //卸货时间  从装货时间开始选择
				break;
			case R.id.tv_appoint_driver:
				// The driver chosen on that screen comes back as sticky event 17, which
				// loadAddress handles.
				startActivity(new Intent(mContext, SpecifiedOrderActivity.class).putExtra("isDeliver", 1));
				break;
			case R.id.tv_submit:
				submit();               //发布货源
				break;
		}
	}

	//输入交易金额
	@OnTextChanged(value = R.id.et_money)
	void onMoneyChange() {
		// Any edit to the freight resets the invoice choice, because the service fee is computed
		// from the amount. The checkbox can be used again only when the text is a positive number,
		// so "0", empty or invalid input keeps it disabled.
		cbInvoice.setChecked(false);
		llServiceMoney.setVisibility(View.GONE);
		mIsNeedInvoice = "2";
		if (!TextUtils.isEmpty(etMoney.getText().toString()) && AppUtil.isPositiveNumber(etMoney.getText().toString())) {
			cbInvoice.setEnabled(true);
		} else {
			cbInvoice.setEnabled(false);
		}
	}

	//是否需要开发票
	@OnCheckedChanged(value = {R.id.cb_invoice})
	void onCheckBoxChanged(CompoundButton btn, boolean isChecked) {
		if (isChecked) {
			// A check_state of "3" allows invoicing: the first time, the GetInvoiceDialog must
			// report success before invoicing turns on, and afterwards it turns on at once. For
			// any other state, the dialog is shown and a success report unchecks the box again, so
			// invoicing stays off.
			if ("3".equals(AppUtil.getUserInfo().getCheck_state())) {
				//第一次获取发票
				if (!AppUtil.isFirstGetInvocie()) {
					GetInvoiceDialog getInvoiceDialog = new GetInvoiceDialog(mContext);
					getInvoiceDialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
						@Override
						public void onCallBack(String status) {
							if (status.equals("success")) {
								// The flag is set only on success; the dialog can be closed only
								// by its confirm button, which reports success.
								mIsNeedInvoice = "1";
								llServiceMoney.setVisibility(View.VISIBLE);
								countService();
								AppUtil.setFirstGetInvocie();
							}
						}
					});
					new XPopup.Builder(mContext)
							.autoOpenSoftInput(true)
							.dismissOnTouchOutside(false)
							.dismissOnBackPressed(false)
							.asCustom(getInvoiceDialog)
							.show();
				} else {
					// Not the first request: enable invoicing and fetch the fee for the current
					// freight directly.
					mIsNeedInvoice = "1";
					llServiceMoney.setVisibility(View.VISIBLE);
					countService();
				}
			} else {
				GetInvoiceDialog getInvoiceDialog = new GetInvoiceDialog(mContext);
				getInvoiceDialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
					@Override
					public void onCallBack(String status) {
						if (status.equals("success")) {
							mIsNeedInvoice = "2";
							cbInvoice.setChecked(false);
							llServiceMoney.setVisibility(View.GONE);
						}
					}
				});
				new XPopup.Builder(mContext)
						.autoOpenSoftInput(true)
						.dismissOnTouchOutside(false)
						.dismissOnBackPressed(false)
						.asCustom(getInvoiceDialog)
						.show();
			}
		} else {
			// Unchecking, including the reset done by onMoneyChange, turns invoicing off and hides
			// the fee row.
			mIsNeedInvoice = "2";
			llServiceMoney.setVisibility(View.GONE);
		}
	}

	/**
	 * 发布货源
	 */
	private void submit() {
		// Checks run in order: load time, unload time, freight, then deposit against freight. For
		// example, a deposit of 600 with a freight of 500 stops here with a toast.
		if (AppUtil.isEmpty(mLoadStartTime)) {
			SunsToastUtils.showCenterLongToast("请选择装货时间");
			return;
		} else if (AppUtil.isEmpty(mUnloadTime)) {
			SunsToastUtils.showCenterLongToast("请选择卸货时间");
			return;
		} else if (AppUtil.isEmpty(etMoney.getText().toString())) {
			SunsToastUtils.showCenterLongToast("请输入运费");
			return;
		} else if (!TextUtils.isEmpty(etDeposit.getText().toString()) && Double.valueOf(etDeposit.getText().toString()) > Double.valueOf(etMoney.getText().toString())) {
			SunsToastUtils.showCenterLongToast("定金不能高于运费");
			return;
		}
		// Only one destination is supported. Its address comes from the Intent extras, and its
		// contacts come from the form, wrapped in a one-element list sent as aim_list.
		WeakHashMap<String, Object> commitData = new WeakHashMap<>();
		commitData.put("aim_prov_name", getIntent().getStringExtra("aim_prov_name"));
		commitData.put("aim_city_name", getIntent().getStringExtra("aim_city_name"));
		commitData.put("aim_county_name", getIntent().getStringExtra("aim_county_name"));
		commitData.put("aim_info", getIntent().getStringExtra("aim_info"));
		commitData.put("aim_lat", getIntent().getStringExtra("aim_lat"));
		commitData.put("aim_lng", getIntent().getStringExtra("aim_lng"));
		commitData.put("aim_link_man", etAimLinkMan.getText().toString());
		commitData.put("aim_link_tel", etAimLinkTel.getText().toString());
		WeakHashMap<String, Object>[] aim_info_array = new WeakHashMap[]{commitData};
		List<WeakHashMap<String, Object>> aim_list = Arrays.asList(aim_info_array);

		map.put("aim_list", aim_list);
		map.put("load_date_start", mLoadStartTime);
		// Turns the exclusive end into an inclusive one. For example, a stored end of 1700006400
		// is sent as 1700006399.
		map.put("load_date_end", String.valueOf(Long.valueOf(mLoadEndTime) - 1));
		map.put("unload_date", mUnloadTime);
		map.put("case_link_man", etCaseLinkMan.getText().toString());
		map.put("case_link_tel", etCaseLinkTel.getText().toString());
		map.put("trans_id", mDriverId);
		map.put("trans_type", mTranType);
		map.put("mark", etMark.getText().toString());
		map.put("freight", etMoney.getText().toString());
		map.put("is_need_invoice", mIsNeedInvoice);
		map.put("rental_mode", "零担");
		map.put("is_incra_city", "2");

		map.put("is_return_deal_money", isPayRefund);//是否退还定金。1退还 2不退还
		map.put("deal_money", etDeposit.getText().toString());//定金金额。
		map.put("is_need_pack_up_cargo", label1);//是否需要上门提货。1需要 2不需要
		map.put("is_need_deliver_cargo", label2);//是否需要上门送货。1需要 2不需要

		// orderListBean only pre-fills the form for a re-publish, so it is removed before the map
		// is sent.
		map.remove("orderListBean");  //重新发布时带入的订单数据，不提交

		// The dialog receives the invoice flag that was just stored. The order is sent only when
		// its callback reports "同意"; any other status leaves the screen open.
		AppointDriverDialog registDialog = new AppointDriverDialog(mContext, String.valueOf(map.get("is_need_invoice")));
		new XPopup.Builder(mContext).asCustom(registDialog).show();

		//回调
		registDialog.setCallBackListener(new AppointDriverDialog.onCallBackListener() {
			@Override
			public void onCallBack(String status) {
				if ("同意".equals(status)) {

					Api.submitOrder(map).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
						@Override
						public void onSuccess(String json) {
							SunsToastUtils.showCenterShortToast("发货成功");
							//装货地址历史
							saveCityData(String.valueOf(map.get("case_prov_name")), String.valueOf(map.get("case_city_name")), String.valueOf(map.get("case_county_name")), String.valueOf(map.get("case_info")), 1);
							//卸货地址历史
							saveCityData((getIntent().getStringExtra("aim_prov_name")), getIntent().getStringExtra("aim_city_name"), getIntent().getStringExtra("aim_county_name"), getIntent().getStringExtra("aim_info"), 2);
							// Event 112 and result code 4000 tell other screens that publishing
							// succeeded, before this screen closes.
							EventBusUtils.post(new EventMessage(112, "transitSuccess"));
							setResult(4000, new Intent());
							registDialog.dismiss();
							finish();
						}

						@Override
						public void onFail(boolean isNetworkError, Object errorMsg) {
						}
					});
				}
			}
		});
	}

	/**
	 * 计算费用（参考）
	 *
	 * @param distance    公里数
	 * @param weight      重量
	 * @param volume      体积
	 * @param isinvoice   是否需要开票
	 * @param casecity    装货城市
	 * @param destination 目的城市
	 */
	private void recommedFreight(String distance, String weight, String volume, String isinvoice, String casecity, String destination) {
		// Fills the freight field's hint with a reference price range. Each bound is the total
		// scaled by one of two percentages; for example, a total of 1000 with percentages 80 and
		// 120 gives the hint 800.00~1200.00. The entered freight is not changed.
		Api.getReFreight(distance, weight, volume, isinvoice, casecity, destination).as(getAutoDispose())
				.subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
					@Override
					public void onSuccess(String json) {
						BasicMsg<FreightLogisticsMsg> result = JSON.parseObject(json, new TypeReference<BasicMsg<FreightLogisticsMsg>>() {
						});
						double low = result.getMsg().getTotal() * result.getMsg().getPercent().get(0) / 100.0;
						double high = result.getMsg().getTotal() * result.getMsg().getPercent().get(1) / 100.0;
						etMoney.setHint("运费参考价￥" + String.format("%.2f", low) + "~" + String.format("%.2f", high));
					}

					@Override
					public void onFail(boolean isNetworkError, Object errorMsg) {

					}
				});
	}

	/***
	 * 计算开票费用
	 */
	private void countService() {
		// Asks the server for the invoice service charge on the freight text as it is now, and
		// shows it in tvServiceMoney.
		Api.getServiceCharge(etMoney.getText().toString()).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
			@Override
			public void onSuccess(String result) {
				BasicMsg<ServiceChargeMsg> res = JSON.parseObject(result, new TypeReference<BasicMsg<ServiceChargeMsg>>() {
				});
				tvServiceMoney.setText("" + res.getMsg().getInvoice_charge());
			}

			@Override
			public void onFail(boolean isNetworkError, Object errorMsg) {

			}
		});
	}

	/**
	 * 装货时间（开始到结束）
	 */
	private void loadTime() {
		// The picker returns start and end in milliseconds, and both are stored as seconds.
		DatePickerDialog datePicker = new DatePickerDialog(mContext, AppUtil.toDayDate());
		datePicker.create().show();
		datePicker.setCallBackListener(new DatePickerDialog.onCallBackListener() {
			@Override
			public void onCallBack(Long dateStart, Long dateEnd, String timeStr) {
				tvLoadTime.setText(timeStr);
				mLoadStartTime = String.valueOf(dateStart / 1000);
				mLoadEndTime = String.valueOf(dateEnd / 1000);
				//装货时间选择完毕之后自动填充卸货时间
				if (map.get("distance") != null && !"".equals(map.get("distance")) && Float.valueOf(map.get("distance").toString()) != 0) {
					int Time = (int) Math.ceil((Double.valueOf((String) map.get("distance")) / Double.valueOf(70)));
					tvUnloadTime.setText(TimeUtils.millis2String((Long.parseLong(mLoadEndTime) * 1000) + (Time * 60 * 60 * 1000), "MM-dd HH:mm") + "前");
					mUnloadTime = String.valueOf(((Long.parseLong(mLoadEndTime) * 1000) + (Time * 60 * 60 * 1000)) / 1000);
				}
			}
		});
	}

	/**
	 * 卸货时间（开始到结束）
	 */
	private void unloadTime() {
		// The unload picker needs a load end time. Its range runs from 1 hour to 10 days after
		// that end, and setContainsEndDate(false) leaves out the 10-day limit itself.
		if (mLoadEndTime != null && !"".equals(mLoadEndTime)) {
			SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
			SimpleDateFormat mDateFormatTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
			//选择器类型 96，格式化时类型为 32 的列显示今天/明天
			TimePicker picker = new TimePicker.Builder(mContext, 96, new TimePicker.OnTimeSelectListener() {
				@Override
				public void onTimeSelect(TimePicker picker, Date date) {
					// The day offset is measured from the current time, not from the load date. A
					// pick on the current day is labelled 今天, the next day 明天, and any other day
					// shows only the date.
					int dayOffset = DateUtil.getDayOffset(date.getTime(), System.currentTimeMillis());
					String prefix = "";
					if (dayOffset == 0) {
						prefix = "今天(" + mDateFormatTime.format(date.getTime()) + ")";
					} else if (1 == dayOffset) {
						prefix = "明天(" + mDateFormatTime.format(date.getTime()) + ")";
					} else {
						prefix = mDateFormatTime.format(date.getTime());
					}
					tvUnloadTime.setText("" + prefix + "前");
					mUnloadTime = String.valueOf(date.getTime() / 1000);
				}
			})
					.setContainsEndDate(false)
					.setTimeMinuteOffset(30)
					.setRangDate(Long.parseLong(mLoadEndTime) * 1000 + 1 * 60 * 60 * 1000, Long.parseLong(mLoadEndTime) * 1000 + 10 * 24 * 60 * 60 * 1000)
					.setFormatter(new TimePicker.Formatter() {
						@Override
						public CharSequence format(TimePicker picker, int type, int start, long time) {
							// The other column types use the picker's default formatter.
							if (type == 32) {
								int dayOffset = DateUtil.getDayOffset(time, System.currentTimeMillis());
								if (dayOffset == 0) {
									return "今天(" + mDateFormat.format(time) + ")";
								} else if (1 == dayOffset) {
									return "明天(" + mDateFormat.format(time) + ")";
								} else {
									return mDateFormat.format(time);
								}
							} else {
								return new TimePicker.DefaultFormatter().format(picker, type, start, time);
							}
						}
					}).create();
			picker.show();
		} else {
			SunsToastUtils.showCenterShortToast("请先选择装货时间");
		}
	}


	//接收货物信息和指定司机的粘性事件
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void loadAddress(EventMessage event) {
		// Code 17 carries the driver picked on SpecifiedOrderActivity. Code 103 carries cargo
		// data, which may hold a carrier or an earlier order to re-publish. Code 89 carries cargo
		// data only. Each branch removes its sticky event so it is not delivered again on a later
		// registration.
		switch (event.getCode()) {
			case 17:// 指定司机
				// trans_type "2" shows the name with the 专线 prefix; any other value uses 司机.
				WeakHashMap<String, Object> data = (WeakHashMap<String, Object>) event.getData();
				mDriverId = (String) data.get("driverId");
				mTranType = (String) data.get("trans_type");
				if ("2".equals(mTranType))
					tvAppointDriver.setText("专线: " + (String) data.get("driverName"));
				else
					tvAppointDriver.setText("司机: " + (String) data.get("driverName"));
				EventBusUtils.removeSticky(event);
				break;
			case 103:
				// Replaces the shared map and requests a fresh freight estimate with the current
				// invoice flag.
				map = (WeakHashMap<String, Object>) event.getData();
				recommedFreight(String.valueOf(map.get("distance")), String.valueOf(map.get("cargo_weight")), String.valueOf(map.get("cargo_volume")), mIsNeedInvoice, String.valueOf(map.get("case_city_name")), String.valueOf(getIntent().getStringExtra("aim_city_name")));
				OrderMsg.ListBean orderListBean = (OrderMsg.ListBean) map.get("orderListBean");
				//直接发布专线车辆
				if (map.containsKey("carrierId")) {
					mDriverId = (String) map.get("carrierId");
					tvAppointDriver.setVisibility(View.GONE);
					mTranType = "2";
					map.remove("carrierId");
					map.remove("carrierName");
				} else {
					tvAppointDriver.setVisibility(View.VISIBLE);
					releaseAgain(orderListBean);   //重新发布，自动填充
				}
				EventBusUtils.removeSticky(event);
				break;
			case 89:
				// Same map replacement and freight estimate as 103, but without carrier handling
				// or pre-filling.
				map = (WeakHashMap<String, Object>) event.getData();
				recommedFreight(String.valueOf(map.get("distance")), String.valueOf(map.get("cargo_weight")), String.valueOf(map.get("cargo_volume")), mIsNeedInvoice, String.valueOf(map.get("case_city_name")), String.valueOf(getIntent().getStringExtra("aim_city_name")));
				EventBusUtils.removeSticky(event);
				break;
		}
	}

	//重新发布时自动填充信息
	private void releaseAgain(OrderMsg.ListBean orderListBean) {
		// The load time is set to the whole of the current day, with the end 24 hours after the
		// start. The unload time keeps the earlier order's gap after its load end; for example, a
		// gap of 7200 seconds puts the new unload time 2 hours after the new load end.
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		tvLoadTime.setText("今天(" + formatter.format(calendar.getTime()) + ")" + "全天(00:00-24:00)");
		long loadDate = AppUtil.initDateByDay().getTime();
		mLoadStartTime = String.valueOf(loadDate / 1000);   //装货开始时间
		mLoadEndTime = String.valueOf((loadDate + 1 * 24 * 60 * 60 * 1000) / 1000);//装货结束时间
		long unLoadDate = ((loadDate + 1 * 24 * 60 * 60 * 1000)) + (Long.valueOf(orderListBean.getUnload_date()) - Long.valueOf(orderListBean.getLoad_date_end())) * 1000;//卸货
		mUnloadTime = String.valueOf(unLoadDate / 1000);
		tvUnloadTime.setText(TimeUtils.millis2String(unLoadDate, "MM-dd HH:mm") + "前");
		//装货人
		if (orderListBean.getCase_link_man() != null && !"".equals(orderListBean.getCase_link_man())) {
			etCaseLinkMan.setText(orderListBean.getCase_link_man());
		}
		//装货人联系方式
		if (orderListBean.getCase_link_tel() != null && !"".equals(orderListBean.getCase_link_tel())) {
			etCaseLinkTel.setText(orderListBean.getCase_link_tel());
		}
		//卸货人
		if (orderListBean.getAim_link_man() != null && !"".equals(orderListBean.getAim_link_man())) {
			etAimLinkMan.setText(orderListBean.getAim_link_man());
		}
		//卸货人联系方式
		if (orderListBean.getAim_link_tel() != null && !"".equals(orderListBean.getAim_link_tel())) {
			etAimLinkTel.setText(orderListBean.getAim_link_tel());
		}
		//上门提货
		if ("1".equals(orderListBean.getIs_need_pack_up_cargo())) {
			rbToDoor.setChecked(true);
		} else {
			rbToDoor.setChecked(false);
		}
		label1 = orderListBean.getIs_need_pack_up_cargo();
		//上门送货
		if ("1".equals(orderListBean.getIs_need_deliver_cargo())) {
			rbGoodToDoor.setChecked(true);
		} else {
			rbGoodToDoor.setChecked(false);
		}
		label2 = orderListBean.getIs_need_deliver_cargo();
		//备注
		if (orderListBean.getMark() != null && !"".equals(orderListBean.getMark())) {
			etMark.setText(orderListBean.getMark());
		}
	}

	//装卸货地址保存
	private void saveCityData(String case_prov_name, String case_city_name, String case_county_name, String case_info, int type) {
		// Builds "province - city - county", plus " - info" when info is present, and saves
		// nothing if any of the first three parts is null or empty.
		String cityData = "";
		if (case_prov_name != null && case_city_name != null && case_county_name != null
				&& !"".equals(case_prov_name) && !"".equals(case_city_name) && !"".equals(case_county_name)) {
			if (case_info != null && !"".equals(case_info)) {
				cityData = case_prov_name + " - " + case_city_name + " - " + case_county_name + " - " + case_info;
			} else {
				cityData = case_prov_name + " - " + case_city_name + " - " + case_county_name;
			}
			List<String> batchData = new ArrayList<>();
			switch (type) {
				case 1: //装货地址
					// SPUtils returns "" for a missing key, so the first save starts a new list.
					// Later saves parse the stored JSON list and append the address only if it is
					// not already there, so no duplicates are stored.
					if (!"".equals(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_LOAD_ADDRESS.name()))) {
						batchData = JSON.parseObject(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_LOAD_ADDRESS.name()), new TypeReference<List<String>>() {
						});
						if (!batchData.contains(cityData)) {
							batchData.add(cityData);
							SPUtils.getInstance().put(SunsType.COMMONLY_USED_LOAD_ADDRESS.name(), JSONObject.toJSONString(batchData));
						}
					} else {
						batchData.add(cityData);
						SPUtils.getInstance().put(SunsType.COMMONLY_USED_LOAD_ADDRESS.name(), JSONObject.toJSONString(batchData));
					}
					break;
				case 2: //卸货地址
					// Same logic as type 1, but using the unload-address history key.
					if (!"".equals(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name()))) {
						batchData = JSON.parseObject(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name()), new TypeReference<List<String>>() {
						});
						if (!batchData.contains(cityData)) {
							batchData.add(cityData);
							SPUtils.getInstance().put(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name(), JSONObject.toJSONString(batchData));
						}
					} else {
						batchData.add(cityData);
						SPUtils.getInstance().put(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name(), JSONObject.toJSONString(batchData));
					}
					break;
			}
		}
	}
}
