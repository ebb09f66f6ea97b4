package com.vivo.unionsdk.open;

/** Stand-in for vivo's union SDK: hears a signed-in account. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);
}
