/*
 * Holds a person's id, uid, nickname, avatar and avatar frame as plain fields, with no behaviour.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class CourseDubPersonEntity implements IKeep {

    public String id;
    public String uid;
    public String nickname;
    public String avatar;
    public String avatar_frame;
}
