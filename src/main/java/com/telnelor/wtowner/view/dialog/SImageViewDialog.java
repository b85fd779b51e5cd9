/*
 * Shows a full-screen image viewer popup that pages through one or more image sources. The
 * constructors fill mdata and can set a start index. onCreate builds one zoomable PhotoView per
 * source, hands the views to the inner pager adapter and jumps to the start page. Tapping outside
 * a photo dismisses the popup, and onDismiss empties mdata.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SImageViewDialog extends CenterPopupView {

    /**
     * Image sources in page order, copied in from the constructor argument, so later changes to
     * the caller's list do not reach the pager.
     */
    List<String> mdata = new ArrayList<>();

    /**
     * Index of the page shown first; stays 0 for the single-source and list-only constructors.
     */
    int mPosion = 0;

    public SImageViewDialog(@NonNull Context context, String source) {
        super(context);
        mdata.add(source);
    }

    public SImageViewDialog(@NonNull Context context, ArrayList<String> source) {
        super(context);
        mdata.addAll(source);
    }

    public SImageViewDialog(@NonNull Context context, ArrayList<String> source, int position) {
        super(context);
        mdata.addAll(source);
        mPosion = position;
    }

    @Override
    protected void onDismiss() {
        mdata.clear();
        super.onDismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewPager vp = findViewById(R.id.vp_banner);
        List<View> views = new ArrayList<>();
        List<ImageView> imageViews = new ArrayList<>(4);
        // Every view is built and its image load started up front, so a list of n sources creates
        // n PhotoViews before the first page shows.
        for (int i = 0; i < mdata.size(); i++) {
            PhotoView iv = new PhotoView(getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    dismiss();
                }
            });
            ImageUtils.load(mdata.get(i), iv, getContext());
            views.add(iv);
        }
        ShowImagesAdapter adapter = new ShowImagesAdapter(views);
        vp.setAdapter(adapter);
        // ViewPager clamps an out-of-range index, so a position past the end opens the last page
        // and a negative one opens the first.
        vp.setCurrentItem(mPosion);
    }

    /**
     * Using the app screen size as the maximum lets the viewer grow to fill the screen;
     * getMaxHeight does the same for height.
     */
    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    protected int getMaxHeight() {
        return ScreenUtils.getAppScreenHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_s_imageview;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    /**
     * Serves the prebuilt views rather than creating pages. instantiateItem attaches the view for
     * a position and returns that same view as the page key, isViewFromObject matches by identity,
     * and destroyItem detaches it. A page scrolled away and back therefore reuses its PhotoView
     * without reloading.
     */
    public class ShowImagesAdapter extends PagerAdapter {

        private List<View> views;

        public ShowImagesAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object arg1) {
            return view == arg1;
        }
    }
}
