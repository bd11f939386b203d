package com.fz.lib.media.video;

/**
 * One source of a video: its URL, size text and definition; key and name identify the definition.
 */
public class FZVideoData {
    public String url;
    public String size;
    public FZVideoDefinition definition;
    public String key;
    public String name;

    public FZVideoData(String url, String size) {
        this(url, size, FZVideoDefinition.STANDARD);
    }

    public FZVideoData(String url, String size, FZVideoDefinition definition) {
        this.url = url;
        this.size = size;
        this.definition = definition;
        this.key = definition.name();
        this.name = definition.name();
    }
}
