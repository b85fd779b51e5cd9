package com.telnelor.wtowner.jobs;

import com.alibaba.fastjson.JSONObject;
import com.telnelor.wtowner.TestServer;

import stubserver.StubServer;

/** Users of WalletJobsTest and InvoiceJobsTest: certified, with money and a pay password. */
final class WalletUi {

    static final String PAY_PWD = "123456";

    private WalletUi() {
    }

    /**
     * A certified shipper (is_real 1) with the pay password 123456 and the given personal balance,
     * logged in. Server state set up before the login, so the app's cached user has it too.
     */
    static JSONObject user(String tel, String balance) {
        StubServer server = TestServer.get();
        JSONObject user = server.store().userByTel(tel);
        if (user == null) {
            user = server.store().createUser(tel);
        }
        user.put("is_real", "1");
        user.put("name", "张伟");
        user.put("balance", balance);
        user.put("pay_pwd", PAY_PWD);
        user.put("has_pay_pwd", 1);
        TestServer.login(tel);
        return user;
    }

}
