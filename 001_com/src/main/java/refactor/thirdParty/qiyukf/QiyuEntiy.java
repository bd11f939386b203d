/*
 * Data holder with one public user_id field, marked IKeep.
 */
package refactor.thirdParty.qiyukf;

import com.fz.module.syncpractice.data.IKeep;

public class QiyuEntiy implements IKeep {

    public String user_id;


}
