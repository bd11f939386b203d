/*
 * Keeps-annotated data holder for course purchase flags, whose string fields are filled from
 * outside. hasBuy reads only album_isbuy.
 */
package refactor.business.dub.presenter;

import com.fz.module.dub.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CourseDetailNew implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String album_isbuy;
    public String is_jk;
    public String is_needbuy;

    public boolean hasBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31375, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact string "1" counts as bought; null, "0" or " 1" all give false, and
        // calling equals on the literal avoids a NullPointerException.
        return "1".equals(this.album_isbuy);
    }
}
