/*
 * Binds shipments that can be grabbed to cards with shipper avatar, route, truck types, cargo and
 * freight. The shipper name is masked when no user is logged in. A caller sets a pending data
 * size. Each row attach then replays a scale, wobble and fade-in over the first that many rows,
 * until an animation ends and clears the size.
 */
package com.telnelor.wtowner.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

public class GrabOrderAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {

    /**
     * Number of leading rows to animate. 0 disables the attach-time animation.
     */
    private int mDatasize=0;

    public GrabOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderMsg.ListBean item) {
        ImageUtils.load(item.getShipper_headimg(),(ImageView) helper.getView(R.id.iv_avatar),mContext);
        helper.setText(R.id.tv_address, item.getCase_city_name() + " "
                + item.getCase_county_name() + " → "
                + item.getAim_city_name() + " "
                + item.getAim_county_name());
        // Truck types arrive comma-separated, so "A,B" is displayed as "A、B".
        helper.setText(R.id.tv_rental_truck_type, item.getRental_truck_type().replace(",", "、"));
        helper.setText(R.id.tv_cargo_type, item.getCargo_type());
        helper.setText(R.id.tv_cargo_weight, item.getCargo_weight() + "吨");
        helper.setText(R.id.tv_cargo_volume, item.getCargo_volume() + "方");
        helper.setText(R.id.tv_money, "¥" + item.getFreight() + "元");
        // Without logged-in user info, the company name becomes one asterisk per character, so a
        // five-character name shows as *****.
        if (AppUtil.getUserInfo() == null) {
            String str_money = "";
            for (int i = 0; i < item.getShipper_company_name().length(); i++) {
                str_money = str_money + "*";
            }
            helper.setText(R.id.tv_name, str_money);
        } else {
            helper.setText(R.id.tv_name, item.getShipper_company_name());
        }
        helper.addOnClickListener(R.id.iv_call);
    }

    public void setDataSize(int size){
        mDatasize=size;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // While the size is nonzero, every attach reruns the animation over all of the first
        // mDatasize rows.
        if (mDatasize > 0){
            startanim(mDatasize);
        }
    }


    public void startanim(int size){
        for (int i=0;i<size;i++){
            // getViewByPosition returns null for a position with no bound holder on screen, and
            // such rows are skipped.
            View item = getViewByPosition(i, R.id.ll_item_container);

            if (item != null){
                //缩放
                ObjectAnimator animX = ObjectAnimator.ofFloat(item, "scaleX", 0.5f, 1f);
                ObjectAnimator animY = ObjectAnimator.ofFloat(item, "scaleY", 0.5f, 1f);
                //旋转
                ObjectAnimator animR = ObjectAnimator.ofFloat(item, "rotation",0f,15f,-15f,0f);
                //透明度
                ObjectAnimator anim = ObjectAnimator.ofFloat(item, "alpha", 0f, 1f).
                        setDuration(800);

                AnimatorSet set=new AnimatorSet();
                set.playTogether(animX,animY,animR,anim);

                set.setDuration(800);
                set.start();

                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The first animation to end resets the size. Later attaches don't animate
                        // until setDataSize is called again.
                        mDatasize=0;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }
}
