/*
 * Builds every request the app sends to its backend through the REST service from RestCreator,
 * always on the relative path "", and returns each one as an Observable of the raw response
 * string. Most endpoint methods fill a WeakHashMap with ctr and mod route keys plus their own
 * fields, then pass it to rsaMap. rsaMap adds session_id, device and version, serializes the map
 * to JSON, Base64-encodes it and RSA-encrypts it in 245-character chunks into one rsa_para entry.
 * Only getResources and transportGoodsAgreement send their fields unencrypted. Every Observable is
 * composed with apiCompose, which checks connectivity, moves work between threads, turns non-zero
 * response codes into errors and shows a toast for each error. rsaMap reads the key and session id
 * from SPUtils when an endpoint method is called, so both must be stored before any encrypted
 * request is built.
 */
package com.telnelor.wtowner.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.lattercore.app.RsaType;
import com.basic.lattercore.net.RestCreator;
import com.basic.lattercore.util.Base64Utils;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Every member is static and there is no instance state. apiCompose is the only shared field, and
 * every endpoint method below reuses it.
 */
public class Api {

    /**
     * description:统一处理线程切换、网络检查和接口错误提示
     */
    private static ObservableTransformer<String, String> apiCompose = new ObservableTransformer<String, String>() {

        @Override
        public ObservableSource<String> apply(@io.reactivex.annotations.NonNull Observable<String> upstream) {
            // The operator order matters. subscribeOn moves the upstream HTTP call onto the io
            // scheduler, and observeOn switches all later signals to the Android main thread. As a
            // result, the JSON check in doOnNext and the toasts in doOnError both run on the UI
            // thread, where toasts can be shown.
            return upstream.subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // This runs when the chain is subscribed. Throwing here ends the chain
                            // with a NetWorkException sent to onError, which passes through
                            // observeOn to the toast handler below and then to the subscriber.
                            if (!NetworkUtils.isConnected()) {
                                throw new NetWorkException("网络异常");
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(final String s) throws Exception {
                            // Each response body is parsed with fastjson, and the string is passed
                            // on unchanged if no exception is thrown. A body that cannot be read
                            // as a JSON object ends in an exception, which is reported with the
                            // generic toast.
                            JSONObject jsonObject= JSON.parseObject(s);
                            // The code field is read as an Integer, which the switch unboxes. A
                            // response with no code field therefore throws NullPointerException
                            // and gets the generic toast. Only 0 counts as success.
                            switch (jsonObject.getInteger("code")){
                                case 0:
                                    break;
                                default:
                                    // For a non-zero code, the server text in error_info decides
                                    // the outcome. If error_info is missing, switching on the null
                                    // String throws NullPointerException, which also ends in the
                                    // generic toast.
                                    String  error_info= jsonObject.getString("error_info");
                                    switch (error_info){
                                        case "鉴权码失效":
                                        case "未登录":
                                            // Both session-loss messages post EventMessage(1)
                                            // through EventBusUtils before throwing. Whatever
                                            // listens for that event is told before the subscriber
                                            // receives the error. The post happens on the main
                                            // thread because this step comes after observeOn.
                                            EventBusUtils.post(new EventMessage(1));
                                            throw new ApiExcepiton("登录过期，重新登录");
                                        // An empty query result is not treated as an error. The
                                        // response, with its non-zero code, continues to onNext.
                                        // List callers therefore see this case as a normal
                                        // emission and have to read code themselves to tell it
                                        // apart from data.
                                        case "查询结果为空":
                                            break;
                                        default:
                                            // Any other server message becomes the ApiExcepiton
                                            // text, and the toast handler below shows it exactly
                                            // as written.
                                            throw new ApiExcepiton(error_info);
                                    }
                                    break;
                            }
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // This receives every error that gets this far: the network check, the
                            // code check, or a failure of the HTTP call itself, which falls to the
                            // generic message. It only shows a toast; the error still continues on
                            // to the subscriber's onError.
                            if (throwable != null) {
                                if (throwable instanceof NetWorkException) {
                                    SunsToastUtils.showCenterShortToast("网络异常，请检查您的网络");
                                } else if (throwable instanceof ApiExcepiton) {
                                    // ApiExcepiton messages are either the server's error_info or
                                    // the fixed re-login text, so they are shown without mapping.
                                    SunsToastUtils.showCenterShortToast(throwable.getMessage().toString());
                                } else {
                                    SunsToastUtils.showCenterShortToast("出了点问题，请稍后再试～");
                                }
                            }
                        }
                    });
        }
    };


    /**
     * 功能：截取字符串
     * @param str 字符串
     * @param curr 截取起始点
     * @param max 截取临界点
     */
    public static String substring(String str, int curr, int max) {
        // A start index past the end returns null instead of throwing, and a start exactly at the
        // end returns an empty string. Example with "abcdefg" (length 7): curr 8 gives null, curr
        // 5 with max 10 gives "fg", and curr 2 with max 4 gives "cd". A negative curr, a max below
        // curr, or a null str still throws from String.
        if (curr > str.length()) {
            return null;
        } else if (max > str.length()) {
            return str.substring(curr,str.length());
        } else {
            return str.substring(curr, max);
        }
    }
    // 按curr长度把字符串切成maxi段
    public static List<String> getStrList(String str, int curr, int maxi) {
        // This always returns exactly maxi entries, even past the end of str. Entries that start
        // beyond the end are null, and an entry starting exactly at the end is empty. Example:
        // "abcde" with curr 2 and maxi 4 gives ["ab", "cd", "e", null].
        List<String> str_list = new ArrayList<String>();
        for (int i = 0; i < maxi; i++) {
            int max = curr * (i + 1);
            String strs = substring(str, curr * i, max);
            str_list.add(strs);
        }
        return str_list;
    }
    public static List<String> getStrList(String str, int curr) {
        List<String> str_list = new ArrayList<String>();
        // The segment count is the ceiling of length / curr, so the last segment holds the
        // remainder and no entry is null or empty. Example: a 500-character string with curr 245
        // gives 500/245 = 2 with remainder 10, so there are 3 segments covering 0–245, 245–490 and
        // 490–500. An empty string gives an empty list, and curr 0 throws ArithmeticException.
        int maxi=str.length()/curr;
        maxi = str.length()%curr==0 ? (maxi ) : ((maxi)+1);
        for (int i = 0; i < maxi; i++) {
            int max = curr * (i + 1);
            String strs = substring(str, curr * i, max);
            str_list.add(strs);
        }
        return str_list;
    }

    /**
     * description:rsa加密数据
     */
    private static WeakHashMap<String, Object> rsaMap(Map<String, Object> paraMap) {
        // The returned map holds only rsa_para; every other field, including ctr and mod, travels
        // only inside the encrypted value. The puts below change the caller's paraMap in place, so
        // a map handed in by a caller comes back holding session_id, device and version. This runs
        // when an endpoint method is called, not when its Observable is subscribed. The session id
        // and key used are therefore the ones stored at call time.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        try {
            //paraMap里没有find_sl_list_api键时添加session_id
            if (!paraMap.containsKey("find_sl_list_api")) {
                // The session id is read from SPUtils under the name of RsaType.RSA_SESSIONID. It
                // replaces any session_id the caller already put in paraMap. The test looks only
                // at the keys of paraMap.
                paraMap.put("session_id", SPUtils.getInstance().getString(RsaType.RSA_SESSIONID.name()));
            }
            // These puts come after session_id and overwrite whatever the caller set under device
            // or version. Every encrypted request therefore carries android and 3.
            paraMap.put("device", "android");
            paraMap.put("version","3");

            // fastjson writes the whole map into one JSON string, including nested lists and maps
            // such as tids or truck_type2_ids. By fastjson's default, map entries whose value is
            // null are left out.
            String dataString = JSON.toJSONString(paraMap);
            // Base64后按245长度分段，逐段RSA加密，结果以";"拼接
            dataString=Base64Utils.encrypt(dataString.getBytes("UTF-8"));
            // Base64 output is ASCII, so each 245-character chunk is 245 bytes in UTF-8. That is
            // the most one PKCS#1 v1.5 block can carry with a 2048-bit (256-byte) key after its 11
            // bytes of padding. Example: JSON whose Base64 form is 600 characters becomes chunks
            // of 245, 245 and 110.
            List<String> dataList = getStrList(dataString,245);
            // The stored key is Base64 of an X.509 SubjectPublicKeyInfo, as X509EncodedKeySpec
            // below requires. The MIME decoder skips line breaks and other non-Base64 characters;
            // an IllegalArgumentException (bad padding) falls to the outer catch and makes the
            // method return null.
            byte[] keyBytes = java.util.Base64.getMimeDecoder().decode( SPUtils.getInstance().getString(RsaType.RSA_KEY.name()));
            // This collects each chunk's ciphertext as Base64 followed by ";", in chunk order.
            // Three chunks give "c1;c2;c3;", with a trailing separator.
            String mi_string = "";
            try {
                // A new KeyFactory and Cipher are built on every call, so no cipher state is
                // shared between requests or threads. PKCS#1 v1.5 encryption padding is random, so
                // the same parameters produce a different rsa_para value each time.
                KeyFactory keyF = KeyFactory.getInstance("RSA");
                RSAPublicKey key = (RSAPublicKey) keyF.generatePublic(new X509EncodedKeySpec(keyBytes));
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                for (int i = 0; i < dataList.size(); i++) {
                    // There is one doFinal per chunk. The same cipher can encrypt the next chunk
                    // because doFinal returns it to the state set by init.
                    byte[] crypt_bytes = cipher.doFinal(dataList.get(i).getBytes("UTF-8"));
                    mi_string += Base64Utils.encrypt(crypt_bytes)+";";
                }
            } catch (InvalidKeySpecException e) {
                // The crypto exceptions caught here abort the method and return null, like any
                // other failure, so no partial rsa_para is sent.
                e.printStackTrace();
                return null;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            } catch (BadPaddingException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                return null;
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                return null;
            }
            // This is stored only after every chunk has been encrypted, so the map never holds a
            // partial value. The key is a string literal, which stays strongly reachable, so the
            // WeakHashMap does not drop the entry. The same holds for the literal keys in every
            // method below.
            map.put("rsa_para", mi_string);
        } catch (Exception e) {
            // This catches everything else, returns null and prints nothing. Examples are an
            // UnsupportedEncodingException, an IllegalArgumentException from Base64 decoding, or a
            // NullPointerException from a null paraMap. Callers hand the result straight to get,
            // so a null return is what reaches the service call.
            return null;
        }
        return map;
    }

    /**
     * description:获得系统资源
     */
    public static Observable<String> getResources() {
        // This request skips rsaMap, so the map goes to the service unencrypted and gets no
        // session_id. device and version are therefore set here by hand.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("device", "android");
        map.put("ctr", "get_para");
        map.put("mod", "res");
        map.put("version","3");
        return RestCreator.getRxRestService().get("", map).compose(apiCompose);
    }

    /**
     * description:获取验证码
     */
    public static Observable<String> sendVerifyCode(String tel) {
        // This is encrypted through rsaMap like the calls after login. Whatever session id is
        // stored at the time is added, and the RSA key must already be in preferences.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("tel", tel);
        map.put("ctr", "app_send_ide");
        map.put("mod", "user");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:登陆
     */
    public static Observable<String> login(String tel, String ide) {
        // type and reg_by are ints and serialize as JSON numbers, while the other fields are
        // strings. The server receives all of them only inside rsa_para.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("tel",tel);
        map.put("ide",ide);
        map.put("user_device","android");
        map.put("ctr", "app_regisiter_login");
        map.put("mod","user");
        map.put("type",1);
        map.put("reg_by",3);
        map.put("source","android_shipper");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:自动登录
     */
    public static Observable<String> autoLogin(String authCode,int type) {
        // This sends a stored auth_code plus a caller-chosen type instead of tel and ide. The
        // parameters are encrypted when this method runs, so the Observable sends that snapshot
        // even if it is subscribed later.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("auth_code",authCode);
        map.put("type",type);
        map.put("ctr", "app_auto_login");
        map.put("mod","user");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取货物运输协议模板
     */
    public static Observable<String> transportGoodsAgreement(String file) {
        // This is the other request that bypasses rsaMap, besides getResources. file, ctr, mod and
        // version go out as plain fields, with no device or session_id added.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("file", file);
        map.put("ctr", "imgs");
        map.put("mod", "res");
        map.put("version","3");
        return RestCreator.getRxRestService().get("", map).compose(apiCompose);
    }

    /**
     * description:获取用户信息
     */
    public static Observable<String> getUserInfo() {
        // The route keys are the only fields. The user is identified by the session_id that rsaMap
        // adds.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "get_user_info");
        map.put("mod", "user");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:设置支付密码
     */
    public static Observable<String> setPayPassword(String oldPayPwd, String payPwd1,String payPwd2) {
        // Both new-password fields are sent exactly as given, and nothing here compares payPwd1
        // with payPwd2. All three values travel only inside rsa_para.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("old_pay_pwd",oldPayPwd);
        map.put("pay_pwd1",payPwd1);
        map.put("pay_pwd2",payPwd2);
        map.put("ctr", "app_user_set_pay_pwd");
        map.put("mod", "user");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取指定条件的货源数据
     */
    public static Observable<String> getOrderList(String state,int p) {
        // Pages are requested ten rows at a time. p is the caller's page number, sent as a JSON
        // number, and state is sent as a string. newOrderList builds the same request.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("state",state);
        map.put("p",p);
        map.put("num",10);
        map.put("ctr", "shipper_transport_ord_list_api");
        map.put("mod", "order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取用户常发货源数据
     */
    public static Observable<String> getUsuallySupplyGoodList(int p) {
        // This uses the same p and num paging as the other list calls, with ten rows per page.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("p",p);
        map.put("num",10);
        map.put("ctr", "transport_usually_list");
        map.put("mod", "order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:指派司机或车队
     */
    public static Observable<String> appointDriver(String oid,String transType,String transId) {
        // oid, transType and transId are passed through as strings without checks. The ctr value
        // alone selects the operation on the server side.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("trans_type",transType);
        map.put("trans_id",transId);
        map.put("ctr", "transport_ord_set_carrier");
        map.put("mod", "order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据手机号获取司机信息
     */
    public static Observable<String> getDriverInfo(String tel) {
        // type is the int 3 and serializes as a JSON number. driverOrCompanySearch sends its
        // caller's type string to the same ctr, so the value arrives there as "3".
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("tel",tel);
        map.put("type",3);
        map.put("ctr", "get_driver_info");
        map.put("mod", "order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:删除货源
     */
    public static Observable<String> deleteOrder(String ordNum) {
        // The order is identified by its ord_num string here, not by oid as in most order calls.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ord_num",ordNum);
        map.put("ctr", "transport_ord_real_do_del_api");
        map.put("mod", "order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据oid新增常发货源
     */
    public static Observable<String> addUsuallyOrder(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("ctr", "transport_usually_do_add_by_oid");
        map.put("mod", "order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据id删除常发货源
     */
    public static Observable<String> deleteUsuallyOrder(String id) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("id",id);
        map.put("ctr", "transport_usually_do_del");
        map.put("mod", "order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取发布货源预读数据
     */
    public static Observable<String> prereadData(String cityName) {
        // The four is_get flags are ints set to 1, so each serializes as a JSON number next to the
        // city_name string.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "transport_ord_add_view_api");
        map.put("mod", "order");
        map.put("city_name",cityName);
        map.put("is_get_truck_type",1);
        map.put("is_get_truck_size",1);
        map.put("is_get_cargo_type",1);
        map.put("is_get_load_mode",1);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取七牛云空间token
     */
    public static Observable<String> getNewQiniuToken(int type) {
        // This builds the same request as getQiniuToken: the same ctr and mod, and the caller's
        // int under type.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "get_qiniu_upl_token_api");
        map.put("mod","res");
        map.put("type",type);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主发布货源
     */
    public static Observable<String> submitOrder(WeakHashMap<String, Object> map) {
        // mod and ctr are added to the caller's map and overwrite any values under those keys, and
        // rsaMap adds more. The caller's map still holds all of these entries after the call.
        map.put("mod","order");
        map.put("ctr", "transport_ord_do_add_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取货主的全国找货信息
     */
    public static Observable<String> getNationwideOrderList(WeakHashMap<String, Object> map) {
        // The caller's page value is copied into p, but page is not removed, so both keys are
        // encrypted. If the map has no page entry, p is put as null, and fastjson then leaves it
        // out of the JSON.
        map.put("ctr", "transport_ord_list_api");
        map.put("mod","order");
        map.put("is_find_cargo",1);
        map.put("p",map.get("page"));
        map.put("num",10);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据id获取全国找货详情
     */
    public static Observable<String> getGrabOrderDetail(String id) {
        // This uses the same ctr as getOrderDetailById, with is_find_cargo fixed at the int 1
        // instead of taken from the caller.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "transport_ord_info_api");
        map.put("mod","order");
        map.put("is_find_cargo",1);
        map.put("id",id);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据发布货源货主id获取货主信息
     */
    public static Observable<String> getOwnerInfo(String shipperId) {
        // shipperId is sent under shipper_id as a string. No other fields are needed besides the
        // route keys.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "transport_ord_get_shipper_info");
        map.put("mod","order");
        map.put("shipper_id",shipperId);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取绑定的银行卡列表
     */
    public static Observable<String> bankCard() {
        // There are no fields besides the route keys; the card list belongs to the account behind
        // the session_id.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "get_binded_bankcard_list");
        map.put("mod","bankcard");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:添加新银行卡
     */
    public static Observable<String> addBankCard(String cardNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "bind_bankcard");
        map.put("mod","bankcard");
        map.put("card_num",cardNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:支付宝充值
     */
    public static Observable<String> appUserRechargeByAlipay(String much) {
        // much stays the caller's string and is not parsed or formatted here, so the server sees
        // it exactly as typed.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "app_user_recharge_by_alipay");
        map.put("mod","user");
        map.put("much",much);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description: 根据银行卡的ID，
     * 解绑银行卡
     */
    public static Observable<String> unBindCard(String id) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "del_binded_bankcard");
        map.put("mod","bankcard");
        map.put("id",id);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:提现
     */
    public static Observable<String> cashMoneyNew(String much,String cardNum,String payPwd,String balanceType) {
        // The amount, card number, pay password and balance type all travel only inside rsa_para,
        // as strings.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "app_user_out_cash");
        map.put("mod","user");
        map.put("much",much);
        map.put("card_num",cardNum);
        map.put("pay_pwd",payPwd);
        map.put("balance_type",balanceType);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:开通钱包获取钱包数据
     */
    public static Observable<String> openWalletGetDate() {
        // The route keys are the only fields, so the wallet data returned is tied to the
        // session_id that rsaMap adds.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "open_wallet_get_data");
        map.put("mod","user");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据资金流水类型获取流水记录
     */
    public static Observable<String> fundRecord(String balanceType,int page) {
        // Unlike most list calls, this one pages with the key page instead of p and sends no num.
        // aos is always an empty string.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "app_user_running_account_list");
        map.put("mod","user");
        map.put("aos","");
        map.put("balance_type",balanceType);
        map.put("page",page);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取base64的二维码
     */
    public static Observable<String> getBase64Img(String userType,String agentId) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "generate_code");
        map.put("mod","res");
        map.put("user_type",userType);
        map.put("agent_id",agentId);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:查看推荐给我的人
     */
    public static Observable<String> getRecommendedUser() {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "app_get_recommended_user");
        map.put("mod","user");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取线路数据
     */
    public static Observable<String> findSlList(WeakHashMap<String, Object> map) {
        map.put("mod","sl");
        map.put("ctr", "find_sl_list_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据司机ID查询司机详情
     */
    public static Observable<String> idToGetDriverInfo(String driverId) {
        // The driver is looked up by driver_id. getDriverInfo instead looks up by tel under a
        // different ctr.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "transport_ord_get_driver_info");
        map.put("driver_id",driverId);
        map.put("mod","order");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据Id获取货源详情
     */
    public static Observable<String> getOrderDetailById(String id,int isFindCargo) {
        // This looks a source up by id. getOrderDetailByOrdNum uses the same ctr keyed by ord_num,
        // and both take is_find_cargo as a caller int.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("id",id);
        map.put("is_find_cargo",isFindCargo);
        map.put("mod","order");
        map.put("ctr", "transport_ord_info_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据订单编号获取货源详情
     */
    public static Observable<String> getOrderDetailByOrdNum(String ordNum,int isFindCargo) {
        // ord_num replaces id as the lookup key. Every other field matches getOrderDetailById.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ord_num",ordNum);
        map.put("is_find_cargo",isFindCargo);
        map.put("mod","order");
        map.put("ctr", "transport_ord_info_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据订单编号获取订单记录
     */
    public static Observable<String> getOrderRecord(String ordNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ord_num",ordNum);
        map.put("mod","order");
        map.put("ctr", "get_transport_ord_record");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主申请订单停运
     */
    public static Observable<String> orderApplyStop(String oid,String reasonOfStop) {
        // reason_of_stop is sent as the caller's free text, so a long reason adds encrypted chunks
        // to rsa_para.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("reason_of_stop",reasonOfStop);
        map.put("ctr", "transport_ord_stop_deal_apply_by_shipper");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取订单在途图片
     */
    public static Observable<String> getTransportOnthewayImg(String oid) {
        // oid is the only field besides the route keys.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("ctr", "get_transport_ord_ontheway_img");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取在途跟踪的位置信息
     */
    public static Observable<String> getLocationList(String plateNum,String startTime,String endTime) {
        // This sends the same fields to the same ctr and mod as trackQueryForPaied. The plate
        // number and both times are strings passed through without parsing.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("plate_num",plateNum);
        map.put("start_time",startTime);
        map.put("end_time",endTime);
        map.put("mod","order");
        map.put("ctr", "get_ord_location_list");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取全部订单数据和根据各状态获取订单数据
     */
    public static Observable<String> newOrderList(int page,String state) {
        // This builds the same request as getOrderList, with the page and state arguments in the
        // opposite order.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "shipper_transport_ord_list_api");
        map.put("mod","order");
        map.put("p",page);
        map.put("num",10);
        map.put("state",state);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:上传货源在途图片
     */
    public static Observable<String> uploadOnWay(String oid,String imgKey,String mark) {
        // imgKey is sent under img_key next to a free-text mark, both as strings.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("img_key",imgKey);
        map.put("mark",mark);
        map.put("ctr", "transport_ord_upl_ontheway_img");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取订单评价选择内容
     */
    public static Observable<String> getCommentChooseContent() {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","evaluate");
        map.put("ctr", "get_evaluate_str_list");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:提交订单评论
     */
    public static Observable<String> commentOrder(String oid, int grade, String strs) {
        // grade is an int and serializes as a JSON number. strs and oid stay strings.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("grade",grade);
        map.put("strs",strs);
        map.put("mod","order");
        map.put("ctr", "transport_ord_publish_eva");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:司机撤销停运
     */
    public static Observable<String> driverRevokeStop(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("ctr", "driver_revoke_apply_of_ord_stop");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:司机同意停运
     */
    public static Observable<String> driverAgreeStop(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("ctr", "driver_agree_stop_transport_deal");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:司机申请出发
     */
    public static Observable<String> driverApplyStart(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("ctr", "transport_ord_driver_apply_start");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:司机申请到达
     */
    public static Observable<String> driverApplyArrived(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("ctr", "transport_ord_driver_apply_arrived");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取待司机确认数据
     */
    public static Observable<String> getDriverConfirm(int p,String confirmState) {
        // state is fixed to the string "2", and only p and confirm_state come from the caller. The
        // paging is ten rows per page as in the other order lists.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "shipper_transport_ord_list_api");
        map.put("mod","order");
        map.put("p",p);
        map.put("num",10);
        map.put("state","2");
        map.put("confirm_state",confirmState);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:司机同意承运
     */
    public static Observable<String> driverAccept(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("ctr", "transport_ord_driver_do_confirm");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:司机拒绝承运
     */
    public static Observable<String> driverRefuse(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("oid",oid);
        map.put("mod","order");
        map.put("ctr", "transport_ord_unset_carrier");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:新增收藏
     */
    public static Observable<String> browsedDoAdd(String slNum) {
        // The line is identified by sl_num. setBrowsedToTeld and findSlInfo send the same single
        // field under other ctr values.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "browsed_do_add_api");
        map.put("sl_num",slNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:设置线路联系人电话为已查看
     */
    public static Observable<String> setBrowsedToTeld(String slNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "set_browsed_to_teld");
        map.put("sl_num",slNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:查询线路详细信息
     */
    public static Observable<String> findSlInfo(String slNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "find_sl_info_api");
        map.put("sl_num",slNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:查询联系人
     */
    public static Observable<String> getTponList(WeakHashMap<String, Object> map) {
        // is_get_link_man is the string "1" here, unlike the int flags in prereadData. The
        // caller's map is changed in place.
        map.put("mod","sl");
        map.put("ctr", "get_tpon_list_api");
        map.put("is_get_link_man","1");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:删除联系人
     */
    public static Observable<String> deleteBranch(String tponNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "tpon_do_del_api");
        map.put("tpon_num",tponNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:（分支）新增联系人
     */
    public static Observable<String> updateBranchAddLinkMan(WeakHashMap<String, Object> map) {
        // This takes a caller-built map like updateBLinkManInfo and AddBranchAndLinkMan; only the
        // ctr value differs among the three.
        map.put("mod","sl");
        map.put("ctr", "link_man_do_add_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:修改联系人数据
     */
    public static Observable<String> updateBLinkManInfo(WeakHashMap<String, Object> map) {
        map.put("mod","sl");
        map.put("ctr", "link_man_do_edit_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:新增分支和新增联系人
     */
    public static Observable<String> AddBranchAndLinkMan(WeakHashMap<String, Object> map) {
        map.put("mod","sl");
        map.put("ctr", "tpon_do_add_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取线路列表
     */
    public static Observable<String> getMyLine(int page) {
        // This pages with p and num, ten rows per page.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "sl_list_of_self_api");
        map.put("mod","sl");
        map.put("p",page);
        map.put("num",10);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:线路信息刷新
     */
    public static Observable<String> refreshLine(String slNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "sl_do_refresh_api");
        map.put("mod","sl");
        map.put("sl_num",slNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:编辑线路
     */
    public static Observable<String> editSL(WeakHashMap<String, Object> map) {
        // The caller's map is changed in place with mod and ctr. addSL sends the same shape of map
        // with its own ctr.
        map.put("mod","sl");
        map.put("ctr", "sl_do_edit_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取线路标识
     */
    public static Observable<String> getMark() {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "get_sl_marks_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:新增线路
     */
    public static Observable<String> addSL(WeakHashMap<String, Object> map) {
        map.put("mod","sl");
        map.put("ctr", "sl_do_add_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:分支修改
     */
    public static Observable<String> updateBranch(WeakHashMap<String, Object> map) {
        map.put("mod","sl");
        map.put("ctr", "tpon_do_edit_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:订单发车
     */
    public static Observable<String> startOrder(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "transport_ord_do_start");
        map.put("oid",oid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:订单到达
     */
    public static Observable<String> arrivedOrder(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "transport_ord_do_arrived");
        map.put("oid",oid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取支付运费数据
     */
    public static Observable<String> getFreightInfo(String oid) {
        // The freight data is requested by oid, with mod set to member.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","member");
        map.put("ctr", "transport_ord_get_freight_info");
        map.put("oid",oid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:余额支付订单运费
     */
    public static Observable<String> payOrderByBalance(String oid, String isUseCoupon,String payPwd,String payeeId) {
        // is_use_coupon is passed through as the caller's string. The pay password and payee_id
        // travel only encrypted.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "transport_ord_pay_freight_by_balance");
        map.put("oid",oid);
        map.put("is_use_coupon",isUseCoupon);
        map.put("pay_pwd",payPwd);
        map.put("payee_id",payeeId);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主撤销停运
     */
    public static Observable<String> shipperRevokeStop(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "shipper_revoke_apply_of_ord_stop");
        map.put("oid",oid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主同意停运
     */
    public static Observable<String> shipperAgreeStop(String oid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "shipper_agree_stop_transport_deal");
        map.put("oid",oid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:删除线路
     */
    public static Observable<String> deleteLine(String slNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "sl_do_del_api");
        map.put("mod","sl");
        map.put("sl_num",slNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }


    /**
     * description:查询我发布的线路信息
     */
    public static Observable<String> getSlDetail(String slNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "sl_info_of_self_api");
        map.put("sl_num",slNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主编辑公司信息
     */
    public static Observable<String> shipperCompanyInfo(WeakHashMap<String, Object> map) {
        map.put("mod","user");
        map.put("ctr", "shipper_set_company_info");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取会员列表
     */
    public static Observable<String> getMemberList() {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","member");
        map.put("ctr", "get_member_list");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:轨迹查询支付
     */
    public static Observable<String> payForTrackQuery(String startTime, String endTime, String plateNum,String payPwd) {
        // mod is server here. trackQueryForPaied sends the same times and plate number to
        // get_ord_location_list, and trackQueryFailReturnMoney sends an ord_num instead.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","server");
        map.put("ctr", "truck_locus_check_do_pay");
        map.put("start_time",startTime);
        map.put("end_time",endTime);
        map.put("plate_num",plateNum);
        map.put("pay_pwd",payPwd);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:轨迹查询
     */
    public static Observable<String> trackQueryForPaied(String startTime, String endTime, String plateNum) {
        // This sends the same fields to the same ctr as getLocationList.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "get_ord_location_list");
        map.put("start_time",startTime);
        map.put("end_time",endTime);
        map.put("plate_num",plateNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:轨迹查询失败退款
     */
    public static Observable<String> trackQueryFailReturnMoney(String ordNum) {
        // The refund request carries only ord_num besides the route keys.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "truck_locus_check_do_return_money");
        map.put("ord_num",ordNum);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主申请开票获取待开票运单列表
     */
    public static Observable<String> applyForInvoice(int p) {
        // This reuses the shipper order-list ctr with three fixed string filters: state "3",
        // is_invoiced "2" and is_payed_freight "1". Only p varies, and num is fixed at 10.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "shipper_transport_ord_list_api");
        map.put("state","3");
        map.put("is_invoiced","2");
        map.put("is_payed_freight","1");
        map.put("p",p);
        map.put("num",10);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取开票历史记录
     */
    public static Observable<String> getInvoiceHistory(int p) {
        // This pages with p but sends no num, unlike the order list calls.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","invoice");
        map.put("ctr", "invoice_applied_list");
        map.put("p",p);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:余额购买会员
     */
    public static Observable<String> buyMember(String mid,String payPwd) {
        // mid and the pay password are sent as strings inside rsa_para.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","member");
        map.put("ctr", "buy_member");
        map.put("pay_pwd",payPwd);
        map.put("mid",mid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取列表形式的附近车辆
     */
    public static Observable<String> nearbyCar(String lat,String lng) {
        // lat and lng stay the caller's strings and are not parsed or range-checked here.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","res");
        map.put("ctr","get_truck_nearby");
        map.put("lat",lat);
        map.put("lng",lng);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:用户实名,公司实名
     */
    public static Observable<String> verifyIdCard(WeakHashMap<String,Object> paraMap) {
        // ctr and mod are written into the caller's paraMap. The same call serves both person and
        // company checks, depending on the fields the caller filled in.
        paraMap.put("ctr","is_real_do_check");
        paraMap.put("mod","user");
        return RestCreator.getRxRestService().get("", rsaMap(paraMap)).compose(apiCompose);
    }

    /**
     * description:获取七牛云空间的TOKEN
     */
    public static Observable<String> getQiniuToken(int tokenType) {
        // This builds the same request as getNewQiniuToken.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "get_qiniu_upl_token_api");
        map.put("mod","res");
        map.put("type",tokenType);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:附近车辆司机信息
     */
    public static Observable<String> nearbyCarDriverInfo(String vid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "get_truck_owner_info");
        map.put("mod","res");
        map.put("vid",vid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货源刷新
     */
    public static Observable<String> refreshToTop(String id) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "transport_ord_do_renew");
        map.put("mod","order");
        map.put("id",id);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据线路号获取公司信息
     */
    public static Observable<String> getCompanyInfo(WeakHashMap<String,Object> paraMap) {
        // ctr and mod are written into the caller's paraMap, which still holds them after the
        // call.
        paraMap.put("mod","sl");
        paraMap.put("ctr", "get_sl_company_info");
        return RestCreator.getRxRestService().get("", rsaMap(paraMap)).compose(apiCompose);
    }

    /**
     * description:系统内置信息列表
     */
    public static Observable<String> getSlNoticeList() {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "get_sl_notice_list");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:反馈建议新增
     */
    public static Observable<String> feedBackText(String text) {
        // text travels only inside the encrypted blob. Each further 245 Base64 characters of JSON
        // adds another RSA block and another ";"-ended piece to rsa_para.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","sl");
        map.put("ctr", "sl_feedback_do_add");
        map.put("text",text);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取用户上次填写的公司信息
     */
    public static Observable<String> getPreviousCompanyInfo() {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","user");
        map.put("ctr", "get_company_info");
        map.put("type",2);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取开票服务费
     */
    public static Observable<String> getServiceCharge(String money) {
        // money stays the caller's string and is not parsed here.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","invoice");
        map.put("ctr", "get_service_charge");
        map.put("money",money);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主申请开票
     */
    public static Observable<String> applyInvoice(String oids, String payPwd) {
        // oids is passed as a single string exactly as the caller built it, next to the pay
        // password.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","invoice");
        map.put("ctr", "invoice_apply");
        map.put("oids",oids);
        map.put("pay_pwd",payPwd);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:发布竞价
     */
    public static Observable<String> publishAuctionProject(WeakHashMap<String,Object> map) {
        // Like the other map-taking methods, this changes the caller's map in place before
        // encrypting it.
        map.put("mod","tender");
        map.put("ctr", "creat_tender_by_shipper_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:司机或者车队查询
     */
    public static Observable<String> driverOrCompanySearch(String tel, String type) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        // A type of "3" selects get_driver_info, and any other value, null included, selects
        // get_carrier_info. Calling equals on the literal avoids a NullPointerException when type
        // is null. The type string itself is sent as well.
        if ("3".equals(type)){
            map.put("ctr", "get_driver_info");
        }else {
            map.put("ctr", "get_carrier_info");
        }

        map.put("tel",tel);
        map.put("type",type);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:货主创建群组
     */
    public static Observable<String> createGroup(List<WeakHashMap<Object, String>> tids, String name) {
        // tids is a list of maps, which fastjson writes as a JSON array of objects inside
        // rsa_para. name is a plain string.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","user");
        map.put("ctr", "transport_group_creat_api");
        map.put("tids",tids);
        map.put("name",name);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取群列表
     */
    public static Observable<String> getGroupList(int page) {
        // This pages with p and num, ten groups per page.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","user");
        map.put("ctr", "get_transport_group_list_api");
        map.put("p",page);
        map.put("num",10);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取竞价项目列表
     */
    public static Observable<String> getTenderListByShipper(int page,String state) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","tender");
        map.put("ctr", "get_tender_list_by_shipper_api");
        map.put("p",page);
        map.put("num",10);
        map.put("state",state);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据gid获取群成员列表
     */
    public static Observable<String> getGroupMemberList(String gid) {
        // The group is identified by gid, and the member list belongs to that group.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","user");
        map.put("ctr", "get_transport_group_member_list_api");
        map.put("gid",gid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据tid获取竞价项目投标人列表
     */
    public static Observable<String> getTenderPersonList(String tid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","tender");
        map.put("ctr", "get_tender_sub_list_api");
        map.put("tid",tid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:设置中标承运人
     */
    public static Observable<String> chooseBidderPerson(String tid, String sid) {
        // tid names the bidding project and sid the chosen bidder; both are strings.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","tender");
        map.put("ctr", "shipper_set_carrier");
        map.put("tid",tid);
        map.put("sid",sid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:删除群
     */
    public static Observable<String> deleteGroup(String gid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","user");
        map.put("ctr", "transport_group_del_api");
        map.put("gid",gid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:删除竞价项目
     */
    public static Observable<String> deleteTenderByShipper(String tid) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","tender");
        map.put("ctr", "del_tender_by_shipper_api");
        map.put("tid",tid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:编辑群组
     */
    public static Observable<String> editGroupMember(String id, List<WeakHashMap<Object, String>> tids, String name) {
        // This sends the same tids and name fields as createGroup, plus the group id.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","user");
        map.put("ctr", "transport_group_edit_api");
        map.put("id",id);
        map.put("tids",tids);
        map.put("name",name);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:编辑竞价项目
     */
    public static Observable<String> editTenderByShipper(WeakHashMap<String,Object> map) {
        map.put("mod","tender");
        map.put("ctr", "edit_tender_by_shipper_api");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取找车的推荐运费
     */
    public static Observable<String> recommedFreight(String truckTypeId,List<String> truckType2Ids,
                                                     String distance,String isNeedReturn,String isNeedInvoice,
                                                     String cityName,List<String> otherParaIds) {
        // The two list arguments serialize as JSON arrays. distance and the yes/no flags stay
        // strings as passed.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "get_freight_guide_of_find_truck");
        //车辆规格
        map.put("truck_type2_ids",truckType2Ids);
        //是否需要回程车
        map.put("is_need_return",isNeedReturn);
        //是否需要发票
        map.put("is_need_invoice",isNeedInvoice);
        // city_name 城市
        map.put("city_name",cityName);
        //其他要求
        map.put("other_para_ids",otherParaIds);
        //计划公里数
        map.put("distance",distance);
        //车辆类型
        map.put("truck_type_id",truckTypeId);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取物流的运费
     */
    public static Observable<String> getReFreight(String distance,String cargoWeight,String cargoVolume,
                                                  String isNeedInvoice,String startCity,String arrivedCity) {
        // Every argument is a string and is passed through unchanged. Only ctr distinguishes this
        // from recommedFreight.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("mod","order");
        map.put("ctr", "get_freight_guide_of_logistics");
        map.put("distance",distance);
        map.put("cargo_weight",cargoWeight);
        map.put("cargo_volume",cargoVolume);
        map.put("is_need_invoice",isNeedInvoice);
        map.put("start_city",startCity);
        map.put("arrived_city",arrivedCity);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:重置支付密码，验证码发送（没有参数）
     */
    public static Observable<String> sendResetCode() {
        // There are no fields besides the route keys. The account is taken from the session_id
        // that rsaMap adds.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "send_ide_for_reset_paypwd");
        map.put("mod","user");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:根据验证码重置支付密码
     */
    public static Observable<String> resetPaypwd(String ide, String payPwd) {
        // The code from sendResetCode goes under ide, and the new password under pay_pwd, both
        // encrypted.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "reset_paypwd_by_end_ide");
        map.put("mod","user");
        map.put("ide",ide);
        map.put("pay_pwd",payPwd);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:获取广告内容
     */
    public static Observable<String> getAds() {
        // This goes through rsaMap like the other calls, so the stored RSA key is needed even to
        // fetch ads.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "get_ads");
        map.put("mod","res");
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:支付宝支付运费
     */
    public static Observable<String> transportOrdPayFreightByAlipay(String oid) {
        // Only oid is sent. The caller gets back whatever the server returns for this ctr as the
        // raw string.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "transport_ord_pay_freight_by_alipay");
        map.put("mod","order");
        map.put("oid",oid);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:微信充值
     */
    public static Observable<String> wechatPayFreight(String much,String loginCode) {
        // client_type "2" and user_type "1" are fixed strings. loginCode keeps its camel-case key,
        // unlike the snake_case keys used elsewhere.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "app_user_recharge_by_wxpay");
        map.put("mod","user");
        map.put("much",much);
        map.put("client_type","2");
        map.put("user_type","1");
        map.put("loginCode",loginCode);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

    /**
     * description:微信支付运费
     */
    public static Observable<String> weixinZhifuyunfei(String oid,String loginCode) {
        // This sends the same client_type and loginCode fields as wechatPayFreight, but pays one
        // order's freight by oid instead of an amount.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("ctr", "transport_ord_pay_freight_by_wxpay");
        map.put("mod","order");
        map.put("client_type","2");
        map.put("oid",oid);
        map.put("loginCode",loginCode);
        return RestCreator.getRxRestService().get("", rsaMap(map)).compose(apiCompose);
    }

}
