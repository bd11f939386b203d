/*
 * Stores courses taken from FZGuessLove in the ORMLite table "fzguesslove", keyed by course_id.
 * create turns one FZGuessLove into a row. saveCourses converts a batch, gives each row a rising
 * create_time and the same start value, and inserts it unless its id is already stored.
 * queryAllCourses reads the rows oldest first. Both queryAllCourses and clearOverCourses cap the
 * table by deleting the oldest half once it holds 100 or more rows, and all table access goes
 * through the DAO from FZGuessLoveDao.getInstance().
 */
package refactor.business.dub.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZBean;
import refactor.service.db.bean.FZDBBaseModel;
import refactor.service.db.dao.FZGuessLoveDao;
import refactor.thirdParty.FZLog;

@DatabaseTable(tableName = FZGuessLoveLocal.TABLE_NAME)
public class FZGuessLoveLocal extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "fzguesslove";
    public static ChangeQuickRedirect changeQuickRedirect;

    @DatabaseField
    public String pic;

    @DatabaseField
    public String title;

    /**
     * Primary key: createIfNotExists in saveCourses checks it, so a course whose id is already
     * stored keeps its old row, including its old create_time and start.
     */
    @DatabaseField(id = true)
    public String course_id;

    @DatabaseField
    public String request_id;

    /**
     * Sort key for trimming and reading; saveCourses sets it from the clock, raised by one per
     * row.
     */
    @DatabaseField
    public long create_time;

    /**
     * The start argument of saveCourses, stored as 0 when it was 1000 or more.
     */
    @DatabaseField
    public int start;

    /**
     * Runs the same oldest-half trim as queryAllCourses but returns nothing, and discards any
     * exception from the query or delete without logging it.
     */
    public static void clearOverCourses() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Queried directly, oldest first, so the table is trimmed only once here.
            List<FZGuessLoveLocal> list = FZGuessLoveDao.getInstance().getTableDao().queryBuilder()
                    .orderBy("create_time", true).query();
            // Trims once the count reaches 100: with 150 rows the oldest 75 are deleted, with 101
            // the oldest 50 go and 51 stay, and with 99 nothing is removed.
            if (list != null && list.size() >= 100)
                FZGuessLoveDao.getInstance().getTableDao().delete(list.subList(0, list.size() / 2));
        } catch (Exception e) {
        }
    }

    /**
     * Copies title, request id, id and cover into a new row; create_time and start stay 0 until
     * saveCourses sets them, and guessLove must not be null.
     */
    public static FZGuessLoveLocal create(FZGuessLove guessLove) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{guessLove}, null, changeQuickRedirect, true, 31345, new Class[]{FZGuessLove.class}, FZGuessLoveLocal.class);
        if (proxyResult.isSupported)
            return (FZGuessLoveLocal) proxyResult.result;
        FZGuessLoveLocal guessLoveLocal = new FZGuessLoveLocal();
        guessLoveLocal.title = guessLove.title;
        guessLoveLocal.request_id = guessLove.getRequestId();
        guessLoveLocal.course_id = guessLove.getId();
        guessLoveLocal.pic = guessLove.getCover();

        return guessLoveLocal;
    }

    /**
     * Returns rows in ascending create_time. At 100 rows or more it first deletes the older half
     * and returns the newer half as a subList view of the queried list, so 120 rows delete indexes
     * 0 to 59 and return 60 to 119. Any exception is logged and an empty list is returned.
     */
    public static List<FZGuessLoveLocal> queryAllCourses() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31348, new Class[0], List.class);
        if (proxyResult.isSupported)
            return (List) proxyResult.result;
        try {
            List<FZGuessLoveLocal> list = FZGuessLoveDao.getInstance().getTableDao().queryBuilder()
                    .orderBy("create_time", true).query();
            if (list != null && list.size() >= 100) {
                FZGuessLoveDao.getInstance().getTableDao().delete(list.subList(0, list.size() / 2));
                return list.subList(list.size() / 2, list.size());
            } else {
                return list;
            }
        } catch (Exception e) {
            FZLog.logError(FZGuessLoveLocal.class.getSimpleName(), "queryAllCourses: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    /**
     * Returns the converted rows in input order, including rows whose insert failed or whose id
     * already existed, because each row is added after its own try block; a null list makes the
     * loop throw, which the outer catch logs, giving an empty result.
     */
    public static List<FZGuessLoveLocal> saveCourses(List<FZGuessLove> guessLoves, int start) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{guessLoves, start}, null, changeQuickRedirect, true, 31346, new Class[]{List.class, Integer.TYPE}, List.class);
    if (proxyResult.isSupported) {
        return (List) proxyResult.result;
    }
        List<FZGuessLoveLocal> localList = new ArrayList<>();
        try {
            // Each row gets this time plus its position counting from one, so a clock of 5000
            // gives 5001, 5002 and 5003 for three courses, and a batch keeps its order in the
            // oldest-first sort.
            long time = System.currentTimeMillis();

            // Values of 1000 and above are reset, so 999 is kept, while 1000 or 1500 becomes 0.
            if (start >= 1000)
                start = 0;

            for (FZGuessLove guessLove : guessLoves) {
                FZGuessLoveLocal guessLoveLocal = create(guessLove);
                time++;
                if (guessLoveLocal != null) {
                    guessLoveLocal.create_time = time;
                    guessLoveLocal.start = start;
                    try {
                        //如果存在就不添加
                        FZGuessLoveDao.getInstance().getTableDao().createIfNotExists(guessLoveLocal);
                    } catch (Exception e) {
                        FZLog.logError(FZGuessLoveLocal.class.getSimpleName(), "saveCourses: " + e.getMessage());
                    }
                    localList.add(guessLoveLocal);
                }
            }
        } catch (Exception e) {
            FZLog.logError(FZGuessLoveLocal.class.getSimpleName(), "saveCourses: " + e.getMessage());
        }

        return localList;
    }
}
