/*
 * Lets the user pay for and view a vehicle's travel track on an AMap map over a chosen date range.
 * Two picker dialogs fill startTime and endTime in epoch milliseconds and compute a cost of one
 * unit per started day. The query button validates the plate and both dates, then a confirm dialog
 * triggers the payment call. After the payment succeeds, the range is split into daily windows
 * with one track request each. Responses are counted in loadingCount against dismissLoadingCount,
 * and when all have answered the collected point lists are drawn as polylines; days that come back
 * empty trigger a refund request against the paid order number.
 */
package com.telnelor.wtowner.controller.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.TrackLatLngMsg;
import com.telnelor.wtowner.json.TrackQueryMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.TimeZone;

import org.jaaksi.pickerview.picker.TimePicker;

public class QueryTrackActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    /**
     * Bound to the same map view that onBindView also looks up into map; the rest of the code uses
     * map, not this field.
     */
    @BindView(R.id.track_query_mapview)
    MapView ll;
    @BindView(R.id.track_query_start_time)
    TextView trackQueryStartTime;
    @BindView(R.id.track_query_start_time_text)
    TextView trackQueryStartTimeText;
    @BindView(R.id.track_query_start_time_layout)
    RelativeLayout trackQueryStartTimeLayout;
    @BindView(R.id.track_query_end_time)
    TextView trackQueryEndTime;
    @BindView(R.id.track_query_end_time_text)
    TextView trackQueryEndTimeText;
    @BindView(R.id.track_query_end_time_layout)
    RelativeLayout trackQueryEndTimeLayout;
    @BindView(R.id.track_query_warning_text)
    TextView trackQueryWarningText;

    @BindView(R.id.track_query_plate_number)
    TextView trackQueryPlateNumber;
    @BindView(R.id.track_query_plate_number_text)
    EditText trackQueryPlateNumberText;
    @BindView(R.id.track_query_btn)
    Button trackQueryBtn;
    /**
     * Same MapView as ll, fetched by id. It gets onCreate in onBindView, and every lifecycle
     * override below forwards to it.
     */
    private MapView map = null;
    private LoadingDialog loadingDialog;
    /**
     * Holds one point list per day that returned any points, in the order the responses arrive.
     * ArrayList equality is by content, so two identical day lists are kept only once. It is
     * cleared when a new payment succeeds.
     */
    private LinkedHashSet<ArrayList<LatLng>> latlngsMap = new LinkedHashSet<>();
    /**
     * startTime and endTime hold epoch milliseconds as strings; the pickers set them, and they are
     * divided by 1000 before the payment call.
     */
    private String startTime = "";
    private String endTime = "";
    private String plateNumber = "";
    /**
     * dismissLoadingCount is the number of daily requests in the current batch, and loadingCount
     * is how many have answered, by success or failure. When the two match, the batch is finished
     * and both go back to zero.
     */
    private int dismissLoadingCount = 0;
    private int loadingCount = 0;
    /**
     * Order number taken from the payment response and sent with every refund request.
     */
    private String orderNumber = "";
    /**
     * Set when any day in the batch returns points. It decides whether the no-track toast shows
     * and is reset after each batch.
     */
    private boolean hasTrack = false;
    /**
     * Number of days covered by the chosen range, computed in endTimePicker and shown in the
     * confirm dialog.
     */
    private int trackQueryCostMoney = 0;
    /**
     * One CJK ideograph, one uppercase letter, then five uppercase letters, digits or underscores;
     * matches() requires the whole trimmed input to fit.
     */
    private String carNumberRegex = "[\u4E00-\u9FA5]{1}[A-Z]{1}[A-Z_0-9]{5}";


    @Override
    public int setLayout() {
        return R.layout.activity_query_track;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("查询轨迹");
        changeColor();
        map = findViewById(R.id.track_query_mapview);
        // The map view needs onCreate with the saved state before it can draw; the later lifecycle
        // overrides forward the remaining steps.
        map.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(mContext);
    }

    private void changeColor() {
        // HTML notice with red highlights that states the per-vehicle, per-day charge and the
        // query rule, rendered through Html.fromHtml.
        String text = "<font color='#FF0000'>计费标准:</font>车量轨迹采用查询历史天数返回结果计费，计费方式为<font color='#FF0000'>1元</font>/车/天计费。<br><font color='#FF0000'>查询规则:</font>只允许查看与自身业务相关车辆信息。";
        trackQueryWarningText.setText(Html.fromHtml(text));
    }

    @OnClick({R.id.track_query_start_time_layout, R.id.track_query_end_time_layout, R.id.track_query_btn})
    void clickEvent(View view) {
        // Drops the click when AntiShakeUtils rejects it, on top of the debouncing listener the
        // binder installs.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.track_query_start_time_layout:
                startTimePicker();
                break;
            case R.id.track_query_end_time_layout:
                endTimePicker();
                break;
            case R.id.track_query_btn:
                payForTrackQuery();
                break;
            default:
                break;
        }
    }

    private void payForTrackQuery() {
        // Checks run in order and stop at the first failure: non-empty plate, plate matching
        // carNumberRegex, start date text, end date text. A plate of only spaces passes the empty
        // check but fails the pattern after trim.
        if (TextUtils.isEmpty(trackQueryPlateNumberText.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请先输入车牌号");
            return;
        }
        String trackQueryPlateNumber = trackQueryPlateNumberText.getText().toString().trim();
        if (!trackQueryPlateNumber.matches(carNumberRegex)) {
            SunsToastUtils.showCenterShortToast("请核对行驶证上的车牌号,注意大写");
            return;
        }
        if (TextUtils.isEmpty(trackQueryStartTimeText.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请选择起始日期");
            return;
        }
        if (TextUtils.isEmpty(trackQueryEndTimeText.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请选择结束日期");
            return;
        }
        //显示输入支付密码的Dialog
        new XPopup.Builder(mContext).asConfirm("请输入支付密码", "运费:" + trackQueryCostMoney + "元", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EditText payPwd = findViewById(R.id.pay_pwd_edit_text);
                        // plateNumber is stored first because payForTransportWay and the daily
                        // queries read the field, not a parameter. The times go from milliseconds
                        // to seconds, so 1700000000000 becomes 1700000000.
                        plateNumber = trackQueryPlateNumber;
                        payForTransportWay(Long.parseLong(startTime) / 1000 + "", Long.parseLong(endTime) / 1000 + "", payPwd.getText().toString());
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .bindLayout(R.layout.dialog_track_pay)
                .show();
    }


    /**
     * Sends the payment for the range in seconds. On success it fans out one trackQueryForPaied
     * call per day, resets the map and stored tracks, and keeps the returned order number for
     * refunds. A failed payment does nothing.
     */
    private void payForTransportWay(String payStartTime, String payEndTime, String payPassword) {
        Api.payForTrackQuery(payStartTime, payEndTime, plateNumber, payPassword)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        loadingDialog.show();
                        // Days = ceil(span in seconds / 86400). From 1000000 to 1090000 the span
                        // is 90000 s, or 1.04 days, so there are two queries; an exact 259200 s
                        // span gives three.
                        double math = (double) (Integer.parseInt(payEndTime) - Integer.parseInt(payStartTime)) / (double) 86400;
                        int money = (int) Math.ceil(math);
                        //计算出所需要查询的次数,按每天86400s
                        int queryCounts = money;
                        // Set before any request is sent, so each response compares loadingCount
                        // against the full batch size.
                        dismissLoadingCount = queryCounts;
                        for (int i = 0; i < queryCounts; i++) {
                            //每天调用一次查询接口
                            String trackQueryStartTime = (Integer.parseInt(payStartTime) + i * 86400) + "";
                            String trackQueryEndTime = "";
                            if (i == queryCounts - 1) {
                                trackQueryEndTime = payEndTime;
                            } else {
                                trackQueryEndTime = (Integer.parseInt(payStartTime) + 86400 * (i + 1)) + "";
                            }
                            trackQueryForPaied(trackQueryStartTime + "", trackQueryEndTime + "", plateNumber);
                        }
                        // The map and stored point lists are cleared after the requests are
                        // issued; this batch's results are added back as responses come in.
                        map.getMap().clear();
                        latlngsMap.clear();
                        BasicMsg<TrackQueryMsg> track = JSON.parseObject(s, new TypeReference<BasicMsg<TrackQueryMsg>>() {
                        });
                        // Each refund reads orderNumber at the moment its empty-day response is
                        // handled.
                        orderNumber = track.getMsg().getOrd_num();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {

                    }

                });

    }

    private void trackQueryForPaied(String queryStartTime, String queryEndTime, String queryPlateNumber) {
        Api.trackQueryForPaied(queryStartTime, queryEndTime, queryPlateNumber)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<TrackLatLngMsg> track = JSON.parseObject(s, new TypeReference<BasicMsg<TrackLatLngMsg>>() {
                        });
                        // A null parse or an empty point list sends a refund for the current
                        // order; any non-empty day sets hasTrack.
                        if (track == null || track.getMsg().getList().size() == 0) {
                            trackQueryFailReturnMoney(orderNumber);
                        } else {
                            hasTrack = true;
                        }
                        // Converts the day's points to LatLng, latitude first. Only non-empty
                        // lists are stored, so drawMap can take element 0 of any stored list.
                        ArrayList<LatLng> latLngs = new ArrayList<>();
                        if (track != null) {
                            for (TrackLatLngMsg.ListBean list : track.getMsg().getList()) {
                                latLngs.add(new LatLng(list.getLat(), list.getLon()));
                            }
                        }
                        if (latLngs.size() > 0) {
                            latlngsMap.add(latLngs);
                        }
                        // Whichever response arrives last in the batch draws every stored list,
                        // closes the loading dialog, and resets the counters and hasTrack for the
                        // next batch.
                        loadingCount++;
                        if (loadingCount == dismissLoadingCount) {
                            drawMap();
                            loadingCount = 0;
                            dismissLoadingCount = 0;
                            loadingDialog.dismiss();
                            if (!hasTrack) {
                                SunsToastUtils.showCenterShortToast("查询失败，查询时间内该车牌号无法得到轨迹");
                            }
                            hasTrack = false;

                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {
                        // A failed day counts toward completion the same way as a successful one,
                        // but sends no refund.
                        loadingCount++;
                        if (loadingCount == dismissLoadingCount) {
                            drawMap();
                            loadingCount = 0;
                            dismissLoadingCount = 0;
                            loadingDialog.dismiss();
                            if (!hasTrack) {
                                SunsToastUtils.showCenterShortToast("查询失败，查询时间内该车牌号无法得到轨迹");
                            }
                            hasTrack = false;
                        }
                    }

                });

    }

    /**
     * On a successful refund this shows a toast and closes the screen once the batch has finished
     * with no track stored.
     */
    private void trackQueryFailReturnMoney(String orderNum) {
        Api.trackQueryFailReturnMoney(orderNum)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        SunsToastUtils.showCenterShortToast("退款成功");
                        // The counters are zero only after a batch has ended. A refund that
                        // finishes while daily responses are still pending leaves the screen open.
                        if (latlngsMap.isEmpty() && dismissLoadingCount == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {

                    }

                });

    }

    /**
     * 时间选择器
     */
    private void startTimePicker() {
        long currentTimeLong = System.currentTimeMillis();
        // Floors the current time to a whole number of UTC days, then subtracts the default zone's
        // raw offset, giving the local midnight of the current UTC date. In UTC+8 the offset is
        // 28800000 ms, so the result falls at 16:00 UTC of the previous UTC day.
        final long todayStartTimeLong = currentTimeLong / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - TimeZone.getDefault().getRawOffset();
        final SimpleDateFormat mDataFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        // The earliest start is 90 days (30 × 3) before that midnight; the 3600L literal keeps the
        // product in long arithmetic.
        long minDate = todayStartTimeLong - 3600L * 1000 * 24 * 30 * 3;
        long maxDate = todayStartTimeLong;
        // Type 32 is passed to the builder and matched in the formatter, which shows those items
        // as month-day.
        TimePicker timePicker =
                new TimePicker.Builder(mContext, 32, new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker timePicker, Date date) {
                        String text = mDataFormat.format(Long.valueOf(date.getTime()));
                        trackQueryStartTimeText.setText(text);
                        startTime = date.getTime() + "";
                        // Picking a new start clears the end text, so payForTrackQuery rejects the
                        // query until an end date is chosen again.
                        trackQueryEndTimeText.setText("");
                    }
                })
                        .setContainsEndDate(false)
                        .setTimeMinuteOffset(30)
                        .setRangDate(minDate, maxDate)
                        .setFormatter(new TimePicker.Formatter() {
                            @Override
                            public CharSequence format(TimePicker picker, int type, int value,
                                                       long time) {
                                if (type == 32) {
                                    String text = mDataFormat.format(new Date(time));
                                    return text;
                                } else {
                                    return new TimePicker.DefaultFormatter().format(picker,
                                            type, value, time);
                                }
                            }
                        })
                        .setSelectedDate(todayStartTimeLong - 3600 * 1000 * 24)
                        .create();

        timePicker.show();
    }

    /**
     * 时间选择器
     */
    private void endTimePicker() {
        // The end range is computed from the start, so a start date must be chosen first.
        if (startTime == null || "".equals(startTime)) {
            SunsToastUtils.showCenterShortToast("请先选择起始日期");
            return;
        }
        long currentTimeLong = System.currentTimeMillis();
        SimpleDateFormat mDataFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        // The end must be at least one day after the start and at most one day after today's local
        // midnight, so today itself can fall inside the range.
        long minDate = Long.parseLong(startTime) + 3600 * 1000 * 24;
        long maxDate = currentTimeLong / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - TimeZone
                .getDefault().getRawOffset() + 3600 * 1000 * 24;
        TimePicker timePicker =
                new TimePicker.Builder(mContext, 32, new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker timePicker, Date date) {
                        // The picked date is stored as an exclusive end, so the label shows the
                        // day before it. Picking 3 days after the start stores an end 259200 s
                        // later and a cost of ceil(259200 / 86400) = 3.
                        trackQueryEndTimeText.setText(mDataFormat.format(new Date(date.getTime() - 3600 * 1000 * 24)));
                        endTime = date.getTime() + "";
                        trackQueryCostMoney = (int) Math.ceil(((double) ((Long.parseLong(endTime) / 1000) - (Long.parseLong(startTime) / 1000))) / (double) (86400));
                    }
                })
                        .setContainsEndDate(false)
                        .setRangDate(minDate, maxDate)
                        .setFormatter(new TimePicker.Formatter() {
                            @Override
                            public CharSequence format(TimePicker picker, int type, int value,
                                                       long time) {
                                if (type == 32) {
                                    // 显示的结束日期为所选时间的前一天
                                    return mDataFormat.format(new Date(time - 3600 * 1000 * 24));
                                } else {
                                    return new TimePicker.DefaultFormatter().format(picker, type, value, time);
                                }
                            }
                        })
                        .create();
        timePicker.show();
    }

    /**
     * 绘制轨迹
     */
    private void drawMap() {
        // Centres the camera at zoom 10 on the first point of the first stored list, then adds one
        // polyline per day list, 35 wide and opaque orange, with three textures. With no stored
        // lists it only shows a toast.
        if (latlngsMap.size() != 0) {
            Double moveCameraLat = latlngsMap.iterator().next().get(0).latitude;
            Double moveCameraLon = latlngsMap.iterator().next().get(0).longitude;
            AppUtil.moveCameraUpdate(map, new LatLng(moveCameraLat, moveCameraLon), 10f);
            ArrayList<BitmapDescriptor> textureList = new ArrayList<>();
            textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
            textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
            textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night));
            ArrayList<Integer> textureIndexList = new ArrayList<>();
            // Each entry picks a texture from textureList by its position, in the order 0, 2, 1.
            textureIndexList.add(0);
            textureIndexList.add(2);
            textureIndexList.add(1);
            for (ArrayList<LatLng> latLngs : latlngsMap) {
                map.getMap().addPolyline(new PolylineOptions().setCustomTextureList(textureList)
                        .setCustomTextureIndex(textureIndexList)
                        .addAll(latLngs)
                        .width(35)
                        .color(Color.argb(255, 255, 127, 0)));
            }
        } else {
            SunsToastUtils.showCenterShortToast("未找到相关轨迹");
        }

    }

    /**
     * Forwards each activity lifecycle step to the MapView, which needs them to run and release
     * its resources.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * The persistable variant passes only the ordinary bundle on to the map.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        map.onSaveInstanceState(outState);
    }
}
