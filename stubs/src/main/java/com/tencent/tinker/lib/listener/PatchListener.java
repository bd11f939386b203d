// Stand-in for Tinker's com.tencent.tinker.lib.listener.PatchListener (see entry.ApplicationLike): no patch is received.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
}
