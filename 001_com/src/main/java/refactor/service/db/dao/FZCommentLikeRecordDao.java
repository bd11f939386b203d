/*
 * Records which comment or reply the logged-in user has liked. The comment id and reply id are
 * joined into one comment_id value, and isExist queries that same joined value together with the
 * uid. Both methods log failures and swallow them: isExist then reports false, and addLikeRecord
 * writes nothing when the database or the user lookup fails.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.business.dub.model.bean.FZCommentLikeRecord;
import refactor.common.login.FZLoginManager;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.thirdParty.FZLog;

/**
 * 评论点赞记录
 */
public class FZCommentLikeRecordDao extends FZBaseDao<FZCommentLikeRecord> {
    private static FZCommentLikeRecordDao instance;
    private Dao<FZCommentLikeRecord, Object> dao4;

    private FZCommentLikeRecordDao() {

    }

    public static FZCommentLikeRecordDao getInstance() {
        if (instance == null) {
            instance = new FZCommentLikeRecordDao();
        }
        return instance;
    }

    @Override
    public String getTableName() {
        return "FZCommentLikeRecord";
    }

    @Override
    public Dao<FZCommentLikeRecord, Object> getTableDao() throws SQLException {
        if (dao4 == null) {
            dao4 = FZSqliteOpenHelper.getInstance().getDao(FZCommentLikeRecord.class);
        }
        return dao4;
    }

    /*根据uid和commentId判断是否已经点过赞*/
    public boolean isExist(String commentId, String replyId, String uid) {
        try {
            return getTableDao().queryBuilder().where().eq("comment_id", commentId + replyId)
                    .and().eq("uid", uid).queryForFirst() != null;
        } catch (SQLException ex) {
            FZLog.logError(FZCommentLikeRecordDao.class.getSimpleName(), "isExist-error: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Does not call isExist itself and discards the boolean from save, so the caller cannot tell
     * whether the row was written.
     */
    public void addLikeRecord(String commentId, String replyId) {
        try {
            // Any exception, including a missing user, is logged and the like is not recorded.
            String uid = FZLoginManager.getInstance().getUser().uid + "";
            save(new FZCommentLikeRecord(commentId + replyId, uid + ""));
        } catch (Exception ex) {
            FZLog.logError(FZCommentLikeRecordDao.class.getSimpleName(), "addLikeRecord-error: " + ex.getMessage());
        }
    }

}
