/*
 * Flattens one audio entry into a standalone exposable list item with an integer play count.
 * mapper copies an AudioBean into it, and isNeedBuy decides payment from the copied price in the
 * same way as AudioBean does.
 */
package refactor.business.newFm.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import refactor.common.base.FZBean;

public class FZSingleFmWrapper extends OnItemExposeListener.BaseExposeItem implements FZBean{

    public String id; // 音频id
    public String title; // 期名
    public String pic; // 封面
    public String sub_title;
    public String type;
    public String cid;
    public String eps;  // 集数
    public int views = 0; // 播放量
    public boolean isFirst;
    public String is_vip;
    public String audio_price;
    public String audio_vip_price;
    public String buy_times;

    public FZSingleFmWrapper(String id, String pic, String title, String sub_title,
                             int views, String eps, String is_vip, String audio_price){
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.sub_title = sub_title;
        this.views = views;
        this.eps = eps;
        this.is_vip = is_vip;
        this.audio_price = audio_price;
    }

    /**
     * Copies eight fields only; type, cid, audio_vip_price and buy_times stay null and isFirst
     * stays false. Integer.parseInt throws NumberFormatException for a null or non-integer views
     * such as "1.5", and it is not caught here.
     */
    public static FZSingleFmWrapper mapper(FZNewFmAudio.AudioBean audio){
        return new FZSingleFmWrapper(audio.id, audio.pic, audio.title, audio.sub_title,
                Integer.parseInt(audio.views), audio.eps, audio.is_vip, audio.audio_price);
    }

    public boolean isNeedBuy() {
        try {
            return Float.parseFloat(audio_price) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
