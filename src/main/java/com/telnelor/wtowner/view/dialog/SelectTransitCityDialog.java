/*
 * Lets the user build a list of city names. A search box filters a flat list of all cities from
 * CityUtil, tapping a result appends its name unless it is already there, and each row's delete
 * icon removes that row. Both adapters are set up in onCreate, and search("") runs last there so
 * the full city list shows before anything is typed. The working list is mTransitCityList: the
 * constructor fills it and the transit adapter shows it. Confirm hands the listener a fresh copy
 * of it, and cancel only closes.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.SelectCityAdapter;
import com.telnelor.wtowner.adapter.TransitCityAdapter;
import com.telnelor.wtowner.json.CityMsg;
import com.telnelor.wtowner.util.CityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a line's transit cities: the cities typed into the search box are matched against
 * CityUtil's cities, a tapped match is added once, the delete icon removes one. 确定 reports the
 * edited list; 取消 leaves the caller's list untouched.
 */
public class SelectTransitCityDialog extends BottomPopupView {
    /**
     * The working copy, handed to transitCityAdapter by setNewData; the duplicate check and the
     * confirm result both read this list.
     */
    private final List<String> mTransitCityList = new ArrayList<>();
    private OnConfirmClickListener mConfirmClickListener;
    /**
     * Every city from CityUtil's list of lists, flattened in onCreate; search only ever filters
     * this list.
     */
    private final List<CityMsg.MsgBean.ListBean.ChildrenBeanX> mAllCities = new ArrayList<>();

    private TransitCityAdapter transitCityAdapter;
    private SelectCityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX> searchAdapter;

    /**
     * The dialog works on a copy of transitCityList.
     */
    public SelectTransitCityDialog(@NonNull Context context, List<String> transitCityList) {
        super(context);
        mTransitCityList.addAll(transitCityList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_transit_city;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvTransitCity = findViewById(R.id.rv_transit_city);
        rvTransitCity.setLayoutManager(new LinearLayoutManager(getContext()));
        transitCityAdapter = new TransitCityAdapter(R.layout.item_transit_city);
        transitCityAdapter.bindToRecyclerView(rvTransitCity);
        transitCityAdapter.setNewData(mTransitCityList);
        transitCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon's clicks count; taps on other child views of a row do
                // nothing here.
                if (view.getId() == R.id.iv_cancle) {
                    transitCityAdapter.remove(position);
                }
            }
        });

        // CityUtil is initialised before its city lists are read in the loop below.
        CityUtil.getInstance().initCityData(getContext());
        for (List<CityMsg.MsgBean.ListBean.ChildrenBeanX> cities : CityUtil.getInstance().getCityOptions2Items()) {
            mAllCities.addAll(cities);
        }
        RecyclerView rvSearchCity = findViewById(R.id.rv_search_city);
        rvSearchCity.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SelectCityAdapter<>(R.layout.item_select_city);
        searchAdapter.bindToRecyclerView(rvSearchCity);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = searchAdapter.getItem(position).getName();
                // Duplicates are blocked by name, so tapping 杭州 twice leaves one 杭州 in the list.
                if (!mTransitCityList.contains(name)) {
                    transitCityAdapter.addData(name);
                }
            }
        });
        EditText etCity = findViewById(R.id.et_city);
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are trimmed, so " 州 " filters as "州", and a box holding only
                // spaces lists every city.
                search(s.toString().trim());
            }
        });
        // Fills the result list with every city before any typing; it must follow the
        // searchAdapter setup, because search writes into that adapter.
        search("");

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    // The listener gets a new list, so later edits to this dialog's list do not
                    // reach it; the dialog closes whether or not a listener is set.
                    mConfirmClickListener.onConfirm(new ArrayList<>(mTransitCityList));
                }
                dismiss();
            }
        });
    }

    /**
     * Cities whose name contains the text; an empty text lists them all.
     */
    private void search(String text) {
        // A linear scan over every city on each keystroke, using a plain substring test: "州"
        // matches both 广州 and 杭州, and results keep the order of mAllCities.
        List<CityMsg.MsgBean.ListBean.ChildrenBeanX> result = new ArrayList<>();
        for (CityMsg.MsgBean.ListBean.ChildrenBeanX city : mAllCities) {
            if (city.getName().contains(text)) {
                result.add(city);
            }
        }
        searchAdapter.setNewData(result);
    }

    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.mConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(List<String> data);
    }
}
