/*
 * Shows a partial-shadow popup where the user picks a province, city and district from three
 * linked lists, then reports the choice. initRV loads the nested data from the CityUtil singleton
 * and binds one CityAdapter to each RecyclerView. Its click handlers make each choice reset and
 * refill the levels below it. The three position fields hold the shared selection, with -1 meaning
 * nothing is chosen at that level. Both initRV and the confirm button read these fields, and each
 * button does nothing unless its listener has been set.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CityAdapter;
import com.telnelor.wtowner.json.CityMsg;
import com.telnelor.wtowner.util.CityUtil;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends PartShadowPopupView {
    private OnConfirmClickListener mConfimClickListener;
    private OnAllCityClickListener mAllCityClickListener;
    /**
     * Province list. mItem2 and mItem3 are indexed by the same province position, then by city
     * position: mItem2.get(p) holds province p's cities and mItem3.get(p).get(c) holds city c's
     * districts. All three stay null until initRV runs, which is what the getters return before
     * then.
     */
    List<CityMsg.MsgBean.ListBean> mItem1;
    List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> mItem2;
    List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> mItem3;

    /**
     * Selected index at each level, with -1 meaning none. The levels are nested, so a city index
     * only counts once a province is set and a district index only once a city is set. The click
     * handlers keep this true by resetting the lower levels to -1.
     */
    int provincePositon = -1;
    int cityPosition = -1;
    int countryPositon = -1;


    public CityDialog(@NonNull Context context) {
        super(context);
    }

    public List<CityMsg.MsgBean.ListBean> getmItem1() {
        return mItem1;
    }

    public List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> getmItem2() {
        return mItem2;
    }

    public List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> getmItem3() {
        return mItem3;
    }

    /**
     * Returns this so it can be chained with the other setter before the popup is shown.
     */
    public CityDialog setmConfimClickListener(OnConfirmClickListener mConfimClickListener) {
        this.mConfimClickListener = mConfimClickListener;
        return this;
    }

    public CityDialog setmAllCityClickListener(OnAllCityClickListener mAllCityClickListener) {
        this.mAllCityClickListener = mAllCityClickListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtils.e("aaaaaaaa");
        // The lists are set up before the buttons are wired. Confirm reads the positions only at
        // click time, so the result reflects whatever was tapped last.
        initRV();
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfimClickListener != null) {
                    String province = "";
                    String city = "";
                    String country = "";
                    String address = "";
                    // Builds address from the deepest chosen level. For example, province 2, city
                    // 0 and district -1 give a province name, a city name, an empty country, and
                    // an address equal to the city name. With nothing chosen, all three parts stay
                    // empty and address is the whole-country label.
                    if (provincePositon == -1) {
                         //省为空，选中全国
                        address = "全国";
                    } else {
                        province = mItem1.get(provincePositon).getName();
                        address = province;
                        if (cityPosition == -1) { //选中省
                            address = province;
                        } else {
                            city = mItem2.get(provincePositon).get(cityPosition).getName();
                            address = city;
                            if (countryPositon == -1) { //选中市
                                address = city;
                            } else { //选中区
                                country = mItem3.get(provincePositon).get(cityPosition).get(countryPositon).getName();
                                address = country;
                            }
                        }
                    }
                    mConfimClickListener.onConfirm(province, city, country, address);
                    dismiss();
                }
            }
        });
        // Ignores any list selection and only notifies its own listener, then closes.
        findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllCityClickListener != null) {
                    mAllCityClickListener.onConfirm();
                    dismiss();
                }
            }
        });
    }

    /**
     * Gives each level its own adapter on the shared item layout, loads the data, and restores any
     * held selection before attaching the click handlers.
     */
    private void initRV() {
        RecyclerView rvProvince = (RecyclerView) findViewById(R.id.rv_province);
        RecyclerView rvCity = (RecyclerView) findViewById(R.id.rv_city);
        RecyclerView rvCountry = (RecyclerView) findViewById(R.id.rv_country);
        rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCountry.setLayoutManager(new LinearLayoutManager(getContext()));
        CityAdapter<CityMsg.MsgBean.ListBean> adapter1 = new CityAdapter<CityMsg.MsgBean.ListBean>(R.layout.item_city);
        adapter1.bindToRecyclerView(rvProvince);
        CityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX> adapter2 = new CityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX>(R.layout.item_city);
        adapter2.bindToRecyclerView(rvCity);
        CityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean> adapter3 = new CityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>(R.layout.item_city);
        adapter3.bindToRecyclerView(rvCountry);

        CityUtil.getInstance().initCityData(getContext());
        mItem1 = CityUtil.getInstance().getCityOptions1Items();
        mItem2 = CityUtil.getInstance().getCityOptions2Items();
        mItem3 = CityUtil.getInstance().getCityOptions3Items();

        adapter1.setNewData(mItem1);
        adapter1.notifyDataSetChanged();

        // When the fields already hold a selection, the lists are refilled and checked to match
        // it. The checks follow the nesting: cities come from the chosen province, and districts
        // from that province's chosen city.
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

        // A different province clears the city and district choices, loads that province's cities
        // and empties the district list. Tapping the province that is already checked does
        // nothing.
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (provincePositon != position) {
                    provincePositon = position;
                    adapter1.changeCheckedPositon(position);
                    cityPosition = -1;
                    countryPositon = -1;
                    adapter2.setNewData(mItem2.get(position));
                    adapter2.notifyDataSetChanged();
                    adapter2.changeCheckedPositon(-1);

                    adapter3.setNewData(new ArrayList());
                    adapter3.notifyDataSetChanged();
                    adapter3.changeCheckedPositon(-1);
                }
            }

        });
        // A new city clears only the district choice and loads mItem3 at the current province and
        // this city. provincePositon is set here because the city list is only filled after a
        // province is chosen.
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
        // A district tap just records and checks it, since there is no lower level to reset.
        adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                countryPositon = position;
                adapter3.changeCheckedPositon(position);
            }
        });


    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_line_city_picker;
    }

    public interface OnConfirmClickListener {
        /**
         * 确认选择
         * @param province 选中的省
         * @param city 选中的市
         * @param country 选中的区/县
         * @param address 最后选中的一级名称（区/县、市或省），选中全国时为"全国"
         */
        void onConfirm(String province, String city, String country, String address);
    }

    public interface OnAllCityClickListener {
        /**
         * 选中全国
         */
        void onConfirm();
    }
}
