// Stand-in for Tinker's com.tencent.tinker.lib.reporter.DefaultPatchReporter (see entry.ApplicationLike): keeps its context.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter implements PatchReporter {
    protected final Context context;

    public DefaultPatchReporter(Context context) {
        this.context = context;
    }
}
