/*
 * Loads the province, city and district tree from the bundled cityList.json asset and keeps it in
 * one shared instance for three-level pickers. initCityData must be called before the getters
 * return anything; until then, all three lists are empty. The lists are parallel: the city list at
 * index i belongs to province i, and the district list at [i][j] belongs to city j of province i.
 * The getters hand out the live lists themselves.
 */
package com.telnelor.wtowner.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.util.json.GetJsonUtil;
import com.telnelor.wtowner.json.CityMsg;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {

    private List<CityMsg.MsgBean.ListBean> cityOptions1Items = new ArrayList<>();
    private List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> cityOptions2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> cityOptions3Items = new ArrayList<>();

    private static class SingletonHolder {
        private static final CityUtil INSTANCE = new CityUtil();
    }

    private CityUtil() {

    }

    public static final CityUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initCityData(Context context) {
        // Loads only once; later calls return at once because the province list is already filled.
        if (cityOptions1Items.size() > 0) {
            return;
        }
        String str = GetJsonUtil.getJson(context, "cityList.json");//获取assets目录下的json文件数据
        //1、省 2、市 3、区
        CityMsg.MsgBean cityData = JSON.parseObject(str, CityMsg.class).getMsg();
        List<CityMsg.MsgBean.ListBean> listBeans = cityData.getList();
        /**
         * 添加省份数据
         */
        cityOptions1Items.addAll(listBeans);

        for (int i = 0; i < listBeans.size(); i++) {
            ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < listBeans.get(i).getChildren().size(); j++) {
                options2Items_01.add(listBeans.get(i).getChildren().get(j));
                // The cast requires the parsed district list to be an ArrayList; any other List
                // type throws ClassCastException here.
                options3Items_01.add((ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>) listBeans.get(i).getChildren().get(j).getChildren());
            }
            // One entry is added per province even when it has no cities, which keeps the indexes
            // aligned with cityOptions1Items.
            cityOptions2Items.add(options2Items_01);
            cityOptions3Items.add(options3Items_01);
        }
    }

    public List<CityMsg.MsgBean.ListBean> getCityOptions1Items() {
        return cityOptions1Items;
    }

    public List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> getCityOptions2Items() {
        return cityOptions2Items;
    }

    public List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> getCityOptions3Items() {
        return cityOptions3Items;
    }
}
