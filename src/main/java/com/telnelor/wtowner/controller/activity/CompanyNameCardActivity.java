/*
 * Sets up the phone tap, a vertical line list and a three-column image grid, then requests the
 * company for "company_num". The typed CompanyMsg fills the text views and the avatar. The line
 * and image arrays are read from the raw "msg" object instead. mImages holds the image URLs shared
 * by the grid and the full-screen viewer, and mTel decides whether a tap on the number opens the
 * call popup.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CompanyCardImageAdapter;
import com.telnelor.wtowner.adapter.CompanyCardRouterAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CompanyMsg;
import com.telnelor.wtowner.json.FindSLListMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.dialog.RingUpDialog;
import com.telnelor.wtowner.view.dialog.SImageViewDialog;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * 承运商公司名片：按 "company_num" 取公司信息（公司名、联系人、电话、头像），以及公司的专线（msg.sl_list）
 * 和图片（msg.imgs）。头像优先用调用方给的 "head_img"。点专线进入专线详情，点图片看大图，点电话拨打。
 */
public class CompanyNameCardActivity extends LineBaseActivity {

    private ImageView ivHeadImg;
    private TextView tvCompanyName;
    private TextView tvName;
    private TextView tvTel;
    private CompanyCardRouterAdapter mRouterAdapter;
    private CompanyCardImageAdapter mImageAdapter;
    /**
     * Kept apart from the adapter's data, so the viewer can be given this list and a start
     * position; refilled on each response.
     */
    private final ArrayList<String> mImages = new ArrayList<>();
    /**
     * Starts empty, so a tap before the response arrives, or a null or empty phone from the
     * server, opens no call popup.
     */
    private String mTel = "";

    @Override
    public int setLayout() {
        return R.layout.activity_company_name_card;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("公司名片");
        initToolbarNav(toolbar);
        ivHeadImg = findViewById(R.id.iv_head_img);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v) || TextUtils.isEmpty(mTel)) {
                    return;
                }
                new XPopup.Builder(mContext).asCustom(new RingUpDialog(mContext, mTel)).show();
            }
        });
        // The adapters are created before initData, because the response callback fills both of
        // them.
        initRouterList();
        initImageList();
        initData();
    }

    private void initRouterList() {
        RecyclerView rvRouter = findViewById(R.id.rv_router);
        rvRouter.setLayoutManager(new LinearLayoutManager(mContext));
        mRouterAdapter = new CompanyCardRouterAdapter(R.layout.item_company_card_router);
        // bindToRecyclerView also sets the adapter on the view, so no separate setAdapter call is
        // needed.
        mRouterAdapter.bindToRecyclerView(rvRouter);
        mRouterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The line detail screen loads the line named by the sticky event 36.
                startActivity(new Intent(mContext, SpecialLineDetailActivity.class));
                // Sticky, so the value stays stored and the detail screen still receives it when
                // it registers, even though it is started before this post.
                EventBusUtils.postSticky(new EventMessage<>(36, mRouterAdapter.getItem(position).getSl_num()));
            }
        });
    }

    private void initImageList() {
        RecyclerView rvImage = findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        mImageAdapter = new CompanyCardImageAdapter(R.layout.item_company_card_image);
        mImageAdapter.bindToRecyclerView(rvImage);
        // A child-click listener, so only the child views the adapter marks as clickable react.
        // The position indexes mImages, which is in the same order as the adapter's data.
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Example: tapping the third tile passes position 2, and the viewer opens on the
                // image at index 2 of mImages.
                new XPopup.Builder(mContext).asCustom(new SImageViewDialog(mContext, mImages, position)).show();
            }
        });
    }

    private void initData() {
        // Request parameters; the only key is the company number taken from the intent.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("company_num", getIntent().getStringExtra("company_num"));
        Api.getCompanyInfo(map)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        // TypeReference keeps the generic type, so fastjson builds a BasicMsg
                        // holding a CompanyMsg rather than a plain JSON object.
                        CompanyMsg msg = JSON.parseObject(data, new TypeReference<BasicMsg<CompanyMsg>>() {
                        }).getMsg();
                        tvCompanyName.setText(msg.getCompany_name());
                        tvName.setText(msg.getName());
                        mTel = msg.getTel();
                        tvTel.setText(mTel);
                        String headImg = getIntent().getStringExtra("head_img");
                        // Example: an empty or missing "head_img" extra falls back to the server's
                        // head image; any other value is loaded instead of it.
                        ImageUtils.loadWithDefault(TextUtils.isEmpty(headImg) ? msg.getHeadimg() : headImg, ivHeadImg, mContext);

                        // The lines and images are not in CompanyMsg, so they are read from the
                        // raw msg object.
                        JSONObject raw = JSON.parseObject(data).getJSONObject("msg");
                        JSONArray lines = raw.getJSONArray("sl_list");
                        // A missing sl_list leaves the line list as it was; otherwise each element
                        // is mapped to a FindSLListMsg.ListBean.
                        if (lines != null) {
                            mRouterAdapter.setNewData(lines.toJavaList(FindSLListMsg.ListBean.class));
                        }
                        JSONArray images = raw.getJSONArray("imgs");
                        // Cleared first, so mImages holds only this response's images.
                        mImages.clear();
                        if (images != null) {
                            mImages.addAll(images.toJavaList(String.class));
                        }
                        // The adapter gets its own copy, so later clears of mImages don't change
                        // the tiles it shows.
                        mImageAdapter.setNewData(new ArrayList<>(mImages));
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }
}
