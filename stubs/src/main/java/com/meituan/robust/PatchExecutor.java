// Stand-in for Meituan Robust (com.meituan.robust): fetches and checks the app's patches on its own thread.
// Loading patch dex code is the real library's native work and is not rebuilt here: every patch is reported
// as not applied, so the instrumented methods keep running their own bodies.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate manipulate;
    private final RobustCallBack callBack;

    public PatchExecutor(Context context, PatchManipulate manipulate, RobustCallBack callBack) {
        this.context = context.getApplicationContext();
        this.manipulate = manipulate;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = manipulate.fetchPatchList(context);
            callBack.onPatchListFetched(true, false, patches);
            for (Patch patch : patches) {
                boolean fetched = manipulate.verifyPatch(context, patch) && manipulate.ensurePatchExist(patch);
                callBack.onPatchFetched(fetched, false, patch);
                callBack.onPatchApplied(false, patch);
            }
            callBack.logNotify("patches are not loaded by this stand-in", "PatchExecutor.run");
        } catch (Throwable t) {
            callBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }
}
