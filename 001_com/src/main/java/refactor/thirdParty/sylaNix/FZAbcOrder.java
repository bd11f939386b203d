/*
 * Payment order stored with ORMLite and keyed by order_no. FZSylaNixSDK.addOrder2 sends such an
 * order to the library's API and deletes it after a success reply.
 */
package refactor.thirdParty.sylaNix;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;
import refactor.service.db.bean.FZDBBaseModel;
import refactor.service.db.dao.FZAbcOrderDao;

/**
 * AbcTime支付订单
 */
@DatabaseTable(tableName = FZAbcOrder.TAB_NAME)
public class FZAbcOrder extends FZDBBaseModel implements Serializable, FZBean {
    public static final String TAB_NAME = "fzabcorder";

    /**
     * The order number is the primary key, so two orders with the same number map to one row.
     */
    @DatabaseField(id = true)
    public String order_no;

    @DatabaseField
    public String type;                 //1. 月   2. 年
    @DatabaseField()
    public float price;                 //支付时的总价 元为单位
    @DatabaseField
    public String time;                 //生成订单时间

    @DatabaseField()
    public String levelId;
    @DatabaseField
    public String levelName;

    /**
     * pid and days carry no DatabaseField annotation, so they are not stored in the table.
     */
    public String pid;
    public int days;

    public FZAbcOrder() {
    }

    /**
     * Returns null, not an empty list, when the DAO query throws.
     */
    public static List<FZAbcOrder> queryAll() {
        try {
            return FZAbcOrderDao.getInstance().getDao().queryForAll();
        } catch (Exception e) {
            return null;
        }
    }
}
