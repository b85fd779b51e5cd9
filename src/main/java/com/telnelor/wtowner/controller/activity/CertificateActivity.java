/*
 * Shows the images attached to one transport record, whose id comes from the intent extra "id".
 * initView sets up the list and its tap handler before initData requests the images. On success
 * the items go to the adapter, and each item's image key is added to urls in the same order. A
 * tapped row's position therefore indexes its own key when the full-screen viewer opens.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CertificateAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.UploadImgMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.dialog.SImageViewDialog;

import java.util.ArrayList;

public class CertificateActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_certificate)
    RecyclerView rvCertificate;
    private CertificateAdapter mAdapter;
    /**
     * Image keys in the same order as the adapter's items; the viewer receives the whole list.
     */
    private ArrayList<String> urls = new ArrayList<>();

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        // The adapter must exist before the request's response can be written to it.
        initView();

        initData();
    }

    private void initData() {


        Api.getTransportOnthewayImg(getIntent().getStringExtra("id"))
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {

                    @Override
                    public void onSuccess(String s) {

                        // The TypeReference keeps the nested generic type so fastjson can build
                        // BasicMsg<UploadImgMsg>.
                        BasicMsg<UploadImgMsg> msg = JSON.parseObject(s,new TypeReference<BasicMsg<UploadImgMsg>>(){});

                        mAdapter.setNewData(msg.getMsg().getList());

                        if (msg.getMsg().getList().size() != 0) {

                            for (int i =0; i < msg.getMsg().getList().size(); i++) {

                                // One key per list item, so urls index i matches adapter position
                                // i.
                                urls.add(msg.getMsg().getList().get(i).getImg_key());

                            }



                        }





                    }

                    @Override
                    public void onFail(boolean isNetError, Object e) {

                    }
                });

    }

    private void initView() {

        toolbarTitle.setText("查看凭证");
        initToolbarNav(toolbar);

        rvCertificate.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new CertificateAdapter(R.layout.item_certificate);
        mAdapter.bindToRecyclerView(rvCertificate);
        // The empty layout shows while the adapter holds no items.
        mAdapter.setEmptyView(R.layout.empty_base,rvCertificate);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (AntiShakeUtils.isInvalidClick(view))
                    return;

                int i = view.getId();


                // Only taps on the image child open the viewer; other child clicks do nothing
                // here.
                if (i == R.id.on_the_way_img) {

                    // The viewer gets every key together with the tapped position to start from.
                    new XPopup.Builder(mContext)
                            .asCustom(new SImageViewDialog(mContext, urls, position))
                            .show();
                }




            }
        });








    }

    @Override
    public int setLayout() {
        return R.layout.activity_certificate;
    }
}
