/*
 * Plain data holder whose public fields are read and written directly.
 */
package refactor.business.main.home.homepage.bean;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class HomeRecommend implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String course_id;
    public String show_id;
    public int is_signed;

    /**
     * Only the exact value 1 counts as signed; 0, 2 or any other value gives false.
     */
    public boolean isSigned() {
        return is_signed == 1;
    }
}
