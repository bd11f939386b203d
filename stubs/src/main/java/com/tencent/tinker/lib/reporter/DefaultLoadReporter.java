// Stand-in for Tinker's com.tencent.tinker.lib.reporter.DefaultLoadReporter (see entry.ApplicationLike): keeps its context.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultLoadReporter implements LoadReporter {
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }
}
