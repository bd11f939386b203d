/*
 * Forwards statistics events to the TalkingData agent TCAgent. The constructor initializes the
 * agent with the channel and turns on uncaught-exception reporting, so a sink must exist before
 * any of its event methods run. Login sets a global uid key-value on the agent, and sign-out
 * removes it.
 */
package com.sylanix.businesslib.statistics;

import android.app.Application;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;

import java.util.Map;

public class TalkingDataSink implements StatisticsSink{

    private Application application;

    public TalkingDataSink(Application context,String channel) {
        application = context;

        TCAgent.init(context, "", channel);
        TCAgent.setReportUncaughtExceptions(true);
    }
    @Override
    public void onLogin(String uid, String widgetId, String login) {
        // Registers the account as REGISTERED with widgetId as the third argument, then records
        // the login name as an ordinary event.
        TCAgent.onLogin(uid, TDAccount.AccountType.REGISTERED, widgetId);
        TCAgent.setGlobalKV("uid", uid);
        TCAgent.onEvent(application,login);
    }

    @Override
    public void onPageEnd(Context context, String pageName) {
        TCAgent.onPageEnd(context, pageName);
    }

    @Override
    public void onSignOut(Context context, String signOut) {
        TCAgent.onEvent(context, signOut);
        TCAgent.removeGlobalKV("uid");
    }

    @Override
    public void onEvent(String eventId, Map<String, String> paramsMap) {
        // Both onEvent variants report against the Application captured at construction, because
        // the sink interface passes them no context.
        TCAgent.onEvent(application, eventId, "",paramsMap);
    }

    @Override
    public void onEvent(String eventId, String label) {
        TCAgent.onEvent(application, eventId,label);
    }

    @Override
    public void onPageStart(Context context, String pageName) {
        TCAgent.onPageStart(context, pageName);
    }

}
