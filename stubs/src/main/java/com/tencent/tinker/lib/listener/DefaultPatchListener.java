// Stand-in for Tinker's com.tencent.tinker.lib.listener.DefaultPatchListener (see entry.ApplicationLike): keeps its context.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener implements PatchListener {
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }
}
