package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

/**
 * Share content for a report, using the same keys as the other share fields.
 */
public class ShareEntity implements IKeep {
    public String share_pic;
    public String share_cn;
    public String share_en;
}
