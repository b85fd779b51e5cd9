// Stand-in for Bugly's Beta (app upgrades come from Bugly's servers, which can't be reached):
// checkUpgrade finds no upgrade and, as both callers ask for no tips, shows nothing.
package com.tencent.bugly.beta;

public class Beta {
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
