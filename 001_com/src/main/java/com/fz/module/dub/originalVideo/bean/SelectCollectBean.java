/*
 * Carries one string collect_id and has no logic.
 */
package com.fz.module.dub.originalVideo.bean;

import com.fz.module.dub.data.IKeep;

public class SelectCollectBean implements IKeep {
    public String collect_id;
}
