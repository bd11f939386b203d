/*
 * Groups a list of audio entries under one title as a single exposable list item, with a selected
 * flag that defaults to false.
 */
package refactor.business.newFm.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

public class FZMultiFmWrapper extends OnItemExposeListener.BaseExposeItem {
    public List<FZNewFmAudio.AudioBean> audioList;
    public String title;
    public boolean selected;
    public FZMultiFmWrapper(List<FZNewFmAudio.AudioBean> audioList, String title){
        this.audioList = audioList;
        this.title = title;
    }
}
