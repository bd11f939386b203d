// Stand-in for Meituan Robust (com.meituan.robust): what PatchProxy.proxy answers to an instrumented method.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
