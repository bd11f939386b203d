/*
 * Builds log records for three call phases: pre-call, calling and login. Each record comes fresh
 * from LogSystem and is filled with a fixed string, that phase's static tag, the type code and a
 * label picked by a switch on the type. The public static tags are read when each record is built,
 * so changing one affects only later records.
 */
package refactor.business.log;

import com.fz.lib.logsystem.GlobalLog;
import com.fz.lib.logsystem.LogSystem;

public class FZLogCreator {
    /**
     * Each tag is null until assigned, and a null tag is stored as it is.
     */
    public static String preCallLogTag;
    public static String callingLogTag;
    public static String loginLogTag;
    public static GlobalLog createPreCallLog(int type) {
        GlobalLog log = LogSystem.a().b();
        log.b = "justalk_pre_call";
        log.h = preCallLogTag;
        log.j = type;
        String content = null;
        // Pre-call codes 1 to 4 get a label, and any other code, for example 0 or 5, leaves the
        // label null.
        switch (type) {
            case 1: content = "点击呼叫按钮"; break;
            case 2: content = "请求通话信息"; break;
            case 3: content = "处理通话信息"; break;
            case 4: content = "打开通话界面"; break;
        }
        log.c = content;
        return log;
    }

    public static GlobalLog createCallingLog(int type) {
        GlobalLog log = LogSystem.a().b();
        log.b = "justalk_calling";
        log.h = callingLogTag;
        log.j = type;
        String content = null;
        // Calling codes start at 0 and run to 3, unlike the other two phases.
        switch (type) {
            case 0: content = "被动挂断"; break;
            case 1: content = "调用call"; break;
            case 2: content = "开始通话"; break;
            case 3: content = "主动挂断"; break;
        }
        log.c = content;
        return log;
    }

    public static GlobalLog createLoginLog(int type) {
        GlobalLog log = LogSystem.a().b();
        log.b = "justalk_login";
        log.h = loginLogTag;
        log.j = type;
        String content = null;
        // Login codes 1 to 4 are labelled, and any other code gives a null label.
        switch (type) {
            case 1: content = "初始化"; break;
            case 2: content = "登录"; break;
            case 3: content = "获取鉴权"; break;
            case 4: content = "登出"; break;
        }
        log.c = content;
        return log;
    }
}
