// Stand-in for the vivo union SDK: pay answers unpaid.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
}
