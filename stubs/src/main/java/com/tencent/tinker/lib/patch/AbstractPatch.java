// Stand-in for Tinker's com.tencent.tinker.lib.patch.AbstractPatch (see entry.ApplicationLike): a patch step; none runs.
package com.tencent.tinker.lib.patch;

public abstract class AbstractPatch {
}
