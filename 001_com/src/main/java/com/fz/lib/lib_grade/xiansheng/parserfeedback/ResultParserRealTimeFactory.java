/*
 * Picks the real-time result parser for a scoring core type; only "cn.pred.score" is recognised,
 * and each call returns a new CnPredRealTimeResultParser.
 */
package com.fz.lib.lib_grade.xiansheng.parserfeedback;

import com.fz.lib.lib_grade.xiansheng.parser.IResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ResultParserRealTimeFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IResultParser createParser(String coreType) throws IllegalArgumentException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coreType}, null, changeQuickRedirect, true, 323, new Class[]{String.class}, IResultParser.class);
        if (proxyResult.isSupported) {
            return (IResultParser) proxyResult.result;
        }
         // Any other type throws IllegalArgumentException, while a null coreType makes the string
         // switch throw NullPointerException instead.
         switch (coreType){
            case "cn.pred.score":
                return new CnPredRealTimeResultParser();
            default:
                throw new IllegalArgumentException("类型错误！");
        }

    }
}
