/*
 * Connects RechargeSuccessOrFailActivity's annotated fields to views in the activity's window. The
 * constructor looks up each id, casts the view and assigns it to the activity, then wires the
 * next-step view to the activity's onclick. unbind reverses this once by nulling every field and
 * detaching the listener. The target field also marks whether unbinding has already happened.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class RechargeSuccessOrFailActivity_ViewBinding implements Unbinder {
    private RechargeSuccessOrFailActivity target;

    private View tvNextStepView;

    @UiThread
    public RechargeSuccessOrFailActivity_ViewBinding(RechargeSuccessOrFailActivity target) {
        // Searches from the window's decor view, so each id only has to appear somewhere in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeSuccessOrFailActivity_ViewBinding(final RechargeSuccessOrFailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvRechargeState = Utils.findRequiredViewAsType(source, R.id.tv_recharge_state, "field 'tvRechargeState'", TextView.class);
        target.llTip1 = Utils.findRequiredViewAsType(source, R.id.ll_tip1, "field 'llTip1'", LinearLayout.class);
        // This view is looked up uncast because it serves both a field and the click handler. It
        // is kept in tvNextStepView so that unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onclick'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        tvNextStepView = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // rapid taps call onclick, and thus finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });

        target.tvPayway = Utils.findRequiredViewAsType(source,R.id.tv_payway,"field 'tvPayway'",TextView.class);

        target.tvMoney = Utils.findRequiredViewAsType(source,R.id.tv_money,"field 'tvMoney'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeSuccessOrFailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivIcon = null;
        target.tvRechargeState = null;
        target.llTip1 = null;
        target.tvNextStep = null;
        target.tvPayway = null;
        target.tvMoney = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        tvNextStepView.setOnClickListener(null);
        tvNextStepView = null;

    }
}
