// Stand-in for Tinker's com.tencent.tinker.lib.reporter.PatchReporter (see entry.ApplicationLike): nothing is reported,
// no patch is patched here.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
