// Stand-in for Meituan Robust (com.meituan.robust), which no registry serves: the redirect a loaded patch installs
// in an instrumented class's static changeQuickRedirect field.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodId, Object[] args);

    Object accessDispatch(String methodId, Object[] args);
}
