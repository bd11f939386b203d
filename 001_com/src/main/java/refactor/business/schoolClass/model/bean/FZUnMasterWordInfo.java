package refactor.business.schoolClass.model.bean;

import android.net.Uri;
import refactor.common.base.FZBean;

public class FZUnMasterWordInfo implements FZBean {

    public int start;// => "开始时间",单位毫秒
    public int end;// => "结束时间",单位毫秒
    public String word;//" => "单词",
    public String audio_key;//" => "语音地址",
    public YoudaoTransBean youdao_trans;  //"单词来源"

    public static class YoudaoTransBean implements FZBean {
        public String word;
        public String meaning;
        public String usphonetic;   // 英音音标

    }

    /**
     * Throws NullPointerException if youdao_trans is null. The word is URL-encoded, and the query
     * joins with a plain "&".
     */
    public String getStandardAudio() {
        return "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(youdao_trans.word) + "&type=1";
    }
}
