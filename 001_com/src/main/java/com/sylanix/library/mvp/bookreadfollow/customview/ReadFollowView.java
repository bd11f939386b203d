/*
 * Page view for read-along content: it inflates one of three layouts, shows a local image, and
 * lays out the section text as one tag per word. setText stores the section and builds the tags,
 * and when the section has a word list it creates a WordTagHighlighter. updateTime, setPlaying and
 * stopPlayback drive that highlighter, and each does nothing while no highlighter exists. release
 * drops the view references and clears the highlighter.
 */
package com.sylanix.library.mvp.bookreadfollow.customview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylanix.lib.imageloader.ImageLoader2;
import com.sylanix.library.R;
import com.sylanix.library.mvp.bookreadfollow.customview.tag.CustomTagGroup;
import com.sylanix.library.mvp.bookreadfollow.customview.tag.TagGroup;
import com.sylanix.library.mvp.bookreadfollow.customview.tag.WordTagHighlighter;
import com.sylanix.library.mvp.bookreadfollow.data.SectionInfo;
import com.sylanix.library.mvp.bookreadfollow.data.WordInfo;

import java.util.List;

public class ReadFollowView extends FrameLayout {
    //跟读内容
    private ImageView imageView = null;
    private CustomTagGroup tagGroup = null;
    private WordTagHighlighter tagController = null;
    private int layoutType;
    private boolean showOriginal;//是否显示原文
    private SectionInfo sectionInfo;

    public ReadFollowView(Context context, int readView) {
        super(context);
        this.layoutType = readView;
        bindViews(context);
    }

    private void bindViews(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        imageView = (ImageView) view.findViewById(R.id.iv_read_pic);
        tagGroup = (CustomTagGroup) view.findViewById(R.id.word_container);
    }

    private int getLayoutId() {
        int id;
        // Layout types 1 and 2 pick their own layouts; every other value, including 0, falls back
        // to the horizontal one.
        switch (layoutType) {
            case 1:
                id = R.layout.abc_reading_view_read_follow_page_ver;
                break;
            case 2:
                id = R.layout.abc_reading_view_read_follow_page_full;
                break;
            default:
                id = R.layout.abc_reading_view_read_follow_page_hor;
        }
        return id;
    }

    private void setupContent(String text) {
        if (tagGroup == null) {
            return;
        }

        tagGroup.removeAllViews();

        // Newlines become spaces so the single split below yields one tag per space-separated
        // token, in text order.
        if(text.contains("\n")) {
            text = text.replaceAll("\n", " ");
        }
        String[] textSplits = text.split(" ");
        for (String split : textSplits) {
            tagGroup.addTag(split);
        }

        // This reads the field, so sectionInfo must already be assigned; setText does that before
        // calling here. The highlighter is rebuilt for each new text and gets the same tag group
        // the words were just added to.
        List<WordInfo> words = sectionInfo.words;
        if (words != null) {
            tagController = new WordTagHighlighter(words, tagGroup);
        } else {
            tagController = null;
        }
    }

    public void release() {
        imageView = null;
        tagGroup = null;
        if (tagController != null) {
            tagController.clearIndex();
            tagController = null;
        }
    }

    //获得页面原文
    public String getContent() {
        return sectionInfo == null ? "" : sectionInfo.text;
    }

    //获得页面单词
    public String getWords() {
        // Returns the original text while showOriginal is true, which setText always sets,
        // otherwise translateText; both fall back to an empty string before any section is set.
        return showOriginal ? (sectionInfo == null ? "" : sectionInfo.text) : (sectionInfo == null ? "" : sectionInfo.translateText);
    }

    public void setImage(Uri path) {
        ImageLoader2.getInstance().loadLocalImage(path, R.mipmap.abc_reading_default_image, imageView);
    }

    public void setTagClickListener(TagGroup.OnTagClickListener clickListener){
        if(tagGroup != null){
            tagGroup.setOnTagClickListener(clickListener);
        }
    }

    public void setText(SectionInfo sectionInfo) {
        // A null section is ignored, so the previous tags and highlighter stay in place.
        if (sectionInfo == null) {
            return;
        }
        this.sectionInfo = sectionInfo;
        setupContent(sectionInfo.text);
        showOriginal = true;
    }

    //更新单词的时间位置
    public void updateTime(long curTime) {
        if (tagController != null) {
            tagController.highlightAt(curTime);
        }
    }

    public void stopPlayback() {
        if (tagController != null) {
            tagController.resetTags();
        }
    }

    public void setPlaying(boolean isPlaying) {
        if (tagController != null) {
            tagController.setHighlighted(isPlaying);
        }
    }
}
