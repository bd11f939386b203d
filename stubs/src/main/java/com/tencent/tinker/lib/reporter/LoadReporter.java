// Stand-in for Tinker's com.tencent.tinker.lib.reporter.LoadReporter (see entry.ApplicationLike): nothing is reported,
// no patch is loaded here.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
