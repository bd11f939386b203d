/*
 * Implements IRemarkDao with an empty body, adding no members of its own.
 */
package refactor.service.db.proxy;

import com.fz.module.storage.remark.IRemarkDao;

public class RemarkDaoProxy implements IRemarkDao {
}
