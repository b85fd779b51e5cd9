// Stand-in for Umeng's MobclickAgent: analytics goes to Umeng's servers, which can't be reached,
// so these calls do nothing and keep nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
