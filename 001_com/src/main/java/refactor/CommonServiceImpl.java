/*
 * Routes module exception reports to Bugtags, prefixing the message with the type's string form,
 * as "<type>: msg"; init keeps no state.
 */
package refactor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bugtags.library.Bugtags;
import com.fz.module.common.CommonService;
import com.fz.module.common.ExceptionType;

/**
 * Reports the modules' exceptions to the crash report, with their category.
 */
@Route(path = "/commonService/service")
public class CommonServiceImpl implements CommonService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void reportException(ExceptionType type, String msg) {
        // A null type still reports, as "null: msg".
        Bugtags.sendException(new AppException(type + ": " + msg));
    }
}
