/*
 * Supplies app-level constants to the modules through ARouter: build values from BuildConfig,
 * hosts from Server.BASE_URL and folders from FZAppConstants. Only getAppName and getChannel use
 * the Context, so init must run before them.
 */
package refactor.business;

import android.content.Context;

import java.io.File;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.AppConstantsService;
import com.prilavex.peiyin.BuildConfig;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.net.Server;

import refactor.common.utils.FZChannelUtils;

/**
 * The app's constants for the modules.
 */
@Route(path = "/serviceConstants/constants")
public class AppConstantsServiceImpl implements AppConstantsService {

    private Context context;

    @Override
    public void init(Context context) {
        // getAppName and getChannel throw NullPointerException until this is set.
        this.context = context;
    }

    @Override
    public String getApiHost() {
        // API and CDN share one host, each being BASE_URL with a trailing slash appended.
        return Server.BASE_URL + "/";
    }

    @Override
    public String getCdnHost() {
        return Server.BASE_URL + "/";
    }

    @Override
    public String getAppId() {
        return BuildConfig.APPLICATION_ID;
    }

    @Override
    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    @Override
    public String getChannel() {
        return FZChannelUtils.getChannel(context);
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String getSecretKey() {
        return "";
    }

    @Override
    public String getBuildType() {
        return BuildConfig.BUILD_TYPE;
    }

    /** No grading-engine account is configured for this build. */
    public String getGradeAppId() {
        return "";
    }

    public String getGradeAppKey() {
        return "";
    }

    public String getGradeSecretKey() {
        return "";
    }

    public String getStorageDir() {
        // ROOT_DIR already ends with "/", so callers can append a file name directly.
        return FZAppConstants.ROOT_DIR;
    }

    public String getSecondStudyDir() {
        // Yields "<root>/courses/secondStudy/", ending in the platform separator like the other
        // folders.
        return FZAppConstants.COURSE_DIR + "secondStudy" + File.separator;
    }
}
