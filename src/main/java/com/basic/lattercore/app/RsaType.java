package com.basic.lattercore.app;

/**
 * SPUtils keys of the session id and the server's RSA public key (used via name()).
 */
public enum RsaType {
    RSA_SESSIONID,
    RSA_KEY
}
