package refactor.service.db.dao;

/**
 * Likes given to comments of one kind (type), kept in the comment like records under the key
 * id + type for the logged-in user.
 */
public class SupportCache {
    private static SupportCache instance;

    public static SupportCache getInstance() {
        if (instance == null) {
            instance = new SupportCache();
        }
        return instance;
    }

    public boolean isSupport(String id, String type, String uid) {
        return FZCommentLikeRecordDao.getInstance().isExist(id, type, uid);
    }

    public void addSupport(String id, String type) {
        FZCommentLikeRecordDao.getInstance().addLikeRecord(id, type);
    }

    public void save(String id, String type) {
        addSupport(id, type);
    }
}
