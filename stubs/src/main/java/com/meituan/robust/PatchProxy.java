// Stand-in for Meituan Robust (com.meituan.robust): the entry that every instrumented method calls first.
// While no patch has installed a ChangeQuickRedirect, it reports "not supported" and the method runs its own body.
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramTypes, Class returnType) {
        // The id here is just the method number, and current, isStatic and the types go unused;
        // Robust builds the id from the calling class and method and passes the receiver with the
        // arguments.
        return redirect != null && redirect.isSupport(String.valueOf(methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(String.valueOf(methodNumber), args);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                          int methodNumber, Class[] paramTypes, Class returnType) {
        accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
    }
}
