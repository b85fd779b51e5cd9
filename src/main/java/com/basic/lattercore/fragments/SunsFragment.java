package com.basic.lattercore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.basic.lattercore.util.event.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: inflates setLayout(), binds the views with ButterKnife, then
 * hands over to onBindView. Fragments that return true from isRegisteredEventBus are
 * registered with EventBus while their view exists.
 */
public abstract class SunsFragment extends SupportFragment {

    private Unbinder mUnbinder;

    /**
     * The layout resource id of this fragment's view.
     */
    public abstract Object setLayout();

    /**
     * Called from onCreateView once the views are bound.
     */
    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate((Integer) setLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        // Registered after onBindView, because sticky events are delivered at once and the
        // subscribers use the bound views.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        mUnbinder.unbind();
    }
}
