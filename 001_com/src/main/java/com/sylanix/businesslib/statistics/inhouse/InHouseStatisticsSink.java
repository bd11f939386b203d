/*
 * Records statistics events through the in-house log component as EventLog and ComponentLog
 * entries. The constructor initializes LogWriter with the app's log directory, then submits an
 * InfoLog for the uid. Page and sign-out events record only the context and a fixed action name;
 * the page name is not written.
 */
package com.sylanix.businesslib.statistics.inhouse;

import android.content.Context;

import com.sylanix.businesslib.statistics.StatisticsSink;
import com.sylanix.lib_common.log.core.LogWriter;
import com.sylanix.lib_common.log.ComponentLog;
import com.sylanix.lib_common.log.EventLog;
import com.sylanix.lib_common.log.InfoLog;
import com.sylanix.lib_common.utils.FileUtils2;

import java.util.Map;

/**
 * 通过内部日志组件收集的统计事件。
 */
public class InHouseStatisticsSink implements StatisticsSink {

    public InHouseStatisticsSink(Context context, String uid) {
        // Runs first so the log writer has its directory before the InfoLog below is submitted.
        LogWriter.init(FileUtils2.getLogDir(context));
        new InfoLog(uid).submit();
    }

    @Override
    public void onLogin(String uid, String widgetId, String login) {
        // The login argument becomes the event name, and uid and widgetId are stored under the
        // keys uid and mid.
        new EventLog(login)
                .addParam("uid", uid)
                .addParam("mid", widgetId)
                .submit();
    }

    @Override
    public void onPageStart(Context context, String pageName) {
        new ComponentLog(context, "onPageStart").submit();
    }

    @Override
    public void onPageEnd(Context context, String pageName) {
        new ComponentLog(context, "onPageEnd").submit();
    }

    @Override
    public void onSignOut(Context context, String signOut) {
        // Sign-out is recorded as the component action onSdkExit, and the signOut argument is not
        // used.
        new ComponentLog(context, "onSdkExit").submit();
    }

    @Override
    public void onEvent(String eventId, Map<String, String> paramsMap) {
        new EventLog(eventId, paramsMap).submit();
    }

    @Override
    public void onEvent(String eventId, String label) {
        new EventLog(eventId)
                .addParam("label", label)
                .submit();
    }

}
