/*
 * Lists named keys with no fields or behaviour, so only each constant's name and its position in
 * declaration order tell them apart. Inserting or reordering constants changes every later
 * ordinal() value.
 */
package com.telnelor.wtowner.app;

public enum  SunsType {
    USER_INFO,
    AUTH_CODE,
    IMG_HTTP_ADDR,
    LOCATIAON,
    DELIVER_INFO,
    HISTORY_START_SELECT_CITY,  //发布运单 - 历史运单起点选择城市
    HISTORY_ARRIVED_SELECT_CITY, //发布运单 - 历史运单终点选择城市
    HISTORY_BRANCH_SELECT_CITY,  //新增网点 - 选择网点城市
    HISTORY_FIND_CARGO_START_CITY,
    HISTORY_FIND_CARGO_ARRIVED_CITY,
    HISTORY_HISTORY_CARGO_START_CITY,
    HISTORY_HISTORY_CARGO_ARRIVED_CITY,



    SL_SHARE_URL, //   二维码 邀请码
    VIDEO_HTTP_ADDR,
    GOODS_TYPE,
    COMMONLY_USED_LOAD_ADDRESS,  //常用装货地址
    COMMONLY_USED_UNLOAD_ADDRESS, //常用卸货地址

    LOGIN_TYPE,

    AMapLocation, //定位
}
