// Stand-in data for AMap's search services (POI search, input tips, geocoding, distances): those
// answer from AMap's servers, which can't be reached here, so the stand-ins answer from this small
// list of places. Landmarks, stations, parks and logistics parks are real places (a central one
// in every city the app's city list offers and the stub server's data uses); the repair,
// tyre, rescue and fuel outlets are representative names at plausible spots. Coordinates are
// GCJ-02 (AMap's system), approximate to about 1 km.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {
    /** AMap's success code. */
    public static final int CODE_OK = 1000;
    /** The stand-in's own failure code for "no place matches"; the app treats only 1000 as success. */
    public static final int CODE_NO_RESULT = 1901;
    /** Driving distance = straight (great-circle) distance × this factor. */
    public static final double DRIVING_FACTOR = 1.3;

    // name|type|address|province|city|district|adcode|lat|lng
    private static final String[] ROWS = {
            "武林广场|风景名胜;城市广场|体育场路与延安路交叉口|浙江省|杭州市|拱墅区|330105|30.2722|120.1636",
            "杭州大厦|购物服务;商场|武林广场1号|浙江省|杭州市|拱墅区|330105|30.2745|120.1626",
            "浙江展览馆|科教文化服务;展览馆|武林广场北侧|浙江省|杭州市|拱墅区|330105|30.2735|120.1640",
            "武林广场地下停车场|交通设施;停车场|武林广场地下|浙江省|杭州市|拱墅区|330105|30.2718|120.1641",
            "中国石化加油站(环城北路)|汽车服务;加油站|环城北路与中山北路交叉口|浙江省|杭州市|拱墅区|330105|30.2768|120.1668",
            "中策轮胎店(莫干山路)|汽车服务;轮胎店|莫干山路|浙江省|杭州市|拱墅区|330105|30.3000|120.1500",
            "杭州半山汽车修理厂|汽车维修;修理厂|半山路|浙江省|杭州市|拱墅区|330105|30.3520|120.1830",
            "杭州道路救援施救中心|汽车服务;施救中心|石桥路|浙江省|杭州市|上城区|330102|30.3150|120.1900",
            "杭州东站|交通设施;火车站|天城路1号|浙江省|杭州市|上城区|330102|30.2908|120.2126",
            "西湖风景名胜区(断桥残雪)|风景名胜;公园|北山街|浙江省|杭州市|西湖区|330106|30.2592|120.1503",
            "杭州传化公路港|公司企业;物流园|宁围街道|浙江省|杭州市|萧山区|330109|30.2370|120.2800",
            "天安门广场|风景名胜;城市广场|东长安街|北京市|北京市|东城区|110101|39.9032|116.3976",
            "北京南站|交通设施;火车站|永外大街车站路12号|北京市|北京市|丰台区|110106|39.8652|116.3786",
            "奥林匹克森林公园|风景名胜;公园|科荟路33号|北京市|北京市|朝阳区|110105|40.0175|116.3930",
            "中国石化加油站(东三环)|汽车服务;加油站|东三环中路|北京市|北京市|朝阳区|110105|39.9130|116.4610",
            "北京空港物流园|公司企业;物流园|天竺空港工业区|北京市|北京市|顺义区|110113|40.0820|116.5760",
            "北京顺义汽车修理厂|汽车维修;修理厂|府前街|北京市|北京市|顺义区|110113|40.1300|116.6540",
            "人民广场|风景名胜;城市广场|人民大道|上海市|上海市|黄浦区|310101|31.2303|121.4737",
            "上海虹桥站|交通设施;火车站|申贵路1500号|上海市|上海市|闵行区|310112|31.1947|121.3203",
            "世纪公园|风景名胜;公园|锦绣路1001号|上海市|上海市|浦东新区|310115|31.2159|121.5512",
            "外高桥保税物流园区|公司企业;物流园|港建路|上海市|上海市|浦东新区|310115|31.3560|121.6020",
            "上海宝山施救中心|汽车服务;施救中心|沪太路|上海市|上海市|宝山区|310113|31.4000|121.4000",
            "新街口|购物服务;商圈|中山路与汉中路交叉口|江苏省|南京市|秦淮区|320104|32.0418|118.7843",
            "南京南站|交通设施;火车站|玉兰路98号|江苏省|南京市|雨花台区|320114|31.9687|118.7977",
            "玄武湖公园|风景名胜;公园|玄武巷1号|江苏省|南京市|玄武区|320102|32.0740|118.7950",
            "南京龙潭物流园|公司企业;物流园|龙潭街道|江苏省|南京市|栖霞区|320113|32.1600|119.0300",
            "南京江宁轮胎店|汽车服务;轮胎店|双龙大道|江苏省|南京市|江宁区|320115|31.9540|118.8400",
            "广州塔|风景名胜;观光塔|阅江西路222号|广东省|广州市|海珠区|440105|23.1066|113.3245",
            "广州南站|交通设施;火车站|南站北路|广东省|广州市|番禺区|440113|22.9887|113.2693",
            "越秀公园|风景名胜;公园|解放北路988号|广东省|广州市|越秀区|440104|23.1396|113.2664",
            "广州林安物流园|公司企业;物流园|石井大道|广东省|广州市|白云区|440111|23.2070|113.2200",
            "中国石化加油站(广园快速路)|汽车服务;加油站|广园快速路|广东省|广州市|天河区|440106|23.1550|113.3500",
            "天府广场|风景名胜;城市广场|人民南路一段|四川省|成都市|青羊区|510105|30.6573|104.0658",
            "成都东站|交通设施;火车站|邛崃山路333号|四川省|成都市|成华区|510108|30.6292|104.1415",
            "人民公园|风景名胜;公园|少城路12号|四川省|成都市|青羊区|510105|30.6585|104.0557",
            "成都国际铁路港|公司企业;物流园|香岛大道|四川省|成都市|青白江区|510113|30.7820|104.2330",
            "成都双流汽车修理厂|汽车维修;修理厂|西航港大道|四川省|成都市|双流区|510116|30.5500|103.9500",
            "天一广场|风景名胜;城市广场|中山东路|浙江省|宁波市|海曙区|330203|29.8704|121.5553",
            "五马街|风景名胜;步行街|五马街|浙江省|温州市|鹿城区|330302|28.0163|120.6560",
            "嘉兴南湖|风景名胜;风景名胜|南湖路|浙江省|嘉兴市|南湖区|330402|30.7480|120.7630",
            "鲁迅故里|风景名胜;纪念馆|鲁迅中路|浙江省|绍兴市|越城区|330602|29.9960|120.5840",
            "八咏楼|风景名胜;古迹|八咏路|浙江省|金华市|婺城区|330702|29.0790|119.6500",
            "台州市民广场|风景名胜;城市广场|市府大道|浙江省|台州市|椒江区|331002|28.6560|121.4200",
            "飞英塔|风景名胜;古迹|塔下街|浙江省|湖州市|吴兴区|330502|30.8960|120.0880",
            "水亭门|风景名胜;古迹|水亭街|浙江省|衢州市|柯城区|330802|28.9600|118.8640",
            "观前街|购物服务;步行街|观前街|江苏省|苏州市|姑苏区|320508|31.3110|120.6250",
            "三阳广场|风景名胜;城市广场|中山路|江苏省|无锡市|梁溪区|320213|31.5780|120.3000",
            "天宁寺|风景名胜;寺庙|延陵东路|江苏省|常州市|天宁区|320402|31.7760|119.9710",
            "濠河|风景名胜;风景名胜|濠西路|江苏省|南通市|崇川区|320613|32.0010|120.8610",
            "天鹅湖|风景名胜;公园|东流路|安徽省|合肥市|蜀山区|340104|31.8190|117.2290",
            "八一广场|风景名胜;城市广场|八一大道|江西省|南昌市|东湖区|360102|28.6790|115.9090",
            "泉城广场|风景名胜;城市广场|泺源大街|山东省|济南市|历下区|370102|36.6620|117.0210",
            "中山路步行街|购物服务;步行街|中山路|福建省|厦门市|思明区|350203|24.4560|118.0810",
            "三坊七巷|风景名胜;古迹|南后街|福建省|福州市|鼓楼区|350102|26.0820|119.2940",
            "江汉路步行街|购物服务;步行街|江汉路|湖北省|武汉市|江汉区|420103|30.5810|114.2890",
            "二七广场|风景名胜;城市广场|二七路|河南省|郑州市|二七区|410103|34.7540|113.6650",
            "五一广场|风景名胜;城市广场|五一大道|湖南省|长沙市|芙蓉区|430102|28.1960|112.9770",
            "解放碑|风景名胜;城市广场|民族路|重庆市|重庆市|渝中区|500103|29.5570|106.5770",
            "深圳市民中心|风景名胜;城市广场|福中三路|广东省|深圳市|福田区|440304|22.5440|114.0580",
            "佛山祖庙|风景名胜;寺庙|祖庙路21号|广东省|佛山市|禅城区|440604|23.0330|113.1100",
            "越王楼|风景名胜;古迹|临园路|四川省|绵阳市|涪城区|510703|31.4750|104.7420",
            "德阳文庙|风景名胜;古迹|文庙街|四川省|德阳市|旌阳区|510603|31.1290|104.3960",
    };

    private StandInPlaces() {
    }

    /** A fresh copy of every place, in list order. */
    public static List<PoiItem> all() {
        List<PoiItem> list = new ArrayList<>();
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            PoiItem item = new PoiItem("standin" + f[6] + list.size(),
                    new LatLonPoint(Double.parseDouble(f[7]), Double.parseDouble(f[8])), f[0], f[2]);
            item.setTypeDes(f[1]);
            item.setProvinceName(f[3]);
            item.setCityName(f[4]);
            item.setAdName(f[5]);
            item.setAdCode(f[6]);
            list.add(item);
        }
        return list;
    }

    /** True when the keyword is empty or found in the name, address or type. */
    public static boolean matches(PoiItem p, String keyword) {
        return keyword == null || keyword.isEmpty() || p.getTitle().contains(keyword)
                || p.getSnippet().contains(keyword) || p.getTypeDes().contains(keyword);
    }

    /** True when city is empty or names the place's city (with or without 市) or its adcode. */
    public static boolean inCity(PoiItem p, String city) {
        if (city == null || city.isEmpty()) {
            return true;
        }
        String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return p.getCityName().startsWith(c) || p.getAdCode().equals(city);
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(a));
    }

    public static double distance(LatLonPoint a, LatLonPoint b) {
        return distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    /** Province + city + district, the city left out when it repeats the province (北京市). */
    public static String area(PoiItem p) {
        String prov = p.getProvinceName().equals(p.getCityName()) ? "" : p.getProvinceName();
        return prov + p.getCityName() + p.getAdName();
    }

    /** Answers go to listeners later, on the main thread, as AMap's asynchronous calls do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
