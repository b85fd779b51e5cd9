/*
 * Bottom sheet for picking a loading or unloading place, either down a province, city and county
 * cascade of three lists or from a saved list of commonly used addresses. Selection state lives in
 * the position fields, where -1 means nothing chosen, and each tap handler updates them together
 * with the adapters' highlights. The region lists come from CityUtil, and the common addresses
 * come from SPUtils as a JSON string list under a key that depends on the load or unload mode. On
 * confirm the positions are turned into names and passed to OnConfirmClickListener, and a county
 * or a common address is required.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CityAdapter;
import com.telnelor.wtowner.adapter.CommonlyUsedAddressAdapter;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.CityMsg;
import com.telnelor.wtowner.util.CityUtil;

import java.util.ArrayList;
import java.util.List;

public class CityBottomDialog extends BottomPopupView {
    private OnConfirmClickListener mConfimClickListener;
    private OnAllCityClickListener mAllCityClickListener;
    /**
     * Province level, then city lists per province, then county lists per province and city;
     * provincePositon, cityPosition and countryPositon index these three in that order.
     */
    List<CityMsg.MsgBean.ListBean> mItem1;
    List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> mItem2;
    List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> mItem3;
    /**
     * Commonly used addresses; initRV can replace this object with the parsed list, so getmList
     * returns whichever list is current at call time.
     */
    List<String> mList = new ArrayList<>();
    int provincePositon = -1;
    int cityPosition = -1;
    int countryPositon = -1;
    /**
     * Index into mList. Province taps do not reset it, but confirm only reads it while
     * provincePositon is -1.
     */
    int commonlyUsedPosition = -1;

    //区分是装货还是卸货
    int mLoadOrUnload = 1;

    public List<CityMsg.MsgBean.ListBean> getmItem1() {
        return mItem1;
    }

    public List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> getmItem2() {
        return mItem2;
    }

    public List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> getmItem3() {
        return mItem3;
    }

    public List<String> getmList() {
        return mList;
    }

    /**
     * Setters return this so they can be chained before the popup is shown.
     */
    public CityBottomDialog setmConfimClickListener(CityBottomDialog.OnConfirmClickListener mConfimClickListener) {
        this.mConfimClickListener = mConfimClickListener;
        return this;
    }
    public CityBottomDialog setmAllCityClickListener(OnAllCityClickListener mAllCityClickListener) {
        this.mAllCityClickListener = mAllCityClickListener;
        return this;
    }

    public CityBottomDialog(@NonNull Context context, int loadOrUnload) {
        super(context);
        mLoadOrUnload = loadOrUnload;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_city_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        KeyboardUtils.hideSoftInput(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        switch (mLoadOrUnload) {
            case 1:
                // Titles mean "choose loading place", "choose unloading place" and "choose
                // address".
                tvTitle.setText("选择装货地");
                break;
            case 2:
                tvTitle.setText("选择卸货地");
                break;
            default:tvTitle.setText("选择地址");
        }
        initRV();
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a confirm listener the tap does nothing, not even dismiss.
                if (mConfimClickListener != null) {
                    String address = "";
                    String province = "";
                    String city = "";
                    String country = "";
                    String commonlyUsed = "";
                    // A chosen province takes priority over a common address; with no province,
                    // the saved entry at commonlyUsedPosition is used.
                    if (provincePositon == -1 ) {
                        if (commonlyUsedPosition != -1) {
                            commonlyUsed = mList.get(commonlyUsedPosition);
                        } else {
                            address = "全国";
                        }
                    } else {
                        // address ends up as the most specific chosen name: county if set, else
                        // city, else province. For example, province 0, city 2 and county 5 give
                        // the name from mItem3.get(0).get(2).get(5).
                        province = mItem1.get(provincePositon).getName();
                        if (cityPosition != -1) {
                            city = mItem2.get(provincePositon).get(cityPosition).getName();
                            if (countryPositon == -1) {
                                address = city;
                            } else {
                                country = mItem3.get(provincePositon).get(cityPosition).get(countryPositon).getName();
                                address = country;
                            }
                        } else {
                            address = province;
                        }
                    }
                    // When neither a county nor a common address was chosen, both strings keep
                    // their initial empty literal. A toast then asks for county-level precision
                    // and the sheet stays open.
                    if (country == "" && commonlyUsed == "") {
                        SunsToastUtils.showCenterLongToast("请选择精确到县区");
                        return;
                    }
                    mConfimClickListener.onConfirm(province, city, country, address, commonlyUsed);
                    dismiss();
                }
            }
        });
        // This button only closes the sheet.
        findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initRV() {
        RecyclerView rvProvince = findViewById(R.id.rv_province);
        RecyclerView rvCity = findViewById(R.id.rv_city);
        RecyclerView rvCountry = findViewById(R.id.rv_country);
        TextView tvUsualRout = findViewById(R.id.tv_usual_prov);
        LinearLayout llCityCounty = findViewById(R.id.ll_city_county);
        LinearLayout llUsualAddress = findViewById(R.id.ll_usual_address);
        RecyclerView rvUsualCity = findViewById(R.id.rv_usual_city);

        // The province RecyclerView's layout manager refuses vertical scrolling, so that list does
        // not scroll on its own.
        rvProvince.setLayoutManager(new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCountry.setLayoutManager(new LinearLayoutManager(getContext()));

        CityAdapter adapter1 = new CityAdapter(R.layout.item_city);
        adapter1.bindToRecyclerView(rvProvince);
        CityAdapter adapter2 = new CityAdapter(R.layout.item_city);
        adapter2.bindToRecyclerView(rvCity);
        CityAdapter adapter3 = new CityAdapter(R.layout.item_city);
        adapter3.bindToRecyclerView(rvCountry);

        // Loads the region data into the CityUtil singleton before its three lists are read.
        CityUtil.getInstance().initCityData(getContext());
        mItem1 = CityUtil.getInstance().getCityOptions1Items();
        mItem2 = CityUtil.getInstance().getCityOptions2Items();
        mItem3 = CityUtil.getInstance().getCityOptions3Items();
        adapter1.setNewData(mItem1);
        adapter1.notifyDataSetChanged();
        // Re-applies any stored selection: with province 1 and city 3 already set, the city list
        // shows province 1's cities and the county list shows mItem3.get(1).get(3). On first
        // creation all positions are -1 and these blocks are skipped.
        if (provincePositon != -1) {
            adapter1.changeCheckedPositon(provincePositon);
            adapter2.setNewData(mItem2.get(provincePositon));
            adapter1.notifyDataSetChanged();
        }
        if (cityPosition != -1) {
            adapter2.changeCheckedPositon(cityPosition);
            adapter3.setNewData(mItem3.get(provincePositon).get(cityPosition));
            adapter1.notifyDataSetChanged();
        }
        if (countryPositon != -1) {
            adapter3.changeCheckedPositon(countryPositon);
        }
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already-selected province does nothing. A new province clears city
                // and county, loads its cities and empties the county list. It also restores the
                // common-address tab's unselected look and switches back to the city and county
                // panel.
                if (provincePositon != position) {
                    provincePositon = position;
                    adapter1.changeCheckedPositon(position);
                    adapter1.changeBackgroundPosition(position, 1);
                    cityPosition = -1;
                    countryPositon = -1;
                    adapter2.setNewData(mItem2.get(position));
                    adapter2.notifyDataSetChanged();
                    adapter2.changeCheckedPositon(-1);
                    adapter3.setNewData(new ArrayList<>());
                    adapter3.notifyDataSetChanged();
                    adapter3.changeCheckedPositon(-1);

                    tvUsualRout.setTextColor(Color.BLACK);
                    tvUsualRout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    llCityCounty.setVisibility(View.VISIBLE);
                    llUsualAddress.setVisibility(View.GONE);
                }
            }
        });
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A new city clears the county and loads that city's counties using
                // provincePositon, which a province tap must have set first.
                if (cityPosition != position) {
                    cityPosition = position;
                    countryPositon = -1;
                    adapter2.changeCheckedPositon(position);
                    adapter3.setNewData(mItem3.get(provincePositon).get(position));
                    adapter3.notifyDataSetChanged();
                    adapter3.changeCheckedPositon(-1);
                }
            }
        });
        adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Counties need no repeat-tap guard, since picking one only sets the index and
                // highlight.
                countryPositon = position;
                adapter3.changeCheckedPositon(position);
            }
        });
        tvUsualRout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvUsualRout.setTextColor(Color.RED);
                tvUsualRout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // Clearing provincePositon makes confirm use the common-address list; city and
                // county indices keep their values but are not read on that path.
                provincePositon = -1;
                adapter1.changeCheckedPositon(provincePositon);
                adapter1.changeBackgroundPosition(provincePositon, -1);
                llCityCounty.setVisibility(View.GONE);
                llUsualAddress.setVisibility(View.VISIBLE);
            }
        });
        rvUsualCity.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonlyUsedAddressAdapter addressAdapter = new CommonlyUsedAddressAdapter(R.layout.item_city);
        addressAdapter.bindToRecyclerView(rvUsualCity);
        switch (mLoadOrUnload) {
            case 1:
                // The stored value is a JSON array of strings; an empty stored string leaves mList
                // as the empty list.
                if (!"".equals(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_LOAD_ADDRESS.name()))) {
                    String loadAddress = SPUtils.getInstance().getString(SunsType.COMMONLY_USED_LOAD_ADDRESS.name());
                    mList.clear();
                    mList = JSON.parseObject(loadAddress, new TypeReference<List<String>>() {});
                    addressAdapter.setNewData(mList);
                    LogUtils.e("###:" + mList);
                }
                break;
            case 2:
                if (!"".equals(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name()))) {
                    String loadAddress = SPUtils.getInstance().getString(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name());
                    mList.clear();
                    mList = JSON.parseObject(loadAddress, new TypeReference<List<String>>() {});
                    addressAdapter.setNewData(mList);
                    LogUtils.e("???:" + mList);
                }
                break;
        }

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped entry, which confirm reads, and lets the adapter move its
                // highlight.
                commonlyUsedPosition = position;
                addressAdapter.positionChange(position);
            }
        });
    }


    public interface OnConfirmClickListener{
        /**
         * Unchosen levels arrive as empty strings. commonlyUsed is non-empty only on the
         * common-address path, where province, city, country and address are all empty.
         */
        void onConfirm(String province,
                       String city,
                       String country,
                       String address,
                       String commonlyUsed);
    }

    public interface OnAllCityClickListener{
        void onConfirm();
    }
}
