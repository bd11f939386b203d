/*
 * List item model for a video: fromEntity copies a LearnVideoEntity and turns each of its word
 * entities into a Vocabulary. After construction only subtitleZh and the selected and practiced
 * flags change, each through its setter, while the other fields stay fixed and are read through
 * getters.
 */
package com.fz.module.customlearn.video;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.data.entity.LearnVideoEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class VideoData {
    private String id;
    private String video;
    private String pic;
    private String title;
    private String subtitleZh;
    private String subtitleEn;
    private List<Vocabulary> wordList;
    private boolean selected;
    private boolean practiced;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * subtitleZh stays null and practiced stays false until their setters are called.
     */
    public VideoData(String id, String video, String pic, String title, String subtitleEn, List<Vocabulary> wordList, boolean hasDownload, boolean selected, boolean fromHistory) {
        this.id = id;
        this.video = video;
        this.pic = pic;
        this.title = title;
        this.subtitleEn = subtitleEn;
        this.wordList = wordList;
        this.selected = selected;
    }

    public void setSubtitleZh(String subtitleZh) {
        this.subtitleZh = subtitleZh;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getSubtitleZh() {
        return subtitleZh;
    }

    public String getSubtitleEn() {
        return subtitleEn;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public List<Vocabulary> getWordList() {
        return wordList;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPracticed() {
        return practiced;
    }

    public void setPracticed(boolean practiced) {
        this.practiced = practiced;
    }

    public String getPic() {
        return pic;
    }

    /**
     * When FZUtils.isNotEmpty rejects word_list, the item gets an empty list rather than null, so
     * getWordList callers can iterate without a null check. All three boolean arguments are false,
     * so every new item starts unselected.
     */
    public static VideoData fromEntity(LearnVideoEntity videoEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoEntity}, null, changeQuickRedirect, true, 3831, new Class[]{LearnVideoEntity.class}, VideoData.class);
        if (proxyResult.isSupported) {
            return (VideoData) proxyResult.result;
        }
        List<Vocabulary> vocabularies = new ArrayList<>();
        if (FZUtils.isNotEmpty(videoEntity.word_list)) {
            for (LearnVideoEntity.WordEntity wordEntity : videoEntity.word_list) {
                vocabularies.add(Vocabulary.fromWordEntity(wordEntity));
            }
        }
        return new VideoData(videoEntity.id, videoEntity.video, videoEntity.pic, videoEntity.title, videoEntity.subtitle_en, vocabularies, false, false, false);
    }
}
