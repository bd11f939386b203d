/*
 * Subscription record sent by the server, of which only subscribe_id and eps are mapped to the
 * fzsubscribe table. hasNews compares this object's episode count with the stored row, and creates
 * that row with eps 0 the first time. updateNews passes this object to the dao's update, and the
 * static helpers save or delete rows by id.
 */
package refactor.business.me.subscribe.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseSeparate;
import refactor.service.db.dao.FZSubscribeDao;

@DatabaseTable(tableName = FZSubscribe.TABLE_NAME)
public class FZSubscribe extends FZBaseSeparate {
    public static final String TABLE_NAME = "fzsubscribe";
    public static ChangeQuickRedirect changeQuickRedirect;

    public int buy_times;
    public int cid;
    /**
     * Primary key of the table. Fields without DatabaseField, such as id and latest_id, are not
     * stored.
     */
    @DatabaseField(id=true)
    public int subscribe_id;
    @DatabaseField
    public int eps;
    public int id;
    public int latest_id;
    public String latest_title;
    public String pic;
    public float price;
    public String sub_title;
    public String title;
    public int type;
    public long update_time;
    public int views;
    public float vip_price;


    public boolean hasNews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41474, new Class[0], Boolean.TYPE);
        if (result.isSupported) return ((Boolean) result.result).booleanValue();
        FZSubscribe dbInner = FZSubscribeDao.getInstance().findById(subscribe_id);
        if (dbInner == null) {
            // not stored yet: save a record with no episodes seen
            dbInner=new FZSubscribe();
            dbInner.subscribe_id=subscribe_id;
            dbInner.eps=0;
            addSubcribe(dbInner);
        }

        // Example: stored eps 3 and server eps 5 gives true. A row created just above has eps 0,
        // so any positive eps counts as new.
        return dbInner.eps < eps;
    }

    public void updateNews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41475, new Class[0], Void.TYPE).isSupported) return;
        FZSubscribeDao.getInstance().update(this);
    }


    /**
     * Saves a bare row keyed by id with the given episode count, through the same save call as the
     * other overload.
     */
    public static void addSubcribe(int id, int eps) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), new Integer(eps)}, null, changeQuickRedirect, true, 41477, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return;

        FZSubscribe sub = new FZSubscribe();
        sub.subscribe_id = id;
        sub.eps = eps;

        FZSubscribeDao.getInstance().save(sub);
    }

    public static void addSubcribe(FZSubscribe sub) {
        if (PatchProxy.proxy(new Object[]{sub}, null, changeQuickRedirect, true, 41476, new Class[]{FZSubscribe.class}, Void.TYPE).isSupported) return;
        FZSubscribeDao.getInstance().save(sub);
    }

    public static void delSubcribe(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 41478, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return;

        FZSubscribeDao.getInstance().deleteById(id);
    }

}
