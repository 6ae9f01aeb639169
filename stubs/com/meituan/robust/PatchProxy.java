// Stand-in for the hot-patch library: hands a call to the loaded patch when it covers the method.
package com.meituan.robust;

public class PatchProxy {
    /**
     * Ignores receiver, isStatic and types; Robust builds a class-and-method string instead.
     */
    public static boolean isSupport(Object[] args, Object receiver, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber, Class[] parameterTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodNumber, args);
    }

    public static Object accessDispatch(Object[] args, Object receiver, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber, Class[] parameterTypes, Class returnType) {
        return redirect.accessDispatch(methodNumber, args);
    }
}
