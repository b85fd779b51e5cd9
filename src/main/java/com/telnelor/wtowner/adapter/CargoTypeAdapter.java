/*
 * Shows checkbox tags and keeps the chosen labels in strList and their positions in posList, and
 * the two lists change together. The host calls addStringData on a tap; it updates the selection
 * and redraws, so convert re-checks each box by its label. mSize caps the number of picks, 1 means
 * single choice, and the label 不限车型 cannot be picked together with any other.
 */
package com.telnelor.wtowner.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

import java.util.ArrayList;
import java.util.List;

public class CargoTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Maximum number of labels; 1 makes each tap replace the current pick.
     */
    private int mSize=0;
    private List<String> strList = new ArrayList<>();
    private List<String> posList = new ArrayList<>();

    public CargoTypeAdapter(int layoutResId, int mSize) {
        super(layoutResId);
        this.mSize=mSize;
    }

    public List<String> getStringList() {
        return strList;
    }
    public List<String> getPositionList() {
        return posList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        CheckBox tv=helper.getView(R.id.actv_choose_cargo_info);
        helper.setText(R.id.actv_choose_cargo_info,item);
        if(strList.contains(item)){
            tv.setChecked(true);
        }else{
            tv.setChecked(false);
        }
    }

    /**
     * With mSize 3 and A, B, C picked, tapping D shows the limit toast and keeps the lists, and
     * tapping B removes B and its position. Tapping 不限车型 leaves only that label, with an empty
     * posList.
     */
    public void addStringData(String str,String position) {
        if(!"不限车型".equals(str)){
            if(mSize==1){
                if(!strList.contains(str.toString())){
                    strList.clear();
                    strList.add(str);
                    posList.clear();
                    posList.add(position);
                }else{
                    strList.clear();
                    strList.add(str);
                    posList.clear();
                    posList.add(position);
                }

            }else{
                // Any other tag first drops 不限车型 and the position "0", so picking a specific type
                // ends that exclusive choice.
                strList.remove("不限车型");
                posList.remove("0");
                if(strList.contains(str)){
                    strList.remove(str);
                    posList.remove(position);
                }else{
                    if(strList.size()==mSize){
                        SunsToastUtils.showCenterShortToast("至多选择"+mSize+"个标签");
                    }else{
                        strList.add(str);
                        posList.add(position);
                    }
                }
            }
        }else{
            strList.clear();
            strList.add("不限车型");
            posList.clear();
        }
        notifyDataSetChanged();
    }
}
