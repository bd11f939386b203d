/*
 * Holds a thumbnail index paired with a float offset in public, mutable fields.
 */
package com.fz.ugc.edit;

public class ThumbnailBean {

    public int index;
    public float offset;

    public ThumbnailBean(int index, float offset) {
        this.index = index;
        this.offset = offset;
    }
}
