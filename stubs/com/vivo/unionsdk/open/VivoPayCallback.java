package com.vivo.unionsdk.open;

/** Stand-in for vivo's union SDK: hears the result code of a payment. */
public interface VivoPayCallback {
    void onVivoPayResult(int resultCode);
}
