/*
 * Defines a popup with a partial shadow whose content is the dialog_screen layout; it adds no
 * behaviour beyond choosing that layout.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telnelor.wtowner.R;

public class ScreeningDialog extends PartShadowPopupView {

    public ScreeningDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_screen;
    }

}
