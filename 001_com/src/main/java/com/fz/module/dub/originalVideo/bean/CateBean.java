/*
 * Plain data holder for a category, with public fields for name, description, counts, flags and a
 * creation time.
 */
package com.fz.module.dub.originalVideo.bean;

import com.fz.module.dub.data.IKeep;

public class CateBean implements IKeep {

    public long create_time;
    public String description;
    public String id;
    public int is_default;
    public int is_open;
    public int is_selected;
    public String name;
    public int num;
    public int collect_id;
}
