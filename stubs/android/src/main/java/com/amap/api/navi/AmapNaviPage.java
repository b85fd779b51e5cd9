// Stand-in for AMap's navigation page (AmapNaviPage): turn-by-turn navigation needs AMap's native
// navigation engine and servers, so showRouteActivity only records the route asked for and shows a
// Toast naming its destination.
package com.amap.api.navi;

import android.content.Context;
import android.widget.Toast;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
        Toast.makeText(context, "导航至" + params.getEnd().getName(), Toast.LENGTH_SHORT).show();
    }

    /** Stand-in accessor: the last route asked for, or null. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
