// Stand-in for the hot-patch library: what a loaded patch implements.
package com.meituan.robust;

/**
 * Robust's own interface names the method by a String, not an int.
 */
public interface ChangeQuickRedirect {
    /** Whether the patch covers the method with this number. */
    boolean isSupport(int methodNumber, Object[] args);

    /** Runs the patched method in place of the original and returns its result. */
    Object accessDispatch(int methodNumber, Object[] args);
}
