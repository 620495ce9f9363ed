/*
 * Stand-in for the GDT ad SDK (com.qq.e), so that GDTAdapter builds and runs here: no ad service is
 * reached. The size of a native ad view, as layout params (-1 fills the parent, -2 wraps).
 */
package com.qq.e.ads.nativ;

public class ADSize
{
    final int width;
    final int height;

    public ADSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
