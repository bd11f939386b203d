/*
 * Describes one home-screen category by id, icon, title and album class id, with its list of
 * AlbumOrCourse entries, and fixes its serialization version.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;
import java.util.List;

public class HomeCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String icon;
    public String title;
    public int album_class_id;
    public List<AlbumOrCourse> categories;
}
