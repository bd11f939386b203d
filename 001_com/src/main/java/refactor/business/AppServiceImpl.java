/*
 * Gives the modules the app's display name and launcher icon resource; getAppName reads the
 * Context stored by init, so init must come first.
 */
package refactor.business;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.AppService;
import com.prilavex.peiyin.R;

/**
 * The app's name and launcher icon for the modules.
 */
@Route(path = "/serviceApp/app")
public class AppServiceImpl implements AppService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getAppName() {
        // Throws NullPointerException if init has not run.
        return context.getString(R.string.app_name);
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.ic_launcher;
    }
}
