/*
 * Declares one constant flag, isPatch, always set to true.
 */
package com.meituan.android.msc;

public class hydra_bb2f61a0_c767_48e6_9b1c_68e55c64f5f8 {
    public static final boolean isPatch = true;
}
