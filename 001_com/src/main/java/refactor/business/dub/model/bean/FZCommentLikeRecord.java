/*
 * Maps one liked comment to a row of an ORMLite table, storing the comment id with the liking
 * user's uid under a database-generated id. The column-name constants are the same strings the
 * field annotations use, so queries can name these columns through them. The type constants are
 * plain string labels.
 */
package refactor.business.dub.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/**
 * 评论已赞的数据库表
 */
@DatabaseTable(tableName = "FZCommentLikeRecord")
public class FZCommentLikeRecord extends BaseDaoEnabled implements FZBean {

    public static final String TABLE_NAME = "FZCommentLikeRecord";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_COMMENT_ID = "comment_id";

    /**专辑**/
    public static final String SPECAIL_COL_TYPE = "specailCol";
    /**流行配音**/
    public static final String SHOW_TYPE = "";
    /**FM**/
    public static final String FM_TYPE = "fm";
    /**宝宝生日**/
    public static final String BIRTHDAY_TYPE = "birthday";
    /**配音测评**/
    public static final String RECORD_COURSE_TYPE = "recordCourse";
    /** topic(话题)类型 - 话题讨论 */
    public static final String TOPIC_DISCUSS = "topic_discuss";
    /** topic(话题)类型 - 话题讨论-评论回复 */
    public static final String TOPIC_COMMENT_REPLY = "topic_comment_reply";
    /** topic(话题)类型 - 辩论正方 */
    public static final String TOPIC_DEBATE_POSITIVE = "topic_debate_positive";
    /** topic(话题)类型 - 辩论反方 */
    public static final String TOPIC_DEBATE_NEGATIVE = "topic_debate_negative";

    /**
     * ORMLite creates row objects by reflection through a no-argument constructor, so this
     * constructor has to stay even though it is not public.
     */
    FZCommentLikeRecord(){

    }

    public FZCommentLikeRecord(String commentId, String uid){
        this.commentId = commentId;
        this.uid = uid;
    }

    /**
     * Assigned by the database on insert; a record built with the public constructor holds 0 here
     * until it has been saved.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(columnName = COLUMN_COMMENT_ID)
    public String commentId;

    @DatabaseField(columnName = COLUMN_UID)
    public String uid;
}
