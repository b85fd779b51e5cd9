/*
 * Shows a centered popup for renaming a group. The field starts with the name passed in, and
 * confirm hands the edited text to the listener. Without a listener, confirm leaves the popup
 * open, while cancel always closes it.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnelor.wtowner.R;

/**
 * 编辑群组名称
 */
public class EditGroupNameDialog extends CenterPopupView {
    private EditText etGroupName;
    private String mGroupName = "";
    private OnConfirmListener mListener = null;

    public EditGroupNameDialog(@NonNull Context context,String name) {
        super(context);
        mGroupName = name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etGroupName = findViewById(R.id.et_group_name);
        etGroupName.setText(mGroupName);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    // Passes the text as typed, so it may be empty or contain only spaces.
                    mListener.onConfirm(etGroupName.getText().toString());
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns this so it can be chained before show.
     */
    public EditGroupNameDialog setOnComfirmListener(OnConfirmListener listener){
        mListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(String groupName);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 80% of the window, for example 864 px on a 1080 px window, with the
        // cast dropping any fraction.
        return (int) (XPopupUtils.getWindowWidth(getContext()) *
                0.8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_group_name;
    }


}
