/*
 * Lazily builds one MsgDbHelper over the DbUtils that DataBaseHelper supplies when the singleton
 * is first created. It hands that helper out through two interfaces, one for single messages and
 * one for per-peer conversation groups. Both getters create and return the same object, so
 * whichever runs first decides when it is built.
 */
package com.prilavex.peiyin.justalk.chat.database;

import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.justalk.chat.database.msg.IUserMsgDbHelper;
import com.prilavex.peiyin.justalk.chat.database.msg.IUserMsgGroupDbHelper;
import com.prilavex.peiyin.justalk.chat.database.msg.MsgDbHelper;
import com.lidroid.xutils.DbUtils;

public class DataBaseHelperManager {
    private static DataBaseHelperManager instance;
    private DbUtils dbUtils = null;

    private MsgDbHelper msgDbHelper;

    private DataBaseHelperManager(){
        dbUtils = DataBaseHelper.getInstance().getDbUtils();
    }

    public static synchronized DataBaseHelperManager getInstance() {
        if (instance == null) {
            instance = new DataBaseHelperManager();
        }
        return instance;
    }

    public IUserMsgDbHelper getUserMsgDbHelper() {
        if (msgDbHelper == null) {
            msgDbHelper = new MsgDbHelper(dbUtils);
        }
        return msgDbHelper;
    }

    /**
     * Returns the very object getUserMsgDbHelper returns, since MsgDbHelper serves both
     * interfaces.
     */
    public IUserMsgGroupDbHelper getUserMsgGroupDbHelper() {
        if (msgDbHelper == null) {
            msgDbHelper = new MsgDbHelper(dbUtils);
        }
        return msgDbHelper;
    }
}
