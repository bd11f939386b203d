/*
 * Carries a single public string id and has no logic.
 */
package com.fz.module.dub.originalVideo.bean;

import com.fz.module.dub.data.IKeep;

public class CateAddBean implements IKeep {
    public String id;
}
