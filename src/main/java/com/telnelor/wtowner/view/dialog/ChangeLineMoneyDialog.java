/*
 * Bottom sheet that shows one of the user's freight lines with its current per-ton and per-cube
 * prices and collects new prices for it. On confirm it puts whichever price fields were filled,
 * plus the line's list position, into a map. It posts that map on the event bus with code 68, so a
 * subscriber handling that code applies the change. If both fields are blank, nothing is posted,
 * and either button closes the sheet.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.MyLineListMsg;

import java.util.Map;
import java.util.WeakHashMap;

public class ChangeLineMoneyDialog extends BottomPopupView {
    /**
     * Map keys read by the event subscriber; KEY_NUMBER carries the list position given to the
     * constructor.
     */
    public static final String KEY_NEW_PRICE_OF_TON = "price_of_ton";
    public static final String KEY_NEW_PRICE_OF_CUBE = "price_of_cube";
    public static final String KEY_NUMBER = "number";
    private MyLineListMsg.ListBean mItem;
    private int mPosition = -1;

    public ChangeLineMoneyDialog(@NonNull Context context,@NonNull int position, @NonNull MyLineListMsg.ListBean item) {
        super(context);
        mItem = item;
        mPosition = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_change_line_money;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView)findViewById(R.id.tv_place_of_departure)).setText(mItem.getStart_city_name());
        ((TextView)findViewById(R.id.tv_place_of_departure_range)).setText(mItem.getStart_county_name());
        ((TextView)findViewById(R.id.tv_arrival_place)).setText(mItem.getArrived_city_name());
        ((TextView)findViewById(R.id.tv_arrival_place_range)).setText(mItem.getArrived_county_name());
        TextView tvSwitchWay = findViewById(R.id.tv_switch_way);
        // A transfer-city value that is empty or a lone comma means no transfer, shown as 直达
        // (direct); anything else shows 中转 (transfer).
        if ("".equals(mItem.getTransfer_cities()) || ",".equals(mItem.getTransfer_cities())) {
            tvSwitchWay.setText("直达");
        } else {
            tvSwitchWay.setText("中转");
        }
        //设置单价
        ((TextView)findViewById(R.id.tv_price_of_ton)).setText(mItem.getPrice_of_ton() + "/吨");
        ((TextView)findViewById(R.id.tv_price_of_cube)).setText(mItem.getPrice_of_cube() + "/方");

        EditText etPriceOfTon = findViewById(R.id.et_price_of_ton);
        EditText etPriceOfCube = findViewById(R.id.et_price_of_cube);
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new WeakHashMap<>();
                String sPriceOfTon = etPriceOfTon.getText().toString();
                String sPriceOfCube = etPriceOfCube.getText().toString();
                // Values are passed as raw strings with no numeric checks, and a blank field is
                // simply left out. Filling only the ton price posts just that key plus the
                // position.
                if (!"".equals(sPriceOfTon)) {
                    map.put(KEY_NEW_PRICE_OF_TON, sPriceOfTon);
                }
                if (!"".equals(sPriceOfCube)) {
                    map.put(KEY_NEW_PRICE_OF_CUBE, sPriceOfCube);
                }
                if (map.size() > 0) {
                    map.put(KEY_NUMBER, mPosition);

                    EventBusUtils.post(new EventMessage<Map<String, Object>>(68, map));
                }
                // Hides the keyboard before dismissing, whether or not anything was posted.
                KeyboardUtils.hideSoftInput(etPriceOfCube);
                dismiss();
            }
        });
    }

}
