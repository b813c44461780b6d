// Stand-in for the vivo union SDK: pay answers unpaid.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int result, OrderResultInfo orderResultInfo);
}
