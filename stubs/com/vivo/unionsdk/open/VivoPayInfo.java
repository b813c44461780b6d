// Stand-in for the vivo union SDK: pay answers unpaid.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    public VivoPayInfo(String productName, String productDesc, String orderAmount, String vivoSignature,
                       String appId, String transNo, String uid, String notifyUrl, String cpOrderNumber,
                       String extInfo, String openId) {
    }
}
