/*
 * Binds a region picker whose items can be any of three city bean levels, each showing its name in
 * tv_city. The row at the position set by changeCheckedPositon is drawn red and the others black.
 * changeBackgroundPosition paints one row white when its type is 1. Both setters store the
 * position and redraw every row, and taps on tv_city go to the child-click listener.
 */
package com.telnelor.wtowner.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.CityMsg;

/**
 * 城市数据
 *
 * @param <T>
 */
public class CityAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    //改变颜色的条目位置
    private int checkedPositon = -1;
    //改变背景颜色的条目位置(热门城市)
    private int backgroundPositon=-1;
    /**
     * Set together with backgroundPositon; only type 1 applies the white background.
     */
    private int backType=-1;

    public CityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof CityMsg.MsgBean.ListBean) {
            CityMsg.MsgBean.ListBean list = (CityMsg.MsgBean.ListBean) item;
            helper.setText(R.id.tv_city, list.getName());
        }
        if (item instanceof CityMsg.MsgBean.ListBean.ChildrenBeanX) {
            CityMsg.MsgBean.ListBean.ChildrenBeanX childrenBeanX=(CityMsg.MsgBean.ListBean.ChildrenBeanX) item;
            helper.setText(R.id.tv_city, childrenBeanX.getName());
        }
        if(item instanceof CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean){
            CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean children=(CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean) item;
            helper.setText(R.id.tv_city, children.getName());
        }
        //设置数据颜色
        if (checkedPositon == helper.getLayoutPosition()) {
            //选中状态颜色
            helper.setTextColor(R.id.tv_city, Color.RED);
        } else {
            helper.setTextColor(R.id.tv_city, Color.BLACK);
        }
        //设置热门城市背景
        if(backType==1){
            // White is set only on the matching row; no other background color is set here.
            if(backgroundPositon==helper.getLayoutPosition()){
                helper.setBackgroundColor(R.id.tv_city,Color.parseColor("#FFFFFF"));
            }
        }
        helper.addOnClickListener(R.id.tv_city);
    }

    /**
     * The position is a layout position, and -1 marks no row.
     */
    public void changeCheckedPositon(int position) {
        this.checkedPositon = position;
        notifyDataSetChanged();
    }

    /**
     *
     * @param position   位置
     * @param type   1=热门城市2其它
     */
    public void changeBackgroundPosition(int position,int type){
        this.backgroundPositon=position;
        this.backType=type;
        notifyDataSetChanged();
    }
}
