// Stand-in for the vivo ad SDK: serves no ad.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
