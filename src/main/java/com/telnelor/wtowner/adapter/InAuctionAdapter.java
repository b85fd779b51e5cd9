/*
 * Binds tender listings to rows and runs a live countdown in each row until that tender's end
 * time. Each bind first cancels the holder's previous timer. It then derives the remaining
 * milliseconds from the item's end time in seconds, and either starts a one-second CountDownTimer
 * or shows the ended text at once. Every timer it starts is also recorded in countDownMap, so
 * cancelAllTimers can stop them together. The remaining time also gates the freight display, and
 * when mState is "1" it switches the row between its live layout and an expired layout with delete
 * and republish actions.
 */
package com.telnelor.wtowner.adapter;

import android.os.CountDownTimer;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.InAuctionMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

public class InAuctionAdapter extends BaseQuickAdapter<InAuctionMsg.ListBean, InAuctionAdapter.CountDownHolder> {
    /**
     * Listing mode passed in by the constructor; only the value "1" is checked, and only that
     * value enables the expired-row layout.
     */
    private String mState = "";

    /**
     * Keyed by the hash code of each row's tv_time view, so rebinding the same holder overwrites
     * its entry with the new timer, and the map grows only with the number of distinct row views.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    /**
     * A CountDownTimer keeps ticking until it is cancelled or it finishes, so the owner calls this
     * to stop every recorded timer at once; the entries themselves stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public InAuctionAdapter(@LayoutRes int layoutResId, String mState) {
        super(layoutResId);
        this.mState = mState;
    }


    public class CountDownHolder extends BaseViewHolder {

        public CountDownHolder(View view) {
            super(view);
        }

        /**
         * The timer that currently drives this holder's tv_time, kept on the holder so a later
         * bind of the same recycled view can cancel it.
         */
        private CountDownTimer countDownTimer;

    }

    @Override
    protected void convert(@NonNull CountDownHolder helper, InAuctionMsg.ListBean item) {
        // a recycled holder may still run the timer of its previous item
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        // The end time is in seconds and the clock is in milliseconds; for example, an end time 90
        // s from now gives 90,000 ms, which ticks about once a second. A null or non-numeric end
        // time makes Long.valueOf throw NumberFormatException.
        long leftTime = Long.valueOf(item.getTender_end_time()) * 1000 - System.currentTimeMillis();
        if (leftTime > 0) {
            helper.countDownTimer = new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //剩余报价的时间
                    helper.setText(R.id.tv_time, AppUtil.getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // The layout position is read when the timer finishes, not at bind time, so it
                    // reflects the row's place in the list at that moment.
                    EventBusUtils.post(new EventMessage<Integer>(84, helper.getLayoutPosition()));
                    helper.setText(R.id.tv_time, "招标已结束");
                }
            }.start();

            // This entry replaces any earlier one for the same view, and that earlier timer was
            // already cancelled at the top of this method.
            countDownMap.put(helper.getView(R.id.tv_time).hashCode(), helper.countDownTimer);
        } else {
            // No timer is started here, so the row shows the ended text immediately.
            helper.setText(R.id.tv_time, "招标已结束");
        }


        ImageView iv_head_img = helper.getView(R.id.iv_head_img);
        // An empty shipper avatar falls back to a bundled default drawable.
        if (AppUtil.isEmpty(item.getShipper_headimg())) {
            Glide.with(mContext).load(R.drawable.defaultcpimg).into(iv_head_img);
        } else {
            ImageUtils.load(item.getShipper_headimg(), iv_head_img, mContext);
        }

        helper.setText(R.id.tv_place_of_departure, item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place, item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getAim_county_name());
        helper.setText(R.id.tv_weight_volume, item.getCargo_weight() + "吨 ");
        helper.setText(R.id.tv_cargo_type, item.getCargo_type());

        // Freight shows only while the tender is still running and the value is non-null and not
        // exactly "0.00"; a value written as "0" would still show.
        if (item.getFreight() != null && !"0.00".equals(item.getFreight()) && leftTime > 0) {
            // setGone(id, true) makes a view visible and false makes it GONE, so the amount and
            // its label appear or disappear together.
            helper.setGone(R.id.tv_price_money, true);
            helper.setGone(R.id.tv_text2, true);
            helper.setText(R.id.tv_price_money, "¥ " + item.getFreight());
        } else {
            helper.setGone(R.id.tv_price_money, false);
            helper.setGone(R.id.tv_text2, false);
        }
        // The minimum offer shows in orange when it is non-null, non-empty and not "0"; otherwise
        // the row shows the no-offer text.
        if (item.getMin_offer() != null && !"".equals(item.getMin_offer()) && !"0".equals(item.getMin_offer())) {
            helper.setText(R.id.tv_freight_money, Html.fromHtml("<font color='#FFA347'>最低报价" + item.getMin_offer() + "</font>"));
        } else {
            helper.setText(R.id.tv_freight_money, "暂无报价");
        }
        // Both clicks go to the adapter's child-click listener and are registered on every row,
        // even while the buttons are hidden.
        helper.addOnClickListener(R.id.tv_publish_again);
        helper.addOnClickListener(R.id.tv_delete);

        // Only an ended tender in mode "1" gets the expired layout: the badge, delete and
        // republish are shown, and the offer, timer and auction views are hidden. Every other case
        // shows the reverse set, so each bind sets all nine views explicitly.
        if (leftTime <= 0 && "1".equals(mState)) {
            helper.setGone(R.id.iv_expired, true);
            helper.setGone(R.id.tv_delete, true);
            helper.setGone(R.id.tv_publish_again, true);
            helper.setGone(R.id.tv_freight_money, false);
            helper.setGone(R.id.view2, false);
            helper.setGone(R.id.tv_bidding_auction, false);
            helper.setGone(R.id.iv_auction, false);
            helper.setGone(R.id.tv_time, false);
            helper.setGone(R.id.tv_text1, false);
        } else {
            helper.setGone(R.id.iv_expired, false);
            helper.setGone(R.id.tv_delete, false);
            helper.setGone(R.id.tv_publish_again, false);
            helper.setGone(R.id.tv_freight_money, true);
            helper.setGone(R.id.view2, true);
            helper.setGone(R.id.tv_bidding_auction, true);
            helper.setGone(R.id.iv_auction, true);
            helper.setGone(R.id.tv_time, true);
            helper.setGone(R.id.tv_text1, true);
        }
    }
}
