/*
 * Generic row adapter for the three nested levels of CityMsg city data. It writes the name of
 * whichever level the item belongs to into tv_city.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.CityMsg;

public class SelectCityAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public SelectCityAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        // The three instanceof checks are independent. An item of any other type leaves tv_city
        // untouched, so a reused row keeps its previous text.
        if(item instanceof CityMsg.MsgBean.ListBean){
            helper.setText(R.id.tv_city, ((CityMsg.MsgBean.ListBean)item).getName());
        }
        if(item instanceof CityMsg.MsgBean.ListBean.ChildrenBeanX){
            helper.setText(R.id.tv_city, ((CityMsg.MsgBean.ListBean.ChildrenBeanX)item).getName());
        }
        if(item instanceof CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean){
            helper.setText(R.id.tv_city, ((CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean)item).getName());
        }

    }

}
