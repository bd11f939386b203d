/*
 * Singleton local data source that forwards comment-praise saves and lookups to a praise DAO
 * supplied through setDao. The DAO is not created here, so setDao must be called on the shared
 * instance before savePraise or queryPraise. Until then the dao field is still null when those
 * methods dereference it.
 */
package com.fz.module.minivideo.data.source.local;

import com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDao;
import com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDb;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MiniVideoLocalDataSource implements IMiniVideoLocalDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static MiniVideoLocalDataSource instance;

    public static MiniVideoLocalDataSource getInstance() {
        // If a Robust patch redirect is installed and supports this method, its result is returned
        // and the body below is skipped; every method here opens the same way.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12902, new Class[0], MiniVideoLocalDataSource.class);
        if (proxy.isSupported) {
            return (MiniVideoLocalDataSource) proxy.result;
        }
        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new MiniVideoLocalDataSource();
        }
        return instance;
    }

    private MiniVideoLocalDataSource() {
    }

    private MiniVideoCommentPraiseDao dao;

    @Override
    public MiniVideoCommentPraiseDb queryPraise(String uid, String commentId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, commentId}, this, changeQuickRedirect, false, 12903, new Class[]{String.class, String.class}, MiniVideoCommentPraiseDb.class);
        if (proxy.isSupported) {
            return (MiniVideoCommentPraiseDb) proxy.result;
        }
        // Returns whatever the DAO returns, including null when no row matches.
        return dao.queryPraise(uid, commentId);
    }

    public void setDao(MiniVideoCommentPraiseDao dao) {
        this.dao = dao;
    }

    @Override
    public void savePraise(MiniVideoCommentPraiseDb praise) {
        if (PatchProxy.proxy(new Object[]{praise}, this, changeQuickRedirect, false, 12904, new Class[]{MiniVideoCommentPraiseDb.class}, Void.TYPE).isSupported) {
            return;
        }
        dao.insertPraise(praise);
    }
}
