// Stand-in for AMap's Inputtips: AMap's servers can't be reached, so the tips are the
// StandInPlaces whose name, address or type contain the keyword (none for an empty keyword),
// delivered later on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        if (query.keyword != null && !query.keyword.isEmpty()) {
            for (PoiItem p : StandInPlaces.all()) {
                if (StandInPlaces.matches(p, query.keyword) && (!query.cityLimit || StandInPlaces.inCity(p, query.city))) {
                    tips.add(new Tip(p.getTitle(), StandInPlaces.area(p), p.getLatLonPoint()));
                }
            }
        }
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, StandInPlaces.CODE_OK);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }
}
