// Stand-in for Tinker's com.tencent.tinker.lib.patch.UpgradePatch (see entry.ApplicationLike): never applied here.
package com.tencent.tinker.lib.patch;

public class UpgradePatch extends AbstractPatch {
}
