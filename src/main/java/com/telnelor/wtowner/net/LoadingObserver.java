package com.telnelor.wtowner.net;

import com.telnelor.wtowner.LineBaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for Api requests. It shows the activity's loading dialog from subscription until the
 * first result or the error, and hands the response body to onSuccess. Api.apiCompose has
 * already toasted a failure when onFail runs.
 */
public abstract class LoadingObserver<T> implements Observer<T> {

    private final LineBaseActivity mActivity;
    private final boolean mShowLoading;

    public LoadingObserver(LineBaseActivity activity) {
        this(activity, true);
    }

    public LoadingObserver(LineBaseActivity activity, boolean showLoading) {
        mActivity = activity;
        mShowLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    /**
     * @param isNetError true when the request failed because there is no network
     * @param error      the Throwable that ended the request
     */
    public abstract void onFail(boolean isNetError, Object error);

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading) {
            mActivity.showLoading(true);
        }
    }

    @Override
    public void onNext(T t) {
        hideLoading();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onFail(e instanceof NetWorkException, e);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mShowLoading) {
            mActivity.showLoading(false);
        }
    }
}
