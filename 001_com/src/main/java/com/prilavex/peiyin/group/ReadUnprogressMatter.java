/*
 * Sends a single deleteWait request for a pending matter, identified either by an id string or by
 * an UnprogressedMatter's id. requestData delegates to loadResult, and notifyListener casts
 * whatever it receives to Result and hands it to handleResult. handleResult is empty here, so a
 * subclass has to override it to react.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReadUnprogressMatter extends ProgressTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each constructor sets only one of matter and matterId; loadResult prefers matterId when it
     * is set.
     */
    private UnprogressedMatter matter;
    private String matterId;

    public ReadUnprogressMatter(
            Context context, UnprogressedMatter matter) {
        super(context);
        this.matter = matter;
    }




    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 24178, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return loadResult();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24177,
                new Class[] {Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes result is the Result that loadResult returned; any other type throws
        // ClassCastException.
        handleResult((com.prilavex.peiyin.model.Result) result);
    }

    public ReadUnprogressMatter(Context context, String matterId) {
        super(context);
        this.matterId=matterId;
    }

    public com.prilavex.peiyin.model.Result loadResult() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 24176, new Class[0], com.prilavex.peiyin.model.Result.class);
        if (proxyResult.isSupported) {
            return (com.prilavex.peiyin.model.Result) proxyResult.result;
        }
        // Example: when built with an id string, that id is sent; otherwise matter must be
        // non-null, or reading matter.id throws.
        if(matterId!=null){
            return NetInterface.getInstance().deleteWait(matterId);

        }else{
            return NetInterface.getInstance().deleteWait(matter.id);
        }
    }

    /**
     * Does nothing here; override it to use the deleteWait outcome.
     */
    public void handleResult(com.prilavex.peiyin.model.Result resultData){

    }
}
