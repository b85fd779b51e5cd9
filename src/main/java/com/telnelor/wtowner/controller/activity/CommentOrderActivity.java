/*
 * Lets the user rate a driver on three grade levels and pick descriptive tags, then sends the
 * rating for one order. initView reads the order id and header details from the launching Intent,
 * selects grade 1 and loads its tags. The grade handlers recolour the three options and reload the
 * tags, and submit sends oid, grade and the chosen tags. The grade and selectedTags fields are
 * shared state: loadData reads grade to choose which list to show, the tag listener fills
 * selectedTags, and every tag reload empties it. Tag text for all grades is fetched once into msg
 * and reused afterwards.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.TagAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CommentContentMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.flowtag.FlowTagLayout;
import com.telnelor.wtowner.view.flowtag.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单
 */
public class CommentOrderActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.co_info)
    RelativeLayout coInfo;
    @BindView(R.id.iv_co3)
    ImageView ivCo3;
    @BindView(R.id.tv_co_t3)
    TextView tvCoT3;
    @BindView(R.id.ll_co3)
    LinearLayout llCo3;
    @BindView(R.id.iv_co2)
    ImageView ivCo2;
    @BindView(R.id.tv_co_t2)
    TextView tvCoT2;
    @BindView(R.id.ll_co2)
    LinearLayout llCo2;
    @BindView(R.id.iv_co1)
    ImageView ivCo1;
    @BindView(R.id.tv_co_t1)
    TextView tvCoT1;
    @BindView(R.id.ll_co1)
    LinearLayout llCo1;
    @BindView(R.id.taglayout)
    FlowTagLayout taglayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Tag lists for all three grades; null until the first successful fetch, after which loadData
     * builds tags locally without another request. A failed fetch leaves it null, so the next
     * grade tap requests again.
     */
    private CommentContentMsg msg;

    private java.lang.String oid;
    private TagAdapter tagAdapter;
    /**
     * Text of the currently checked tags; rebuilt on each selection change and emptied whenever
     * the tag list is swapped, so positions from an earlier list never reach submit.
     */
    private List<java.lang.String> selectedTags = new ArrayList<>();
    /**
     * 1 to 3 once initView has run, 0 only before that; read by loadData's response handler at
     * arrival time and sent as-is by submit.
     */
    private int grade = 0;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("评价司机");
        initToolbarNav(toolbar);

        // Grade 1 starts selected: its option turns red, the other two gray. grade is set before
        // loadData because loadData reads the field rather than its argument.
        tvCoT1.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        ivCo1.setColorFilter(ContextCompat.getColor(mContext,R.color.red));
        grade = 1;
        loadData(1);

        tvCoT2.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo2.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));

        tvCoT3.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo3.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));

        // Header values come from Intent extras; getStringExtra returns null for any extra that
        // was not supplied.
        ImageUtils.load(getIntent().getStringExtra("shipper_head_img"), ivAvatar, mContext);
        tvAuthor.setText(getIntent().getStringExtra("shipper_name"));
        tvAddress.setText(getIntent().getStringExtra("driver_place"));

        // oid is only read here and later passed unchanged to Api.commentOrder.
        oid = getIntent().getStringExtra("oid");
        tagAdapter = new TagAdapter(this);
        // multi-select mode
        taglayout.setTagCheckedMode(2);
        taglayout.setAdapter(tagAdapter);
        taglayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The listener reports the whole selection each time, so the list is rebuilt
                // rather than appended to; a null or empty selection leaves it empty. Example:
                // positions [2, 0] become the text of items 2 and 0, in that order.
                selectedTags.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        selectedTags.add(tagAdapter.getItem(selectedList.get(i)).toString());
                    }
                }
            }
        });

    }

    @OnClick(R.id.ll_co3)
    void grad3(View view){
        // Returns early when AntiShakeUtils flags the click, leaving grade and the tag list
        // unchanged.
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        // Grade 3 handler: option 3 turns red and options 1 and 2 gray; grad2 and grad1 follow the
        // same pattern for their own option.
        grade = 3;
        tvCoT3.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        ivCo3.setColorFilter(ContextCompat.getColor(mContext,R.color.red));
        tvCoT2.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo2.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));
        tvCoT1.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo1.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));

        loadData(3);

    }

    @OnClick(R.id.ll_co2)
    void grad2(View view){
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        // Set before loadData, which reads the field to pick grade 2's tags.
        grade = 2;
        tvCoT2.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        ivCo2.setColorFilter(ContextCompat.getColor(mContext,R.color.red));
        tvCoT3.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo3.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));
        tvCoT1.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo1.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));

        loadData(2);
    }

    @OnClick(R.id.ll_co1)
    void grad1(View view){
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        // Same as the initial selection in initView, so returning to grade 1 restores that state.
        grade = 1;
        tvCoT1.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        ivCo1.setColorFilter(ContextCompat.getColor(mContext,R.color.red));
        tvCoT2.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo2.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));
        tvCoT3.setTextColor(ContextCompat.getColor(mContext,R.color.gray_9191));
        ivCo3.setColorFilter(ContextCompat.getColor(mContext,R.color.gray_9191));

        loadData(1);

    }

    // The tags shown follow the current grade field, not the argument
    public void loadData(int selectedGrade) {
        // While msg is still null, each call makes its own request; if the user taps another grade
        // before a response arrives, each response builds tags for whatever grade holds when it
        // lands.
        if(msg == null) {
            Api.getCommentChooseContent().as(getAutoDispose())
                    .subscribe(new LoadingObserver<java.lang.String>((LineBaseActivity) mContext) {
                        @Override
                        public void onSuccess(java.lang.String response) {
                            // The response is parsed as a BasicMsg wrapping CommentContentMsg, and
                            // the whole object, with lists for all three grades, is kept in msg.
                            BasicMsg<CommentContentMsg> basicMsg = JSON.parseObject(response, new TypeReference<BasicMsg<CommentContentMsg>>() {
                            });
                            msg = basicMsg.getMsg();
                            List<java.lang.String> tags = new ArrayList<>();
                            // Each branch copies getStr() from that grade's beans in order. There
                            // is no default branch, so a grade outside 1 to 3 leaves tags empty.
                            switch (grade){
                                case 1:
                                    for(CommentContentMsg.Grade1Bean gd:msg.getGrade_1()){
                                        tags.add(gd.getStr());
                                    }
                                    break;
                                case 2:
                                    for(CommentContentMsg.Grade1Bean gd:msg.getGrade_2()){
                                        tags.add(gd.getStr());
                                    }
                                    break;
                                case 3:
                                    for(CommentContentMsg.Grade1Bean gd:msg.getGrade_3()){
                                        tags.add(gd.getStr());
                                    }
                                    break;
                            }
                            // Emptied before the adapter is refilled, since the new list starts
                            // with nothing checked.
                            selectedTags.clear();
                            tagAdapter.clearAndAddAll(tags);

                        }

                        @Override
                        public void onFail(boolean isNetworkError, Object error) {

                        }
                    });
        }else{
            // Cached path: the same grade switch as the response handler, run at once on the
            // stored msg.
            List<java.lang.String> tags = new ArrayList<>();
            switch (grade){
                case 1:
                    for(CommentContentMsg.Grade1Bean gd:msg.getGrade_1()){
                        tags.add(gd.getStr());
                    }
                    break;
                case 2:
                    for(CommentContentMsg.Grade1Bean gd:msg.getGrade_2()){
                        tags.add(gd.getStr());
                    }
                    break;
                case 3:
                    for(CommentContentMsg.Grade1Bean gd:msg.getGrade_3()){
                        tags.add(gd.getStr());
                    }
                    break;
            }
            selectedTags.clear();
            tagAdapter.clearAndAddAll(tags);
        }
    }

    @OnClick(R.id.btn_submit)
    void submit(View view){
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }

        // fastjson writes the list as a JSON array string, e.g. two tags a and b give ["a","b"],
        // and no tags give []. The request is sent even if no tag was picked.
        java.lang.String tags = JSON.toJSONString(selectedTags);
        Api.commentOrder(oid,grade,tags).as(getAutoDispose())
                .subscribe(new LoadingObserver<java.lang.String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(java.lang.String response) {
                        SunsToastUtils.showCenterShortToast("评价成功");
                        // Posts event code 32 with the list position from the Intent, or -1 when
                        // that extra is absent, then closes the screen.
                        EventMessage message = new EventMessage(32,getIntent().getIntExtra("position",-1));
                        EventBusUtils.post(message);
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetworkError, Object error) {

                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_comment_order;
    }
}
