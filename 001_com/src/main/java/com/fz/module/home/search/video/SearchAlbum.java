/*
 * Holds one album from a video search: ids, texts, the cover url, counts and integer flags. The
 * boolean getters turn those flags into yes or no answers for AlbumResultVH. The class has no
 * setters, so values can only be read back.
 */
package com.fz.module.home.search.video;

public class SearchAlbum {
    private int courseCount;
    private int count;
    private String albumId;
    private String subtitle;
    private String title;
    private String coverUrl;
    private int paidFlag;
    private int vipFlag;
    private int strategyFlag;
    private int hideCount;
    
    public String getAlbumId() {
        return albumId;
    }
    
    public int getCount() {
        return count;
    }
    
    public int getCourseCount() {
        return courseCount;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public String getCoverUrl() {
        return coverUrl;
    }
    
    /**
     * Only the value 1 counts as set. Any other value, such as 0 or 2, reads as false; the same
     * rule holds for the VIP, strategy and hidden-count flags.
     */
    public boolean isPaid() {
        return paidFlag == 1;
    }
    
    public boolean isVip() {
        return vipFlag == 1;
    }

    /**
     * Returns true for every album, whatever its fields hold.
     */
    public boolean isPurchasable() {
        return true;
    }

    public boolean isTagStrategy() {
        return strategyFlag == 1;
    }
    
    public boolean isCountHidden() {
        return hideCount == 1;
    }
}
