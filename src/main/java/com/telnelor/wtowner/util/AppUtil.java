/*
 * Static helpers shared across the app's screens: session storage and sign-out, login and
 * identity-verification prompts, map navigation and location lookups, and formatting of amounts,
 * ratings, durations and dates. Session state lives in the shared-preferences store. setUserInfo
 * writes the user JSON, getUserInfo reads it back, showLoginDialog treats a null read as "not
 * logged in", and logout deletes it. The location helpers start asynchronous searches and return
 * nothing. Their results reach subscribers as event-bus messages with codes 4, 54 and 55. Code 4
 * is posted sticky; codes 54 and 55 are posted plainly, so their subscribers must already be
 * registered when the search finishes. Both route helpers open navigation only after the location
 * permission is granted.
 */
package com.telnelor.wtowner.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.basic.lattercore.util.permission.PermissionSetting;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.analytics.MobclickAgent;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.controller.activity.LoginActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.view.dialog.VerifyIdentityDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   :App业务相关工具类
 * </pre>
 */
public class AppUtil {
    /**
     * Whether an amount typed so far is a number above zero. A partial entry such as "." is not.
     */
    public static boolean isPositiveNumber(String text) {
        try {
            // Strings such as "NaN" parse but fail the comparison, so they count as not positive,
            // while "Infinity" passes.
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 退出登录
     */
    public static void logout() {
        //删除用户信息
        SPUtils.getInstance().remove(SunsType.AUTH_CODE.name());
        // After this removal, getUserInfo returns null, which is what showLoginDialog uses to
        // detect a signed-out user.
        SPUtils.getInstance().remove(SunsType.USER_INFO.name());
        MobclickAgent.onProfileSignOff();
        // All screens are finished before the login screen starts, so the back button cannot
        // return to a signed-in page.
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 显示导航
     *
     * @param context
     * @param poiName
     * @param lat
     * @param lon
     */
    public static void showRoute(Context context, String poiName, String lat, String lon) {
        // The coordinates are parsed only inside the grant callback. An unparsable lat or lon
        // therefore throws there, after the permission prompt.
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The end point gets an empty POI id; only its name and coordinates are
                        // filled in.
                        Poi end = new Poi(poiName, new LatLng(Double.valueOf(lat), Double.valueOf(lon)), "");
                        // Only the destination is set; the start and waypoint arguments are null.
                        AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER);
                        amapNaviParams.setUseInnerVoice(true);
                        amapNaviParams.setTheme(AmapNaviTheme.WHITE);
                        // The route page is opened with the application context rather than the
                        // caller's context.
                        AmapNaviPage.getInstance().showRouteActivity(Suns.getApplication(), amapNaviParams, null);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 定位权限不可用。
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            // The settings prompt appears only when the permission was denied
                            // permanently. An ordinary denial does nothing, so the user can be
                            // asked again on the next call.
                            PermissionSetting permissionSetting = new PermissionSetting(context);
                            permissionSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * 显示导航
     *
     * @param context
     * @param startPoi 起点名字
     * @param startLat 起点lat
     * @param startLon 起点lon
     * @param endPoi   终点名字
     * @param endLat   终点lat
     * @param lEndLon  终点lon
     */
    public static void showRoute(Context context, String startPoi, String startLat, String startLon, String endPoi, String endLat, String lEndLon) {
        // Same flow as the single-destination overload, but with an explicit start point. All four
        // coordinate strings must parse as doubles.
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Poi start = new Poi(startPoi, new LatLng(Double.valueOf(startLat), Double.valueOf(startLon)), "");
                        Poi end = new Poi(endPoi, new LatLng(Double.valueOf(endLat), Double.valueOf(lEndLon)), "");
                        AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
                        amapNaviParams.setUseInnerVoice(true);
                        amapNaviParams.setTheme(AmapNaviTheme.WHITE);
                        AmapNaviPage.getInstance().showRouteActivity(Suns.getApplication(), amapNaviParams, null);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 定位权限不可用。
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            PermissionSetting permissionSetting = new PermissionSetting(context);
                            permissionSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Earth's equatorial radius in metres, so getDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Takes longitude before latitude for each point. It uses the haversine great-circle formula
     * on a spherical Earth.
     */
    public static double getDistance(double longt1, double lat1, double longt2,
                                     double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(longt1) - rad(longt2);
        // Here a is the latitude difference and b the longitude difference, both in radians. The
        // result s is the central angle between the points in radians.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1)
                * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Converts the angle to an arc length in metres.
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places. For example, 1234.567891 becomes 12345678.91, rounds to
        // 12345679, and divides back to 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 计算好评率
     *
     * @param goodTab
     * @param badTab
     * @param mediumTab
     * @return
     */
    public static String goodScale(String goodTab, String badTab, String mediumTab) {
        // The three counts must be integer strings; anything else throws NumberFormatException.
        int builder = Integer.valueOf(goodTab) +
                Integer.valueOf(badTab) +
                Integer.valueOf(mediumTab);
        // With no ratings at all the result is "100%". Otherwise the good share is rounded to a
        // whole percent: 2 good of 3 gives 66.67, which prints as "67%", and 8 of 10 gives "80%".
        return builder == 0 ? "100%" :
                String.format("%.0f", Double.valueOf(goodTab) / builder * 100d) + "%";
    }

    /**
     * 获取周边信息
     *
     * @param context
     * @param lat
     * @param lnt
     */
    public static void getCircumInfo(Context context, Double lat, Double lnt) {
        // Empty keyword, type and city mean the results are limited only by the area bound set
        // below.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(context, query);
        // Searches a 1000-metre radius around the given point. Only the first page is fetched, so
        // at most 100 POIs come back.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lnt), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // Only 1000 is treated as success. Any other code is shown to the user in a toast,
                // and nothing is posted.
                if (resultCode != 1000) {
                    SunsToastUtils.showCenterShortToast("无法查询周边信息" + resultCode);
                    return;
                }
                // The POI list is posted sticky under code 4, so a subscriber that registers after
                // the search finishes still receives it.
                if (poiResult != null) {
                    //发布
                    EventBusUtils.postSticky(new EventMessage<>(4, poiResult.getPois()));
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Returns at once; the results arrive later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    /**
     * 显示登录弹窗
     */
    public static boolean showLoginDialog(Context context) {
        // Returns true when the prompt was shown, i.e. the user is not logged in, so callers can
        // stop their action. Returns false when a user is stored.
        if (AppUtil.getUserInfo() == null) {
            new XPopup.Builder(context)
                    .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                    .asConfirm("", "您未登录,请先登录", "暂缓", "登录", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming opens the login screen without finishing the current one.
                            ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling only dismisses any visible snackbar.
                            SnackbarUtils.dismiss();
                        }
                    }, false)
                    .bindLayout(R.layout.my_confim_popup)
                    .show();
            return true;
        } else {
            return false;
        }
    }


    /**
     * 计算时间差，到现在已经过去的xx时xx分
     *
     * @param date
     * @return
     */
    public static String getTimeSpanByNow(String date) {
        // Expects the timestamp as a string of epoch seconds; it is converted to milliseconds by
        // the multiplication by 1000. An empty string yields an empty result.
        String content = "";
        if (!"".equals(date)) {
            // Each test negates the span so that a past time reads as a positive elapsed count.
            // The unit grows from seconds to minutes to hours to days until the count fits.
            if (-TimeUtils.getTimeSpanByNow(Long.valueOf(date) * 1000, TimeConstants.SEC) < 60) {
                content = "刚刚";
            } else if (-TimeUtils.getTimeSpanByNow(Long.valueOf(date) * 1000, TimeConstants.MIN) < 60) {
                // Example: 90 seconds ago is not under 60 seconds, but it is 1 minute, so the text
                // is "1分钟前".
                content = -TimeUtils.getTimeSpanByNow(Long.valueOf(date) * 1000, TimeConstants.MIN) + "分钟前";
            } else if (-TimeUtils.getTimeSpanByNow(Long.valueOf(date) * 1000, TimeConstants.HOUR) < 24) {
                content = -TimeUtils.getTimeSpanByNow(Long.valueOf(date) * 1000, TimeConstants.HOUR) + "小时前";
            } else {
                // Anything 24 hours or older is shown in whole days, however far back it is.
                content = -TimeUtils.getTimeSpanByNow(Long.valueOf(date) * 1000, TimeConstants.DAY) + "天前";
            }
        }
        return content;
    }

    public static void moveCameraUpdate(MapView mapView, LatLng latLng, Float zoom) {
        // Moves the camera to centre on the point at the given zoom level. animateCamera makes the
        // move animated rather than an instant jump.
        final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        mapView.getMap().animateCamera(update);
    }

    /**
     * 获取当前日期0点的时间戳
     */
    public static long toDayDate() {
        // Takes the current year, month and day, then builds a second calendar at midnight of that
        // date in the default time zone.
        Calendar a = Calendar.getInstance();
        a.add(Calendar.DATE, 0);
        Calendar cal = Calendar.getInstance();
        int year = a.get(Calendar.YEAR);
        int month = a.get(Calendar.MONTH);
        int day = a.get(Calendar.DAY_OF_MONTH);
        //日期时分秒设为0
        cal.set(year, month, day, 0, 0, 0);
        // Calendar.set with six fields leaves milliseconds untouched, so they are cleared
        // separately. Without this, the result would carry the current millisecond.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 显示实名认证dialog
     */
    public static void showDialogVerify(Context context) {
        new XPopup.Builder(context)
                .asCustom(new VerifyIdentityDialog(context)).show();
    }

    /**
     * 根据地址获取经纬度
     *
     * @param address
     */
    public static void getLatLngByAddress(String address, Context context, String type) {
        // Forward geocoding without a city restriction. Results arrive in onGeocodeSearched.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(address, ""));
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                // Posts only on success with at least one match. Otherwise, callers receive no
                // event at all.
                if (code == 1000 && !geocodeResult.getGeocodeAddressList().isEmpty()) {
                    List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
                    // Only the first, best-ranked match is used.
                    GeocodeAddress geocodeAddress = geocodeAddressList.get(0);
                    LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                    String lat = latLonPoint.getLatitude() + "";
                    String lng = latLonPoint.getLongitude() + "";
                    Map<String, String> map = new HashMap<>();
                    map.put("lat", lat);
                    map.put("lng", lng);
                    map.put("type", type);
                    // Posted under code 54. The lat and lng are decimal strings, and type is
                    // echoed back so the subscriber can tell which request this answers.
                    EventBusUtils.post(new EventMessage<>(54, map));
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });
    }

    /**
     * 根据经纬度获取地址
     *
     * @param lat
     * @param lng
     * @param context
     */
    public static void getAddressByLatLng(double lat, double lng, Context context) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Reverse geocode within 200 metres of the point, using the map SDK's own coordinate
        // system.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // On any other code, nothing is posted.
                if (rCode == 1000) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    String province = regeocodeAddress.getProvince();
                    String city = regeocodeAddress.getCity();
                    String district = regeocodeAddress.getDistrict();
                    Map<String, String> map = new HashMap<>();
                    map.put("prov", province);
                    map.put("city", city);
                    map.put("county", district);
                    LogUtils.e("prov:" + province + "city:" + city + "country" + district);
                    // Posted under code 55. The map keys are prov, city and county, holding the
                    // province, city and district names.
                    EventBusUtils.post(new EventMessage<>(55, map));

                }
            }
        });
    }


