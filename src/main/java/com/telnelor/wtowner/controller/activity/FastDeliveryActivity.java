/*
 * Builds a freight shipment form and posts it through Api.submitOrder, keeping all of its values
 * in one map, inputMap. Values come from four places: JSON that getCacheData reads from SPUtils at
 * startup, sticky EventBus messages handled by the subscriber, the in-page freight and time
 * dialogs, and photo or video uploads started from onActivityResult. submit copies the text fields
 * into the map, checks the required keys in a fixed order and stops at the first missing one.
 * onDestroy writes the map back to SPUtils unless a submit has succeeded, in which case the cache
 * has just been emptied.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.basic.lattercore.util.permission.PermissionSetting;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.QiNiuTokenMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.FileUploadUtil;
import com.telnelor.wtowner.view.dialog.DatePickerDialog;
import com.telnelor.wtowner.view.dialog.FreightUnitDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;

/**
 * The form's state lives in inputMap plus a few mirror fields; the bound views only display it,
 * except the weight, volume and remark EditTexts, which are read back into the map at submit and
 * at destroy.
 */
public class FastDeliveryActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_flag1)
    TextView tvFlag1;
    @BindView(R.id.rl_load_address)
    RelativeLayout rlLoadAddress;
    @BindView(R.id.et_load_detail_address)
    EditText etLoadDetailAddress;
    @BindView(R.id.rl_load_detail_address)
    RelativeLayout rlLoadDetailAddress;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.rl_unload_address)
    RelativeLayout rlUnloadAddress;
    @BindView(R.id.et_unload_detail_address)
    EditText etUnloadDetailAddress;
    @BindView(R.id.rl_unload_detail_address)
    RelativeLayout rlUnloadDetailAddress;
    @BindView(R.id.rl_cargo_type)
    RelativeLayout rlCargoType;

    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.rl_good_info)
    RelativeLayout rlGoodInfo;
    @BindView(R.id.tv_flag5)
    TextView tvFlag5;
    @BindView(R.id.rl_load_type)
    RelativeLayout rlLoadType;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_volume)
    EditText etVolume;
    @BindView(R.id.tv_weight_tip)
    TextView tvWeightTip;
    @BindView(R.id.rl_freight)
    RelativeLayout rlFreight;
    // 装卸时间
    @BindView(R.id.rl_load_time)
    RelativeLayout rlLoadTime;
    @BindView(R.id.rl_unload_time)
    RelativeLayout rlUnloadTime;
    @BindView(R.id.tv_mark)
    EditText tvMark;
    @BindView(R.id.rl_mark)
    RelativeLayout rlMark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.tv_cargo_type)
    TextView tvCargoType;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_load_type)
    TextView tvLoadType;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_unload_time)
    TextView tvUnloadTime;
    @BindView(R.id.tv_appoint_driver)
    TextView tvAppointDriver;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * Values of imgOrVideo. Both pickers return under the same request code, so this flag is the
     * only thing that tells onActivityResult which upload to run.
     */
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    /**
     * Last picked values kept beside inputMap. Only mLoadEndTime is read back, as the base of the
     * unload time range. None of them is restored by getCacheData, so after a restart they are
     * empty.
     */
    private String mLoadAddrProv = "";
    private String mLoadAddrCity = "";
    private String mLoadAddrCounty = "";
    private String mLoadAddrInfo = "";
    private String mLoadAddrLat = "";
    private String mLoadAddrLng = "";
    private String mUnloadAddrProv = "";
    private String mUnloadAddrCity = "";
    private String mUnloadAddrCounty = "";
    private String mUnloadAddrLat = "";
    private String mUnloadAddrLng = "";
    private String mLoadStartTime = "";
    private String mLoadEndTime = "";
    private String mUnloadTime = "";
    private String mDriverId = "";
    private String mRentalType = "";
    private String mTruckSize = "";
    private String mTruckType = "";
    private String mGoodType = "";
    private String mHandMode = "";
    private String mImageKey = "";
    private String mVideoKey = "";
    private String freight = "";
    /**
     * Null until initPreReadData succeeds. A picker opened before then receives a sticky message
     * that carries null.
     */
    private CargoTypeMsg mCargoTypeMsg;
    /**
     * Set just before a gallery opens and read when its result comes back.
     */
    private int imgOrVideo = IMAGE;
    /**
     * Holds the single unload place picked on the map, in the list shape stored under aim_list.
     */
    private List<WeakHashMap<String, Object>> aimList;
    /**
     * Stays true until a submit succeeds. onDestroy saves the form only while it is true.
     */
    private boolean isShouldCacheForm = true;


    @Override
    protected boolean isRegisteredEventBus() {
        // The sticky @Subscribe handler below can only receive picker results while this activity
        // is registered, and this override reports that registration is wanted.
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_fast_delivery;
    }

    /**
     * All form input ends up here, keyed by the field names that submit sends and that onDestroy
     * caches. submit validates only this map, never the views.
     */
    private WeakHashMap<String, Object> inputMap = new WeakHashMap<>();

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("发布货源");
        initToolbarNav(toolbar);
        // The pre-read request runs asynchronously, so the cache restore below runs while it is in
        // flight. Nothing in the restore depends on mCargoTypeMsg.
        initPreReadData();
        getCacheData();
    }

    /**
     * Restores a saved form key by key, setting both inputMap and the matching view for each group
     * found. Load and unload times and driver_id are never copied back, so after a restore those
     * must be picked again before submit passes.
     */
    private void getCacheData() {
        // onDestroy stores the JSON under this key, and a successful submit overwrites it with an
        // empty string.
        String cacheJson = SPUtils.getInstance().getString(SunsType.DELIVER_INFO.name());
        WeakHashMap<String, Object> jsonMap = new WeakHashMap<>();
        // A malformed cache only prints the stack trace and leaves jsonMap as the empty map
        // created above, so the form starts blank.
        try {
            jsonMap = JSON.parseObject(cacheJson, new TypeReference<WeakHashMap<String, Object>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 无缓存时解析结果为 null
        if (jsonMap == null) {
            jsonMap = new WeakHashMap<>();
        }
        // Copies the parsed entries into a fresh map, and every lookup below reads from this copy.
        WeakHashMap<String, Object> dataMap = new WeakHashMap<>();
        Set<Map.Entry<String, Object>> entries = jsonMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            dataMap.put(entry.getKey(), entry.getValue());

        }
        // Province presence is taken to mean the whole load group was saved. The load-place
        // handler and the order handler always write all six case_ keys together.
        if (dataMap.containsKey("case_prov_name")) {
            inputMap.put("case_prov_name", dataMap.get("case_prov_name"));
            inputMap.put("case_city_name", dataMap.get("case_city_name"));
            inputMap.put("case_county_name", dataMap.get("case_county_name"));
            inputMap.put("case_info", dataMap.get("case_info"));
            inputMap.put("case_lat", dataMap.get("case_lat"));
            inputMap.put("case_lng", dataMap.get("case_lng"));
            tvLoadAddress.setText(dataMap.get("case_prov_name").toString() + dataMap.get("case_city_name") + dataMap.get("case_county_name"));
            etLoadDetailAddress.setText(dataMap.get("case_info") == null ? "" : dataMap.get("case_info").toString());
        }

        // After a JSON round trip the list comes back as a parsed JSON value, so it is parsed
        // again from its text into maps. Only the first entry is shown, because the handlers only
        // ever store a one-element list. inputMap keeps the value as parsed.
        if (dataMap.containsKey("aim_list")) {
            inputMap.put("aim_list", dataMap.get("aim_list"));
            List<WeakHashMap<String, Object>> aimLists = JSON.parseObject(dataMap.get("aim_list").toString(), new TypeReference<List<WeakHashMap<String, Object>>>() {
            });
            WeakHashMap<String, Object> aim = aimLists.get(0);
            tvUnloadAddress.setText(aim.get("aim_prov_name").toString() + aim.get("aim_city_name") + aim.get("aim_county_name"));
            etUnloadDetailAddress.setText(aim.get("aim_info").toString());
        }

        if (dataMap.containsKey("rental_mode")) {
            inputMap.put("rental_mode", dataMap.get("rental_mode"));
            inputMap.put("rental_truck_type", dataMap.get("rental_truck_type"));
            inputMap.put("rental_truck_size", dataMap.get("rental_truck_size"));
            // Shows the three rental choices joined as mode/type/size.
            tvCargoType.setText(dataMap.get("rental_mode").toString() + "/" + dataMap.get("rental_truck_type") + "/" + dataMap.get("rental_truck_size"));
        }

        if (dataMap.containsKey("cargo_weight")) {
            inputMap.put("cargo_weight", dataMap.get("cargo_weight"));
            etWeight.setText(dataMap.get("cargo_weight").toString());
        }

        if (dataMap.containsKey("cargo_volume")) {
            inputMap.put("cargo_volume", dataMap.get("cargo_volume"));
            etVolume.setText(dataMap.get("cargo_volume").toString());
        }

        if (dataMap.containsKey("cargo_type")) {
            inputMap.put("cargo_type", dataMap.get("cargo_type"));
            tvGoodName.setText(dataMap.get("cargo_type").toString());
        }

        if (dataMap.containsKey("load_mode")) {
            inputMap.put("load_mode", dataMap.get("load_mode"));
            tvLoadType.setText(dataMap.get("load_mode").toString());
        }

        if (dataMap.containsKey("freight")) {
            inputMap.put("freight", dataMap.get("freight"));
            tvFreight.setText(dataMap.get("freight").toString());
        }

        if (dataMap.containsKey("mark")) {
            inputMap.put("mark", dataMap.get("mark"));
            tvMark.setText(dataMap.get("mark").toString());
        }

        if (dataMap.containsKey("cargo_img")) {
            // What is stored under cargo_img is the key returned by the upload callback, not a
            // local file path, and that stored value is what Glide loads here. The same holds for
            // cargo_video.
            inputMap.put("cargo_img", dataMap.get("cargo_img"));
            Glide.with(mContext).load(dataMap.get("cargo_img")).into(ivPhoto);
        }

        if (dataMap.containsKey("cargo_video")) {
            inputMap.put("cargo_video", dataMap.get("cargo_video"));
            Glide.with(mContext).load(dataMap.get("cargo_video")).into(ivVideo);
        }

    }


    /**
     * Text fields are not watched while the user types, so their current text is copied in first.
     * Checks then run in display order and stop at the first failure with a toast.
     */
    private void submit() {
        inputMap.put("cargo_weight", etWeight.getText().toString());
        inputMap.put("cargo_volume", etVolume.getText().toString());
        inputMap.put("mark", tvMark.getText().toString());

        if (inputMap.get("case_prov_name") == null || "".equals(inputMap.get("case_prov_name"))) {
            SunsToastUtils.showCenterShortToast("请选择装货地");
            return;
        }
        if (inputMap.get("aim_list") == null || "".equals(inputMap.get("aim_list"))) {
            SunsToastUtils.showCenterShortToast("请选择卸货地");
            return;
        }
        if (inputMap.get("rental_mode") == null || "".equals(inputMap.get("rental_mode"))) {
            SunsToastUtils.showCenterShortToast("请选择租用方式,用车类型");
            return;
        }
        // Weight was just written from the EditText, so it can never be null here, and only the
        // empty string is tested. Volume, remark, media and driver are optional.
        if ("".equals(inputMap.get("cargo_weight"))) {
            SunsToastUtils.showCenterShortToast("请填写货物重量");
            return;
        }
        if (inputMap.get("cargo_type") == null || "".equals(inputMap.get("cargo_type"))) {
            SunsToastUtils.showCenterShortToast("请选择货物类型");
            return;
        }
        if (inputMap.get("load_date_start") == null || "".equals(inputMap.get("load_date_start"))) {
            SunsToastUtils.showCenterShortToast("请选择装货时间");
            return;
        }
        if (inputMap.get("unload_date") == null || "".equals(inputMap.get("unload_date"))) {
            SunsToastUtils.showCenterShortToast("请选择卸货时间");
            return;
        }
        if (inputMap.get("freight") == null || "".equals(inputMap.get("freight"))) {
            SunsToastUtils.showCenterShortToast("请填写运费");
            return;
        }
        LogUtils.e("发货数据:" + inputMap);

        // On failure nothing changes, so the form stays filled and is cached again when the
        // activity is destroyed.
        Api.submitOrder(inputMap).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                // Clearing the flag stops onDestroy from writing the form back over the cache
                // emptied on the next line, so the next visit starts blank.
                isShouldCacheForm = false;
                SunsToastUtils.showCenterShortToast("发货成功");
                SPUtils.getInstance().put(SunsType.DELIVER_INFO.name(), "");
                finish();
            }

            @Override
            public void onFail(boolean isNet, Object o) {

            }
        });
    }

    /**
     * Fetches the option data shared by the cargo type, goods name and handling mode screens. A
     * failed request leaves mCargoTypeMsg null.
     */
    private void initPreReadData() {
        Api.prereadData("").as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                // The response is wrapped in BasicMsg, and only its msg payload is kept.
                BasicMsg<CargoTypeMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<CargoTypeMsg>>() {
                });
                mCargoTypeMsg = basicMsg.getMsg();
            }

            @Override
            public void onFail(boolean isNet, Object msg) {

            }
        });
    }

    /**
     * One handler for every tappable row. AntiShakeUtils drops clicks it judges as repeats before
     * any screen or dialog opens.
     */
    @OnClick({R.id.rl_load_address, R.id.rl_unload_address, R.id.rl_good_info, R.id.rl_cargo_type,
            R.id.rl_load_type, R.id.tv_appoint_driver, R.id.rl_load_time, R.id.rl_freight,
            R.id.rl_unload_time, R.id.tv_submit, R.id.iv_photo, R.id.iv_video})
    void loadAddress(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_load_address:
                // The two map launches differ only in the extra's name. The subscriber treats code
                // 5 as a load place and code 6 as an unload place.
                startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "1"));
                break;
            case R.id.rl_unload_address:
                startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "2"));
                break;
            case R.id.rl_cargo_type:
                // The options are posted as a sticky event before the next screen starts, so that
                // screen can pick them up once it registers. A plain post would reach no one,
                // because the screen does not exist yet.
                EventBusUtils.postSticky(new EventMessage<>(8, mCargoTypeMsg));
                startActivity(new Intent(mContext, CargoTypeActivity.class));
                break;
            case R.id.rl_good_info:
                EventBusUtils.postSticky(new EventMessage<>(8, mCargoTypeMsg));
                startActivity(new Intent(mContext, GoodsNameActivity.class));
                break;
            case R.id.rl_load_type:
                EventBusUtils.postSticky(new EventMessage<>(8, mCargoTypeMsg));
                startActivity(new Intent(mContext, HandlingModeActivity.class));
                break;
            case R.id.rl_freight:
                freightDialog();
                break;
            case R.id.rl_load_time:
                loadTime();
                break;
            case R.id.rl_unload_time:
                unloadTime();
                break;
            case R.id.tv_appoint_driver:
                // The chosen driver arrives through the subscriber as code 17.
                startActivity(new Intent(mContext,AppointDriverActivity.class).putExtra("isDeliver",1));
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_photo:
                // The flag must be set before the picker opens, because the result does not say
                // which kind was picked.
                imgOrVideo = IMAGE;
                selectImage();
                break;
            case R.id.iv_video:
                imgOrVideo = VIDEO;
                selectVideo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and the current photo, video and
        // keys stay as they were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode means the list holds one item. Images use the compressed path,
            // since compression is enabled only in selectImage(); videos use the original path.
            String path = imgOrVideo == VIDEO ? pathList.get(0).getPath() : pathList.get(0).getCompressPath();
            switch (imgOrVideo) {
                case IMAGE:
                    // The token request argument differs per media kind (image or video type). The
                    // returned token and key are passed unchanged to the upload.
                    Api.getNewQiniuToken(FileUploadUtil.APIImageType).as(getAutoDispose()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading(true);
                        }

                        @Override
                        public void onNext(String s) {
                            BasicMsg<QiNiuTokenMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                            });
                            String token = msg.getMsg().getToken();
                            String key = msg.getMsg().getKey();
                            // The token and key from the response go straight into the upload. The
                            // callback's own key parameter shadows the local one, and the
                            // callback's value is what gets stored.
                            FileUploadUtil.getInstance().uploadImg(path, key, token, new FileUploadUtil.FileManagerCallback() {
                                @Override
                                public void onSuccess(String key) {
                                    showLoading(false);
                                    // The preview uses the local file, while the map keeps the
                                    // upload key, so a failed upload leaves both the old preview
                                    // and the old key in place.
                                    Glide.with(mContext).load(path).into(ivPhoto);
                                    mImageKey = key;
                                    inputMap.put("cargo_img", mImageKey);
                                }

                                @Override
                                public void onError(String msg) {
                                    showLoading(false);
                                    SunsToastUtils.showCenterShortToast("上传失败");
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoading(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                case VIDEO:
                    // Same flow as the image branch. Only the token type, the target ImageView and
                    // the map key cargo_video differ, and the upload still goes through uploadImg.
                    Api.getNewQiniuToken(FileUploadUtil.APIVideoType).as(getAutoDispose()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading(true);
                        }

                        @Override
                        public void onNext(String s) {
                            BasicMsg<QiNiuTokenMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                            });
                            String token = msg.getMsg().getToken();
                            String key = msg.getMsg().getKey();
                            FileUploadUtil.getInstance().uploadImg(path, key, token, new FileUploadUtil.FileManagerCallback() {
                                @Override
                                public void onSuccess(String key) {
                                    showLoading(false);
                                    Glide.with(mContext).load(path).into(ivVideo);
                                    mVideoKey = key;
                                    inputMap.put("cargo_video", mVideoKey);

                                }

                                @Override
                                public void onError(String msg) {
                                    showLoading(false);
                                    SunsToastUtils.showCenterShortToast("上传失败");
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoading(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for storage permission, then opens a single-choice video gallery without a camera
     * entry. On denial, a settings prompt appears only when the permission was denied for good;
     * otherwise nothing happens.
     */
    private void selectVideo() {
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PictureSelector.create((LineBaseActivity) mContext)
                                .openGallery(PictureMimeType.ofVideo())
                                .isCamera(false)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            PermissionSetting permissionSetting = new PermissionSetting(mContext);
                            permissionSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Same as selectVideo, but for images and with compress(true). onActivityResult depends on
     * that setting when it reads getCompressPath for images.
     */
    private void selectImage() {
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PictureSelector.create((LineBaseActivity) mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(false)
                                .compress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            PermissionSetting permissionSetting = new PermissionSetting(mContext);
                            permissionSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }


    /**
     * 货物运费Dialog
     */
    private void freightDialog() {
        // The listener is attached after show. That works because the callback only fires on a
        // later user action.
        FreightUnitDialog dialog = new FreightUnitDialog(mContext);
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 1.0d))
                .asCustom(dialog)
                .show();
        dialog.setCallBackListener(new FreightUnitDialog.onCallBackListener() {
            @Override
            public void onCallBack(String freightValue) {
                // The label gets a per-trip unit, while the map keeps the bare value. For example,
                // an input of 500 shows as "500    元/趟" and stores "500". A freight value restored
                // from the cache is shown without the unit.
                tvFreight.setText(freightValue + "    " + "元/趟");
                freight = freightValue;
                inputMap.put("freight", freight);
            }
        });
    }

    /**
     * 装货时间选取
     */
    private void loadTime() {
        // The dialog is seeded with today's date. Its callback returns the start and end in
        // milliseconds plus a ready-made label.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, AppUtil.toDayDate());
        datePickerDialog.create().show();
        datePickerDialog.setCallBackListener(new DatePickerDialog.onCallBackListener() {
            @Override
            public void onCallBack(Long startTime, Long endTime, String label) {
                tvLoadTime.setText(label);
                // Stored as whole seconds by integer division. For example, 1,234,567 ms becomes
                // "1234".
                mLoadStartTime = String.valueOf(startTime / 1000);
                mLoadEndTime = String.valueOf(endTime / 1000);
                // The unload range is measured from the load end time, so a new load pick clears
                // any earlier unload choice and forces it to be picked again.
                mUnloadTime = "";
                tvUnloadTime.setText("");
                inputMap.put("load_date_start", mLoadStartTime);
                inputMap.put("load_date_end", mLoadEndTime);
                inputMap.put("unload_date", mUnloadTime);
            }
        });
    }

    /**
     * Needs a load end time first, because the selectable range is built from it. The picked
     * moment is stored in seconds, the same as the load times.
     */
    private void unloadTime() {
        if (mLoadEndTime == null || "".equals(mLoadEndTime)) {
            SunsToastUtils.showCenterShortToast("请先选择装货时间");
            return;
        }
        SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        SimpleDateFormat mDateFormatTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // The label uses the day offset from now: 0 gives the 今天 prefix, 1 gives 明天, and any other
        // offset shows the bare date and time.
        TimePicker timePicker = new TimePicker.Builder(mContext, 96, (picker, date) -> {
            int offset = DateUtil.getDayOffset(date.getTime(), System.currentTimeMillis());
            CharSequence text = "";
            if (offset == 0) {
                text = "今天(" + mDateFormatTime.format(date.getTime()) + ")";
            } else if (1 == offset) {
                text = "明天(" + mDateFormatTime.format(date.getTime()) + ")";
            } else {
                text = mDateFormatTime.format(date.getTime());
            }
            tvUnloadTime.setText(text);
            mUnloadTime = String.valueOf(date.getTime() / 1000);
            inputMap.put("unload_date", mUnloadTime);
        }).setContainsEndDate(false).setTimeMinuteOffset(30)
                .setRangDate((Long.parseLong(mLoadEndTime) * 1000) + ((1000 * 60 * 60 * 6)), (Long.parseLong(mLoadEndTime) * 1000) + (1000 * 60 * 60 * 24 * 10))
                .setFormatter((picker, type, value, time) -> {
                    // 日期列显示为今天/明天
                    if (type == 32) {
                        // The same day-offset rule as the selection label, but with a date-only
                        // format. Every other column uses the library's default formatter.
                        int offset = DateUtil.getDayOffset(time, System.currentTimeMillis());
                        if (offset == 0) {
                            return "今天(" + mDateFormat.format(time) + ")";
                        }
                        if (1 == offset) {
                            return "明天(" + mDateFormat.format(time) + ")";
                        }

                        return mDateFormat.format(time);
                    }
                    return new TimePicker.DefaultFormatter().format(picker, type, value, time);
                })
                .create();
        timePicker.show();
    }

    /**
     * Sticky delivery on the main thread means results posted while another screen was in front
     * still arrive once this activity is registered. Each handled case removes its message so it
     * is not delivered again. Unhandled codes, including 8, stay sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loadAddress(EventMessage message) {
        switch (message.getCode()) {
            case 5:
                etLoadDetailAddress.setText("");
                // The PoiItem fills all six case_ keys at once, with latitude and longitude turned
                // into strings. getCacheData relies on that grouping.
                PoiItem data = (PoiItem) message.getData();
                LogUtils.e(data.toString());
                etLoadDetailAddress.setText(data.getSnippet());
                tvLoadAddress.setText(data.getProvinceName() + data.getCityName() + data.getAdName());
                mLoadAddrProv = data.getProvinceName();
                mLoadAddrCity = data.getCityName();
                mLoadAddrCounty = data.getAdName();
                mLoadAddrInfo = data.getSnippet();
                mLoadAddrLat = data.getLatLonPoint().getLatitude() + "";
                mLoadAddrLng = data.getLatLonPoint().getLongitude() + "";
                inputMap.put("case_prov_name", mLoadAddrProv);
                inputMap.put("case_city_name", mLoadAddrCity);
                inputMap.put("case_county_name", mLoadAddrCounty);
                inputMap.put("case_info", mLoadAddrInfo);
                inputMap.put("case_lat", mLoadAddrLat);
                inputMap.put("case_lng", mLoadAddrLng);
                EventBusUtils.removeSticky(message);
                break;
            case 6:
                etUnloadDetailAddress.setText("");
                PoiItem data1 = (PoiItem) message.getData();
                etUnloadDetailAddress.setText(data1.getSnippet());
                tvUnloadAddress.setText(data1.getProvinceName() + data1.getCityName() + data1.getAdName());
                mUnloadAddrProv = data1.getProvinceName();
                mUnloadAddrCity = data1.getCityName();
                mUnloadAddrCounty = data1.getAdName();
                mUnloadAddrLat = data1.getLatLonPoint().getLatitude() + "";
                mUnloadAddrLng = data1.getLatLonPoint().getLongitude() + "";

                // The unload place is stored as a one-element list of aim_ keys. Arrays.asList
                // gives a fixed-size list, so a later pick replaces the whole list instead of
                // adding to it.
                WeakHashMap<String, Object> aim = new WeakHashMap<>();
                aim.put("aim_prov_name", data1.getProvinceName());
                aim.put("aim_city_name", data1.getCityName());
                aim.put("aim_county_name", data1.getAdName());
                aim.put("aim_info", data1.getSnippet());
                aim.put("aim_lat", data1.getLatLonPoint().getLatitude() + "");
                aim.put("aim_lng", data1.getLatLonPoint().getLongitude() + "");
                aimList = Arrays.asList(aim);
                inputMap.put("aim_list", aimList);
                EventBusUtils.removeSticky(message);
                break;
            case 7:
                // Only the label changes here, and inputMap is left untouched.
                String data2 = (String) message.getData();
                LogUtils.e(data2);
                tvCargoType.setText(data2);
                EventBusUtils.removeSticky(message);
                break;
            case 18:
                // Codes 18, 19 and 20 each store one rental field and overwrite the shared label
                // with just that value. submit checks only rental_mode.
                mRentalType = (String) message.getData();
                LogUtils.e(mRentalType);
                tvCargoType.setText(mRentalType);
                inputMap.put("rental_mode", mRentalType);
                EventBusUtils.removeSticky(message);
                break;
            case 19:
                mTruckSize = (String) message.getData();
                LogUtils.e(mTruckSize);
                tvCargoType.setText(mTruckSize);
                inputMap.put("rental_truck_size", mTruckSize);
                EventBusUtils.removeSticky(message);
                break;
            case 20:
                mTruckType = (String) message.getData();
                LogUtils.e(mTruckType);
                tvCargoType.setText(mTruckType);
                inputMap.put("rental_truck_type", mTruckType);
                EventBusUtils.removeSticky(message);
                break;
            case 9:
                mGoodType = (String) message.getData();
                LogUtils.e(mGoodType);
                tvGoodName.setText(mGoodType);
                inputMap.put("cargo_type", mGoodType);
                EventBusUtils.removeSticky(message);
                break;
            case 16:
                mHandMode = (String) message.getData();
                LogUtils.e(mHandMode);
                tvLoadType.setText(mHandMode);
                inputMap.put("load_mode", mHandMode);
                EventBusUtils.removeSticky(message);
                break;
            case 17:
                // The payload is a map holding driverId and driverName. driver_id is sent when
                // present but is never required by submit.
                WeakHashMap<String, String> idMap = (WeakHashMap<String, String>) message.getData();
                mDriverId = idMap.get("driverId");
                LogUtils.e(mDriverId);
                tvAppointDriver.setText("司机: " + idMap.get("driverName"));
                inputMap.put("driver_id", mDriverId);
                EventBusUtils.removeSticky(message);
                break;
            case 48:
                // Prefills the form from an existing order. Times, media, driver and
                // rental_truck_size are not copied, and tvCargoType is not updated, so those must
                // still be set by hand.
                OrderMsg.ListBean cacheData = (OrderMsg.ListBean) message.getData();
                inputMap.put("case_prov_name", cacheData.getCase_prov_name());
                inputMap.put("case_city_name", cacheData.getCase_city_name());
                inputMap.put("case_county_name", cacheData.getCase_county_name());
                inputMap.put("case_info", cacheData.getCase_info());
                inputMap.put("case_lat", cacheData.getCase_lat());
                inputMap.put("case_lng", cacheData.getCase_lng());
                tvLoadAddress.setText(cacheData.getCase_prov_name() + cacheData.getCase_city_name() + cacheData.getCase_county_name());
                etLoadDetailAddress.setText(cacheData.getCase_info());

                WeakHashMap<String, Object> aim1 = new WeakHashMap<>();
                aim1.put("aim_prov_name", cacheData.getAim_prov_name());
                aim1.put("aim_city_name", cacheData.getAim_city_name());
                aim1.put("aim_county_name", cacheData.getAim_county_name());
                aim1.put("aim_info", cacheData.getAim_info());
                aim1.put("aim_lat", cacheData.getAim_lat());
                aim1.put("aim_lng", cacheData.getAim_lng());
                List<WeakHashMap<String, Object>> cacheList = Arrays.asList(aim1);
                inputMap.put("aim_list", cacheList);
                tvUnloadAddress.setText(cacheData.getAim_prov_name() + cacheData.getAim_city_name() + cacheData.getAim_county_name());
                etUnloadDetailAddress.setText(cacheData.getAim_info());

                inputMap.put("rental_mode", cacheData.getRental_mode());
                inputMap.put("rental_truck_type", cacheData.getRental_truck_type());
                inputMap.put("cargo_type", cacheData.getCargo_type());
                tvGoodName.setText(cacheData.getCargo_type());
                inputMap.put("load_mode", cacheData.getLoad_mode());
                tvLoadType.setText(cacheData.getLoad_mode());
                inputMap.put("cargo_weight", cacheData.getCargo_weight());
                etWeight.setText(cacheData.getCargo_weight());
                inputMap.put("cargo_volume", "".equals(cacheData.getCargo_volume()) ? "" : cacheData.getCargo_volume());
                etVolume.setText("".equals(cacheData.getCargo_volume()) ? "" : cacheData.getCargo_volume());
                inputMap.put("mark", cacheData.getMark());
                tvMark.setText(cacheData.getMark());
                inputMap.put("freight", cacheData.getFreight());
                tvFreight.setText(cacheData.getFreight());
                EventBusUtils.removeSticky(message);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the current text fields into the map and saves it as JSON under the same key
     * getCacheData reads. Whatever is in the map, including upload keys and times, is written.
     */
    @Override
    public void onDestroy() {
        //缓存数据
        if (isShouldCacheForm) {
            inputMap.put("cargo_weight", etWeight.getText().toString());
            inputMap.put("cargo_volume", etVolume.getText().toString());
            inputMap.put("mark", tvMark.getText().toString());
            SPUtils.getInstance().put(SunsType.DELIVER_INFO.name(), JSONObject.toJSONString(inputMap));
        }

        super.onDestroy();
    }
}
