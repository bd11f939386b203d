/*
 * Bundles the inputs shared by comment model calls: target ids, new content and audio, collect and
 * subscribe state, and location data. Integer ids double as flags, and extra string keys such as
 * TV_COURSE_ID go into otherParamas.
 */
package refactor.common.baseUi.comment.model.bean;

import java.util.HashMap;

import refactor.common.base.FZBean;

public class FZCommentParamas implements FZBean {
    public String commentId;
    public String objectId;
    public int objectUid;
    public int collect_id;
    public int subscribe_id;
    public int totalComments;
    public String content;
    public String audio;
    public int auidoTimeLen;
    public boolean isForbiddenComment;
    public int subscribable; //是否可以订阅
    public String dataType="specailCol"; // 评论类型
    public String report_url;
    public String commentUid;
    // comment location
    public String locationCommentId;
    public int locationCommentRankRow;

    public static final String TV_COURSE_ID="tv_course_id";
    public static final String TV_EPS="tv_eps";

    public String topicDiscussId;

    /**
     * Free-form extra parameters; a repeated key overwrites the earlier value.
     */
    HashMap<String,String> otherParamas=new HashMap<>();


    public boolean isCollect() {
        // Any id of 1 or more counts as collected, and 0 as not collected.
        return collect_id >= 1;
    }

    public boolean isSub() {
        return subscribe_id >= 1;
    }

    public boolean isSubscribable() {
        return subscribable >= 1;
    }

    public void addOtherParamas(String tvCourseId, String value){
        otherParamas.put(tvCourseId,value);
    }

    public int getIntParama(String id){
        try {
            // A missing key (null) or non-numeric value throws inside parseInt and yields 0; "12"
            // yields 12.
            return Integer.parseInt(otherParamas.get(id));
        }catch (Exception e){
            return 0;
        }
    }

    public String getStringParama(String id){
        return otherParamas.get(id);
    }

    public HashMap<String, String> getOtherParamas() {
        // Returns the map itself, so changes by the caller affect this object.
        return otherParamas;
    }

}
