package com.vivo.unionsdk.open;

/** Stand-in for vivo's union SDK: what one payment hands the SDK, a plain value class. */
public class VivoPayInfo {
    public String appId;
    public String cpOrderNumber;
    public String productName;
    public String productDesc;
    public String orderAmount;
    public String extUid;
    public String vivoSignature;
}
