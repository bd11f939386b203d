/*
 * Holds the collect_id returned when a video is collected.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;

public class CollectResultEntity implements IKeep {

    public String collect_id;
}
