/*
 * Category subtype that the audio and recorded course presenters build as pager tabs.
 */
package com.fz.module.learn.moreFmTv;

import com.fz.module.learn.common.bean.Category;

public class FmTvCategory extends Category {
    public FmTvCategory(String id, String name) {
        super(id, name);
    }
}
