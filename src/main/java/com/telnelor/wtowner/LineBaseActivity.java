package com.telnelor.wtowner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.basic.lattercore.util.event.EventBusUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.view.dialog.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities. onCreate sets the content from setLayout(), binds the views with
 * ButterKnife, calls onBindView and then registers with EventBus if isRegisteredEventBus()
 * returns true.
 */
public abstract class LineBaseActivity extends SupportActivity {

    /**
     * This activity, for the many places that need a Context or an Activity.
     */
    protected Activity mContext;
    private LoadingDialog mLoadingDialog;

    /**
     * The layout resource id of this screen.
     */
    public abstract int setLayout();

    /**
     * Called from onCreate once the views are bound.
     */
    protected void onBindView(@Nullable Bundle savedInstanceState) {
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        ButterKnife.bind(this);
        onBindView(savedInstanceState);
        // Registered after onBindView, because sticky events are delivered at once and the
        // subscribers use what onBindView set up.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Converter for Observable.as(..): the subscription is disposed at ON_DESTROY.
     */
    public <T> AutoDisposeConverter<T> getAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * The toolbar's navigation button closes the screen.
     */
    public void initToolbarNav(MaterialToolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows or hides the blocking loading dialog.
     */
    public void showLoading(boolean show) {
        if (show) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
