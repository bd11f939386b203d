package com.fz.module.minivideo.album;

import com.fz.module.minivideo.data.entity.MiniVideoAlbumEntity;

/**
 * A mini-video album as the album screen shows and shares it.
 */
public class MiniVideoAlbum {

    private String id;
    private String title;
    private String description;
    private String cover;
    private String shareUrl;

    public static MiniVideoAlbum fromEntity(MiniVideoAlbumEntity entity) {
        MiniVideoAlbum album = new MiniVideoAlbum();
        album.id = entity.id;
        album.title = entity.album_title;
        album.description = entity.description;
        album.cover = entity.pic;
        album.shareUrl = entity.album_share_url;
        return album;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    /** The picture shown when the album is shared: its cover. */
    public String getImageUrl() {
        return cover;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
