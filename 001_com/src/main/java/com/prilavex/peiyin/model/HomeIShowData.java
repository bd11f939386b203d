/*
 * Serializable card data for one home entry: an id, a cover image, an icon and a title.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class HomeIShowData implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String cover;
    public String icon;
    public String title;
}
