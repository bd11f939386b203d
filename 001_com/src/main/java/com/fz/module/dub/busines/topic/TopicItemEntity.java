/*
 * Data holder with six private string fields describing one topic item.
 */
package com.fz.module.dub.busines.topic;

import com.fz.module.dub.data.IKeep;

public class TopicItemEntity implements IKeep {

    private String id;
    private String title;
    private String url;
    private String image;
    private String jump_type;
    private String tag;
}
