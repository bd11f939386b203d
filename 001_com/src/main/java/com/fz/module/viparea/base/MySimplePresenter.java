/*
 * Base for presenters that load one result, either an object or a list, and pass it to an
 * ISimpleViewControl. subscribe calls the subclass's requestData, which reports back through
 * onResult or handleError. Both return early once unsubscribe has dropped the view, so late
 * responses are ignored. showToast and isNetworkAvailable are shared helpers.
 */
package com.fz.module.viparea.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.fz.lib.logger.FZLogger;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.net.ResponseObserver;

import java.util.List;

public abstract class MySimplePresenter<D> implements ISimplePresenter<D> {
    protected ISimpleViewControl<D> viewControl;
    protected String tag = getClass().getSimpleName();
    protected D data;

    public MySimplePresenter(ISimpleViewControl<D> viewControl){
        this.viewControl = viewControl;
    }

    @Override
    public void subscribe() {
        requestData();
    }

    @Override
    public D getData() {
        return data;
    }

    public void onResult(D result){
        if(viewControl == null)
            return;
        if(result == null){
            viewControl.showEmpty();
        }else{
            // A list result is copied into the existing data list, so data must already hold a
            // non-null list; the view always receives that same instance.
            if(result instanceof List){
                ((List)getData()).clear();
                ((List)getData()).addAll((List) result);
                viewControl.showData(getData());
            }else{
                // A non-list result is shown as it is and not stored in data, so getData keeps its
                // earlier value.
                viewControl.showData(result);
            }
        }
    }

    public void handleError(Throwable e){
        if(viewControl == null)
            return;
        if(e != null) {
            FZLogger.log(tag, "请求错误原因:" + e.getMessage());
            // An auth failure sends the user to log in again and skips the error view.
            if(e instanceof ResponseObserver.AuthException){
                Router.getInstance().reLogin();
                return;
            }
        }
        // A null error also ends here and gets the connectivity-based message.
        if(isNetworkAvailable(getContext())) {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_request_error));
        }else {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_network_error));
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            @SuppressLint("MissingPermission") NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public void showToast(String msg){
        if(TextUtils.isEmpty(msg))
            return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unsubscribe() {
        viewControl = null;
    }
}
