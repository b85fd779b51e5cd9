// Stand-in for Qiniu's FixedZone (Qiniu's storage servers can't be reached): the fixed region the
// app names; it decides nothing in the stand-in.
package com.qiniu.android.common;

public class FixedZone extends Zone {
    public static final FixedZone zone2 = new FixedZone("z2");

    private final String name;

    public FixedZone(String name) {
        this.name = name;
    }
}