    /**
     * Converts degrees to radians.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 设置用户信息
     *
     * @param json
     */
    public static void setUserInfo(String json) {
        // The string is stored as is. getUserInfo expects the full response envelope, with the
        // user object under its msg field, not the bare user object.
        SPUtils.getInstance().put(SunsType.USER_INFO.name(), json);
    }

    /**
     * 获取用户信息
     */
    public static UserInfoMsg getUserInfo() {
        // A missing key and an empty string are both treated as no logged-in user.
        String json = SPUtils.getInstance().getString(SunsType.USER_INFO.name());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parses the JSON as a BasicMsg wrapper and returns the inner user object.
        return JSON.parseObject(json, new TypeReference<BasicMsg<UserInfoMsg>>() {
        }).getMsg();
    }

    /**
     * 判断是否为空或者金额是0.00
     *
     * @param text
     */
    public static boolean isEmpty(String text) {
        // Only the exact text "0.00" counts as a zero amount; "0" or "0.0" do not.
        return TextUtils.isEmpty(text) || "0.00".equals(text);
    }

    /**
     * long转化为时分秒的形式
     *
     * @param ms
     * @return
     */
    public static String getCountTimeByLong(long ms) {
        int ss = 1000;
        // Any milliseconds below a whole second are dropped.
        int second = (int) (ms / ss);
        int hour = 0;
        int minute = 0;
        // Example: 3725000 ms is 3725 s. That gives 1 hour with 125 s left, then 2 minutes with 5
        // s left, producing "01:02:05".
        if (3600 <= second) {
            hour = second / 3600;
            second = second - hour * 3600;
        }
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }
        // A negative input never enters the hour or minute branches, so it ends here and prints as
        // "00:00:00".
        if (second < 0) {
            second = 0;
        }
        StringBuilder sb = new StringBuilder();
        // Each part is padded to two digits. Hours of 100 or more print in full, e.g. "100:00:00".
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * 判断app是否第一次运行
     *
     * @return
     */
    public static boolean isFirstLunch() {
        // Checks only that the key exists, not its stored value. It returns true once
        // setFirstLunch has run and false before that.
        return SPUtils.getInstance().contains("isFirst");
    }

    /**
     * 设置app已经不是第一次运行
     */
    public static void setFirstLunch() {
        SPUtils.getInstance().put("isFirst", true);
    }

    /**
     * 判断是否第一次使用发票功能
     *
     * @return
     */
    public static boolean isFirstGetInvocie() {
        // Like isFirstLunch, this is true only after setFirstGetInvocie has stored the key.
        return SPUtils.getInstance().contains("isFirstGetInvoice");
    }

    /**
     * 设置发票功能已经不是第一次使用
     */
    public static void setFirstGetInvocie() {
        SPUtils.getInstance().put("isFirstGetInvoice", true);
    }

    /**
     * 初始化日期
     *
     * @return
     */
    public static Date initDateByDay() {
        // Returns today's local midnight as a Date, the same instant that toDayDate returns in
        // milliseconds.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        date = calendar.getTime();
        return date;
    }
}
