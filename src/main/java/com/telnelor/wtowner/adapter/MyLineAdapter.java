/*
 * Fills one route row from a MyLineListMsg.ListBean. It writes the departure and arrival city and
 * county, a relative refresh time, a direct-or-transfer label with the transit cities, up to three
 * marks, hour-based schedule text and the per-ton and per-cube prices. All values are written
 * through the holder's setText and setGone calls. Clicks on the refresh, edit-line and edit-price
 * views are registered for the adapter's child click listener.
 */
package com.telnelor.wtowner.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.MyLineListMsg;
import com.telnelor.wtowner.util.AppUtil;

public class MyLineAdapter extends BaseQuickAdapter<MyLineListMsg.ListBean, BaseViewHolder> {
    /**
     * These fields are assigned by MyLineAdapter_ViewBinding and set back to null by its unbind,
     * while convert writes to views through the holder.
     */
    @BindView(R.id.tv_place_of_departure)
    TextView tvPlaceOfDeparture;
    @BindView(R.id.tv_place_of_departure_range)
    TextView tvPlaceOfDepartureRange;
    @BindView(R.id.tv_switch_way)
    TextView tvSwitchWay;
    @BindView(R.id.tv_arrival_place)
    TextView tvArrivalPlace;
    @BindView(R.id.tv_arrival_place_range)
    TextView tvArrivalPlaceRange;
    @BindView(R.id.tv_time_minutes_ago)
    TextView tvTimeMinutesAgo;
    @BindView(R.id.tv_marks1)
    TextView tvMarks1;
    @BindView(R.id.tv_marks2)
    TextView tvMarks2;
    @BindView(R.id.tv_marks3)
    TextView tvMarks3;
    @BindView(R.id.tv_transit_city)
    TextView tvTransitCity;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_edit_line)
    TextView tvEditLine;
    @BindView(R.id.tv_edit_price)
    TextView tvEditPrice;
    /**
     * layoutResId is the row layout, and it must contain every view id that convert uses,
     * including the ll_transit_city and ll_marks containers.
     */
    public MyLineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyLineListMsg.ListBean item) {
        holder.setText(R.id.tv_place_of_departure, item.getStart_city_name());
        holder.setText(R.id.tv_place_of_departure_range, item.getStart_county_name());
        holder.setText(R.id.tv_arrival_place, item.getArrived_city_name());
        holder.setText(R.id.tv_arrival_place_range, item.getArrived_county_name());
        holder.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getRefresh_time()));
        // A transfer string that is empty or a single comma counts as a direct route, and the
        // transit row is hidden, since setGone with false sets the view to GONE.
        if ("".equals(item.getTransfer_cities())||",".equals(item.getTransfer_cities())) {
            holder.setText(R.id.tv_switch_way, "直达");
            holder.setGone(R.id.ll_transit_city, false);
        } else {
            holder.setText(R.id.tv_switch_way, "中转");
            String str = "";
            // Example: "A,B" yields A in blue, then a black slash, then B in blue. The slash goes
            // only between names, never after the last one.
            String[] city = item.getTransfer_cities().split(",");
            for (int i = 0; i < city.length; i++) {
                str += "<font color='#40A6FF'>" + city[i] + "</font>";
                if (i != city.length - 1) {
                    str += "<font color='#000'>/</font>";
                }
            }
            holder.setGone(R.id.ll_transit_city, true);
            holder.setText(R.id.tv_transit_city, Html.fromHtml(str));
        }
        // The marks row follows the same rule: an empty string or a lone comma hides it, and
        // anything else shows it.
        if("".equals(item.getMark_strs())||",".equals(item.getMark_strs())){
            holder.setGone(R.id.ll_marks,false);
        }else {
            holder.setGone(R.id.ll_marks,true);
            String[] marks = item.getMark_strs().split(",");
            // At most three marks are shown. With "x,y", the second view shows y and the third is
            // hidden, and entries past the third are not shown.
            holder.setText(R.id.tv_marks1, marks[0]);
            if(marks.length>1){
                holder.setGone(R.id.tv_marks2, true);
                holder.setText(R.id.tv_marks2, marks[1]);
            }else {
                holder.setGone(R.id.tv_marks2, false);
            }
            if(marks.length>2){
                holder.setGone(R.id.tv_marks3, true);
                holder.setText(R.id.tv_marks3, marks[2]);
            }else {
                holder.setGone(R.id.tv_marks3, false);
            }
        }

        // Hours count from the start of the departure day, so values of 24 or more fall on later
        // days. Both strings must parse as integers, or valueOf throws NumberFormatException.
        Integer arrivedHour = Integer.valueOf(item.getArrived_hour());
        Integer startHour = Integer.valueOf(item.getStart_hour());
        // Example: start 20, arrived 50 gives 30 hours in total, departure at 20, arrival at 2 and
        // "+2天". A start of 26 shows "次日2点".
        holder.setText(R.id.tv_time_distance, "全程" + (arrivedHour - startHour) + "小时");
        holder.setText(R.id.tv_start_hour, (startHour / 24 > 0 ? "次日" : "") + (startHour % 24) + "点发车");
        holder.setText(R.id.tv_arrived_hour, arrivedHour % 24 + "点到达");
        holder.setText(R.id.tv_date_distance, "+" + arrivedHour / 24 + "天");
        // Only the exact string "0.00" shows as negotiable. Any other value, such as "0", is
        // printed with the currency sign and the unit.
        holder.setText(R.id.tv_price_of_ton, "0.00".equals(item.getPrice_of_ton()) ? "面议" : "¥" + item.getPrice_of_ton() + "/吨");
        holder.setText(R.id.tv_price_of_cube, "0.00".equals(item.getPrice_of_cube()) ? "面议" : "¥" + item.getPrice_of_cube() + "/方");

        // These registrations deliver clicks on the three views, with the row position, to the
        // adapter's item child click listener.
        holder.addOnClickListener(R.id.tv_edit_price);
        holder.addOnClickListener(R.id.tv_edit_line);
        holder.addOnClickListener(R.id.tv_refresh);
    }
}
