/*
 * Holds the image URL of a picture subject; nothing here sets it.
 */
package com.fz.module.customlearn.practice.subject.picture;

import com.fz.module.customlearn.practice.subject.BaseSubject;

public class PictureSubject extends BaseSubject {
    private String url;

    public String getUrl() {
        return url;
    }
}
