/*
 * Holds shared status codes as constants: company certification state, company type, review state,
 * real/unreal flags and a driver-certification value. Several different meanings share the same
 * string. "3" is COMPANY_AUTHENTICATION_FAILURE, COMPANY_TYPE_IS_SPECIAL, cpApprovePass and
 * driverCertificationPass, so a value only means something when compared against the field it
 * belongs to.
 */
package com.telnelor.wtowner.app;

public class SunsState {
    public static final String COMPANY_CERTIFIED = "2";// 已认证
    public static final String COMPANY_IN_CHECK = "1";//  正在审核中
    public static final String COMPANY_AUTHENTICATION_FAILURE = "3";//  认证失败 / 审核失败
    public static final String COMPANY_TYPE_IS_SPECIAL = "3";

    public static final String COMPANY_NOT_AUTHENTICATION = "";// 未认证

    public static final String COMPANY_TYPE_NOT_SPECIAL = "1";

    public static final int TYPE_OWNER = 1; // 货主端
    public static final String cpUnCommit = "1";   //未提交审核
    public static final String cpUnderReview = "2";  //已提交审核
    public static final String cpApprovePass = "3"; //审核通过
    public static final String cpApproveFail = "4";  //审核不通过


    public static final String isReal = "1";
    public static final String unReal = "2";

    public static final String driverCertificationPass = "3";  //车主认证审核通过
}
