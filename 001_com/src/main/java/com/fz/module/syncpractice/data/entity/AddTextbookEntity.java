package com.fz.module.syncpractice.data.entity;

import com.fz.module.syncpractice.data.IKeep;

/**
 * A textbook of one publisher and grade; id is its album id.
 */
public class AddTextbookEntity implements IKeep {
    public String id;
    public String book_id;
    public String pic;
    public String album_title;
    public int is_sync_practice;
    public int is_my_album;

    public boolean isHaveSyncPractice() {
        return is_sync_practice == 1;
    }

    public boolean isMyAlbum() {
        return is_my_album == 1;
    }
}
