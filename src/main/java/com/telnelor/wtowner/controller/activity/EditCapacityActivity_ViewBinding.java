/*
 * Fills EditCapacityActivity's view fields with views looked up by id in a source view. It also
 * routes clicks on the delete, add-member and save views to clickEvent through
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * the source. unbind clears the fields and click listeners, and works only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class EditCapacityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private EditCapacityActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View view7f0904cb;
    private View view7f090451;
    private View view7f090593;

    //传入Bind对象和当前所在的界面
    @UiThread
    public EditCapacityActivity_ViewBinding(EditCapacityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    //初始化Bind对象
    @UiThread
    public EditCapacityActivity_ViewBinding(final EditCapacityActivity target, View source) {
        this.target = target;

        // The findRequired… calls fail with an error naming the field if the id is missing from
        // the layout or the view has the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
        target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
        target.rvAddMember = Utils.findRequiredViewAsType(source, R.id.rv_add_member, "field 'rvAddMember'", RecyclerView.class);

        // Each clickable view is looked up once and serves two uses: cast into its field, and
        // given a listener that calls clickEvent.
        View view1 = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'clickEvent'");
        target.tvDelete = Utils.castView(view1, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f0904cb = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'clickEvent'");
        target.tvAddMember = Utils.castView(view2, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
        view7f090451 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'clickEvent'");
        target.tvSave = Utils.castView(view3, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f090593 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
    }

    //解绑
    @Override
    @CallSuper
    public void unbind() {
        EditCapacityActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.etGroupName = null;
        target.tvMemberNumber = null;
        target.rvAddMember = null;
        target.tvDelete = null;
        target.tvAddMember = null;
        target.tvSave = null;

        // Removing the listeners drops the views' references to target through the anonymous
        // listeners.
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
        view7f090593.setOnClickListener(null);
        view7f090593 = null;

    }
}
