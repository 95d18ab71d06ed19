// Stand-in for the GDT ad SDK's ad size.
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    // Nothing is drawn, so the size is not kept.
    public ADSize(int width, int height) {
    }
}
