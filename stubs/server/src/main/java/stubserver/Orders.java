package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders every module shares (publishing, order lists, tenders, payments, track queries):
 * JSON objects with the fields of the app's OrderMsg / OrderDetailMsg, newest first.
 */
public class Orders {

    private final List<JSONObject> list = new ArrayList<>();

    /** Adds the order first in the list. The caller gives it its id and ord_num (Store.nextId()). */
    public JSONObject add(JSONObject order) {
        list.add(0, order);
        return order;
    }

    public List<JSONObject> all() {
        return list;
    }

    public JSONObject byId(String id) {
        for (JSONObject o : list) {
            if (id.equals(o.getString("id"))) {
                return o;
            }
        }
        return null;
    }

    public JSONObject byOrdNum(String ordNum) {
        for (JSONObject o : list) {
            if (ordNum.equals(o.getString("ord_num"))) {
                return o;
            }
        }
        return null;
    }
}
