/*
 * Holds a video search result as a list of albums and a list of untyped items, each returned as
 * stored and possibly null.
 */
package com.fz.module.home.search.video;

import java.util.List;

public class SearchVideo {
    private List<SearchAlbum> albums;
    private List<Object> items;
    
    public List<SearchAlbum> getAlbums() {
        return albums;
    }
    
    public List<Object> getItems() {
        return items;
    }
}
