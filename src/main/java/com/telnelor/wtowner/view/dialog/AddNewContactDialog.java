package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;

/**
 * Name and phone of one branch contact. Confirm checks both are filled, reports them as
 * onCallBack(name, tel) and closes; saving is left to the caller.
 */
public class AddNewContactDialog extends CenterPopupView {
    private String mName;
    private String mTel;
    /**
     * "3": a new contact (title 新增联系人); any other type edits the contact given by name and
     * tel (title 修改联系人).
     */
    private String mType;
    private onCallBackListener callBackListener;

    /**
     * name and tel fill the inputs. tponNum and linkManId name the branch and the contact being
     * edited; the dialog only reports what was typed, so it does not need them.
     */
    public AddNewContactDialog(@NonNull Context context, String name, String tel, String type, String tponNum, String linkManId) {
        super(context);
        mName = name;
        mTel = tel;
        mType = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_new_contact;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("3".equals(mType) ? "新增联系人" : "修改联系人");
        EditText etName = findViewById(R.id.et_name);
        EditText etTel = findViewById(R.id.et_tel);
        etName.setText(mName);
        etTel.setText(mTel);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    SunsToastUtils.showCenterShortToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    SunsToastUtils.showCenterShortToast("请输入联系电话");
                    return;
                }
                if (callBackListener != null) {
                    callBackListener.onCallBack(name, tel);
                }
                dismiss();
            }
        });
    }

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface onCallBackListener {
        /**
         * @param key   联系人姓名
         * @param value 联系电话
         */
        void onCallBack(String key, String value);
    }
}
