/*
 * Bottom sheet that moves one RecyclerView through three levels of the region lists loaded by
 * CityUtil: provinces, then the cities of the chosen province, then the counties of the chosen
 * city. Each tap stores the position for the current level and calls showLevel for the next level.
 * showLevel swaps the adapter data, the text showing the path chosen so far and the visibility of
 * the back button. The three lists share indexes, so mItem2.get(p) holds the cities of province p
 * and mItem3.get(p).get(c) holds the counties of city c.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.SelectCityAdapter;
import com.telnelor.wtowner.json.CityMsg;
import com.telnelor.wtowner.util.CityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, then city, then county in one list that steps down a level per tap (上一级 steps back).
 * Tapping a county reports the three names and closes.
 */
public class SelectCityBottomDialog extends BottomPopupView {
    private String mTitle;
    private OnConfirmClickListener mConfirmClickListener;

    /**
     * Filled in onCreate and indexed by the stored province and city positions, so all three must
     * come from the same CityUtil data.
     */
    List<CityMsg.MsgBean.ListBean> mItem1;
    List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> mItem2;
    List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> mItem3;

    /**
     * 0 lists provinces, 1 the cities of provincePosition, 2 the counties of cityPosition.
     */
    private int level = 0;
    /**
     * Both stay -1 until the first tap at their level; showLevel(1) and showLevel(2) read them and
     * are only reached after that tap.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;

    private SelectCityAdapter<Object> adapter;
    private TextView tvSelected;
    private TextView tvBack;

    public SelectCityBottomDialog(@NonNull Context context, String title) {
        super(context);
        mTitle = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_city_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        tvSelected = findViewById(R.id.tv_selected);
        tvBack = findViewById(R.id.tv_back);
        RecyclerView rvCity = findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        // Typed on Object because the same adapter shows provinces, cities and counties in turn.
        adapter = new SelectCityAdapter<>(R.layout.item_select_city);
        adapter.bindToRecyclerView(rvCity);

        // The three getters are read after initCityData. showLevel(0) runs last because it needs
        // the adapter, tvSelected and tvBack that are set above.
        CityUtil.getInstance().initCityData(getContext());
        mItem1 = CityUtil.getInstance().getCityOptions1Items();
        mItem2 = CityUtil.getInstance().getCityOptions2Items();
        mItem3 = CityUtil.getInstance().getCityOptions3Items();
        showLevel(0);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the list currently shown, so its meaning depends on level: a
                // province index at 0, a city index at 1 and a county index at 2.
                if (level == 0) {
                    provincePosition = position;
                    showLevel(1);
                } else if (level == 1) {
                    cityPosition = position;
                    showLevel(2);
                } else {
                    if (mConfirmClickListener != null) {
                        // Example: province 1, city 3, county 0 reads mItem1[1], mItem2[1][3] and
                        // mItem3[1][3][0], and the last argument becomes "1,3,0".
                        mConfirmClickListener.onConfirm(mItem1.get(provincePosition).getName(),
                                mItem2.get(provincePosition).get(cityPosition).getName(),
                                mItem3.get(provincePosition).get(cityPosition).get(position).getName(),
                                provincePosition + "," + cityPosition + "," + position);
                    }
                    // Closes even when no listener is set; the choice is then dropped.
                    dismiss();
                }
            }
        });
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is only visible above level 0, so this goes from 2 to 1 or from 1 to 0. The
                // stored positions are kept until the next tap overwrites them.
                showLevel(level - 1);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        if (level == 0) {
            // Each level's list is copied into a new ArrayList<Object>. This makes the typed lists
            // fit the Object adapter and gives the adapter its own list rather than CityUtil's.
            adapter.setNewData(new ArrayList<Object>(mItem1));
            tvSelected.setText("请选择省份");
        } else if (level == 1) {
            adapter.setNewData(new ArrayList<Object>(mItem2.get(provincePosition)));
            tvSelected.setText(mItem1.get(provincePosition).getName());
        } else {
            adapter.setNewData(new ArrayList<Object>(mItem3.get(provincePosition).get(cityPosition)));
            // At level 2 the text shows the province and city names chosen so far, separated by a
            // space.
            tvSelected.setText(mItem1.get(provincePosition).getName() + " "
                    + mItem2.get(provincePosition).get(cityPosition).getName());
        }
        // Hiding back at level 0 keeps level from going below 0.
        tvBack.setVisibility(level > 0 ? VISIBLE : GONE);
    }

    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.mConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        /**
         * @param proName     省
         * @param cityName    市
         * @param countryName 区/县
         * @param poiPosition positions of the three in CityUtil's lists, e.g. "2,0,5"
         */
        void onConfirm(String proName, String cityName, String countryName, String poiPosition);
    }
}
