/*
 * Holder for one recording result, filled once through the constructor with a time string, a retry
 * flag and an audio key; the fields stay public and can be changed later.
 */
package refactor.business.main.soundRectifying.model.bean;

import refactor.common.base.FZBean;

public class FZSoundRecRightBean implements FZBean {
    public String time;
    public boolean isNeedReTry;
    public String audio_key;

    public FZSoundRecRightBean(String time, boolean isNeedReTry, String audio_key) {
        this.time = time;
        this.isNeedReTry = isNeedReTry;
        this.audio_key = audio_key;
    }
}
