/*
 * Fills a dedicated-line card from one list entry. It sets the route with county fallbacks, direct
 * or transfer mode, refresh age, owner name, per-ton and per-cube prices, and a certification
 * label. It also sets schedule hours, distance and mark tags. Most views are set or hidden in both
 * branches because holders are reused. The host-phone click and the avatar load come last.
 */
package com.telnelor.wtowner.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.FindSLListMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * 专线列表适配器
 */
public class FindSpecialAdapter extends BaseQuickAdapter<FindSLListMsg.ListBean, BaseViewHolder> {

    public FindSpecialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindSLListMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure, item.getStart_city_name());//发货市
        // A null or empty county means the whole city and is shown as 全境. The arrival county below
        // follows the same rule.
        if (item.getStart_county_name() == null || "".equals(item.getStart_county_name())) {
            helper.setText(R.id.tv_place_of_departure_range, "全境");
        } else {
            helper.setText(R.id.tv_place_of_departure_range, item.getStart_county_name());
        }//发货县
        helper.setText(R.id.tv_arrival_place, item.getArrived_city_name());//收货市
        if (item.getArrived_county_name() == null || "".equals(item.getArrived_county_name())) {
            helper.setText(R.id.tv_arrival_place_range, "全境");
        } else {
            helper.setText(R.id.tv_arrival_place_range, item.getArrived_county_name());
        }//收货县
        String transit_cities = item.getTransfer_cities();
        boolean switchWay;
        // An empty string and a lone comma both count as no transfer cities, which means a direct
        // line. transit_cities must not be null, since split is called on it.
        if ("".equals(transit_cities) || ",".equals(transit_cities)) {
            switchWay = true;
        } else {
            switchWay = false;
        }
        helper.setText(R.id.tv_switch_way, switchWay ? "直达" : "中转");
        // For "A,B" the array is [A, B] and only A is shown. split drops trailing empty strings,
        // so "A," gives one element.
        String[] mTransitCitys = transit_cities.split(",");
        if (switchWay) {
            helper.setGone(R.id.ll_direct, true);
            helper.setGone(R.id.ll_transit_city_list_first, false);
        } else {
            helper.setGone(R.id.ll_direct, false);
            helper.setGone(R.id.ll_transit_city_list_first, true);
            helper.setText(R.id.tv_transit_city_list_first, mTransitCitys[0]);
        }//中转城市
        helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getRefresh_time()));
        String check_state = item.getCheck_state();
        // check_state "3" shows the company name, and any other state shows the personal name.
        if ("3".equals(check_state)){
            helper.setText(R.id.tv_company_name,item.getCompany_name());
        }else {
            helper.setText(R.id.tv_company_name,item.getName());
        }//姓名 企业名称
        // A price of exactly "0.00" means negotiable (面议). Any other string, such as 12.50,
        // becomes ¥12.50/吨, and the cube price is formatted the same way with /方.
        helper.setText(R.id.tv_weight,
                "0.00".equals(item.getPrice_of_ton()) ? "面议" : "¥" + item.getPrice_of_ton() + "/吨");
        helper.setText(R.id.tv_volume,
                "0.00".equals(item.getPrice_of_cube()) ? "面议" : "¥" + item.getPrice_of_cube() + "/方");
        String checkState = item.getCheck_state();
        // The label 企业认证 shows and textView7 hides in two cases: check_state is 3 with is_real 1
        // or 2, or is_real is 1 with any other state. In all remaining cases the label hides and
        // textView7 shows.
        if ("3".equals(checkState)
                &&"1".equals(item.getIs_real())){
            helper.setText(R.id.tv_certification,"企业认证");
            helper.setGone(R.id.textView7,false);
            helper.setGone(R.id.tv_certification,true);
        }else if ("3".equals(checkState)
                &&"2".equals(item.getIs_real())){
            helper.setText(R.id.tv_certification,"企业认证");
            helper.setGone(R.id.textView7,false);
            helper.setGone(R.id.tv_certification,true);
            helper.setGone(R.id.tv_company_name,true);
        }else if ("1".equals(item.getIs_real())
                &&!"3".equals(item.getCheck_state())){
            helper.setText(R.id.tv_certification,"企业认证");
            helper.setGone(R.id.textView7,false);
            helper.setGone(R.id.tv_certification,true);
            helper.setGone(R.id.tv_company_name,true);
        }else {
            helper.setGone(R.id.textView7,true);
            helper.setGone(R.id.tv_certification,false);
            helper.setGone(R.id.tv_company_name,true);
        }
        // Both hours must be integer strings, or Integer.valueOf throws. They are offsets that may
        // exceed 24. For example, start 20 and arrival 50 give 全程30小时, 20点发车, 2点到达, +2天.
        Integer arrived_hour = Integer.valueOf(item.getArrived_hour());
        Integer start_hour = Integer.valueOf(item.getStart_hour());
        helper.setText(R.id.tv_time_distance, "全程" + (arrived_hour - start_hour) + "小时");
        // A start hour of 30 gives 次日6点发车. Integer division marks any hour of 24 or more as the
        // next day, and the modulo keeps the clock hour.
        helper.setText(R.id.tv_start_hour, (start_hour / 24 > 0 ? "次日" : "") + start_hour % 24 + "点发车");
        helper.setText(R.id.tv_arrived_hour, arrived_hour % 24 + "点到达");
        helper.setText(R.id.tv_date_distance,
                arrived_hour / 24 != 0 ? "+" + arrived_hour / 24 + "天" : "");
        // An arrival hour of 0 is treated as no schedule and hides all four time views.
        helper.setGone(R.id.tv_time_distance, arrived_hour != 0);
        helper.setGone(R.id.tv_start_hour, arrived_hour != 0);
        helper.setGone(R.id.tv_arrived_hour, arrived_hour != 0);
        helper.setGone(R.id.tv_date_distance, arrived_hour != 0);
        helper.setText(R.id.tv_distance,
                Html.fromHtml("<font color='#FF666666'>全程 </font><font color='#40A6FF'>" + item.getDistance() + "km</font>"));
        // The distance text is built first, then shown only when it is non-empty and not the
        // string "0".
        if (!AppUtil.isEmpty(item.getDistance()) && !"0".equals(item.getDistance())) {
            helper.setGone(R.id.tv_distance, true);
        } else {
            helper.setGone(R.id.tv_distance, false);
        }
        helper.setText(R.id.tv_browsed_num, "人气值" + item.getBrowsed_num());
        TagCloudView tagCloudView = helper.getView(R.id.tag_marks);
        String markStrs = item.getMark_strs();
        // Marks are one comma-separated string, so "a,b" becomes the tags [a, b]. An empty value
        // or a lone comma clears the tag view. Otherwise the old tag views are removed before the
        // new list is set.
        if (!TextUtils.isEmpty(markStrs) && !",".equals(markStrs)) {
            String[] markArray = markStrs.split(",");
            List<String> mTags = new ArrayList<String>(Arrays.asList(markArray));
            if (mTags.size() > 0) {
                tagCloudView.removeAllViews();
                tagCloudView.setTags(mTags);
            }
        } else {
            tagCloudView.removeAllViews();
        }

        // Only the phone icon is registered, so it is the single child click this row reports.
        helper.addOnClickListener(R.id.iv_find_special_host_tel);
        ImageView companyHeadImage = helper.getView(R.id.iv_company_head_image);
        ImageUtils.loadWithDefault(item.getHeadimg(),companyHeadImage,mContext);
    }
}
