/*
 * Carries one int flag, is_collect, and has no logic.
 */
package com.fz.module.dub.originalVideo.bean;

import com.fz.module.dub.data.IKeep;

public class CheckCollectBean implements IKeep {
    public int is_collect;
}
