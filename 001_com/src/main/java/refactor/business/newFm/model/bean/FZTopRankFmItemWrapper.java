/*
 * Holds one group of ranked audio entries, returned as given by getAudioList, so a rank list can
 * show them as one exposable item.
 */
package refactor.business.newFm.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

/**
 * 排行榜里面的分组
 */

public class FZTopRankFmItemWrapper extends OnItemExposeListener.BaseExposeItem {
    private List<FZNewFmAudio.AudioBean> audioList;
    public FZTopRankFmItemWrapper(List<FZNewFmAudio.AudioBean> audioList, String title) {
        this.audioList = audioList;
    }

    public List<FZNewFmAudio.AudioBean> getAudioList() {
        return audioList;
    }

}
