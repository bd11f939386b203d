/*
 * Splits a titled rank list into groups of five entries for display. buildItems reads the audio
 * list and refills the items field on each call.
 */
package refactor.business.newFm.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.ArrayList;
import java.util.List;

import refactor.common.utils.FZUtils;

public class FZTopRankFmWrapper extends OnItemExposeListener.BaseExposeItem {
    private String title;
    private List<FZNewFmAudio.AudioBean> audioList;
    private List<FZTopRankFmItemWrapper> items = new ArrayList<>();

    public FZTopRankFmWrapper(List<FZNewFmAudio.AudioBean> audioList, String title){
        this.audioList = audioList;
        this.title = title;
    }

    public List<FZTopRankFmItemWrapper> buildItems() {
        // The same items list is cleared and returned each time, so a list returned by an earlier
        // call changes on the next call.
        items.clear();

        if (FZUtils.isNotEmpty(getAudioList())) {
            // Example: 7 entries give one group, 0-4; 12 give two groups, 0-4 and 5-9, and 10-11
            // are left out; fewer than 5 give none.
            if (getAudioList().size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    getAudioList().get(i).isFirst = true;
                }
                FZTopRankFmItemWrapper item1 = new FZTopRankFmItemWrapper(getAudioList().subList(0, 5), getTitle());
                items.add(item1);
            }

            if (getAudioList().size() >= 10) {
                // The groups are subList views of audioList, so they track changes to it.
                FZTopRankFmItemWrapper item2 = new FZTopRankFmItemWrapper(getAudioList().subList(5, 10), getTitle());
                items.add(item2);
            }
        }

        return items;
    }

    public List<FZNewFmAudio.AudioBean> getAudioList() {
        return audioList;
    }

    public String getTitle() {
        return title;
    }
}
