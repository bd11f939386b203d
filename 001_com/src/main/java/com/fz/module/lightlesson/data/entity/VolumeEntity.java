/*
 * Volume identified by id, with a display name.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

public class VolumeEntity implements IKeep {
    public String id;
    public String name;
}
