/*
 * Performs blocking HTTP calls with OkHttp, unwraps the server's status and data envelope, and
 * turns what remains into objects with Gson. The public request methods funnel through
 * requestInternal, requestWithDefaultTimeout and requestWithTimeout into doRequest, which builds a
 * client, sends a form POST or a GET, passes the body to checkResponse and parses the result.
 * checkResponse hands the status to handleStatusCode; on a 403, handleStatusCode starts a single
 * shared RefreshTokenThread and parks the calling thread on its own lock until notifyWaiters wakes
 * every waiter. tokenValid, refreshTokenThread and waitingLocks are shared by all calling threads,
 * and the lock list is touched only under the instance monitor. Most methods first offer the call
 * to PatchProxy and run their own body only when the proxy reports no support.
 */
package com.prilavex.peiyin.net.util;

import android.content.Context;
import android.text.TextUtils;

import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.ToastUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.net.MySSLSocketFactory;
import com.prilavex.peiyin.net.RefreshTokenThread;
import com.prilavex.peiyin.net.entity.RefreshToken;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetManager;

public class OkHttpAndVolley {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String TAG = "OkHttpAndVolley";
    private static OkHttpAndVolley instance;
    /**
     * Maps camelCase fields to underscore keys, e.g. showId to show_id, and reads dates as
     * yyyy-MM-dd HH:mm:ss. It is only handed out by getGson; doRequest parses with a default Gson
     * instead.
     */
    private static final Gson gson = (new GsonBuilder()).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    /**
     * Non-null only while a refresh is running; both callbacks reset it to null, and
     * waitForRelease reads it to decide whether to block.
     */
    private RefreshTokenThread refreshTokenThread;
    /**
     * Captured once when the singleton is built and used for the toast in doRequest.
     */
    private Context context = IShowDubbingApplication.getInstance().getApplicationContext();
    /**
     * Set to false when a refresh starts and back to true only by a successful refresh;
     * handleStatusCode reads it after waiting to choose exception code 5 or 4.
     */
    private boolean tokenValid = true;
    /**
     * One lock object per caller blocked in waitForRelease. notifyWaiters takes and clears the
     * list, then wakes all of them.
     */
    private List<Object> waitingLocks = new ArrayList();

    private OkHttpAndVolley() {
    }

    /**
     * Marks the token invalid, starts a refresh thread only if none is running, then blocks the
     * caller until that refresh reports back. Threads that hit 403 at the same time share one
     * refresh: the first creates the thread, and the others find it non-null and only wait.
     */
    private void refreshToken() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25852, new Class[0], Void.TYPE).isSupported) {
            // The null check and the creation share the monitor, so two callers cannot both start
            // a thread.
            synchronized(this) {
            this.tokenValid = false;
            if(this.refreshTokenThread == null) {
                this.refreshTokenThread = new RefreshTokenThread() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Runs on the refresh thread; it copies the new tokens onto the logged-in user
                    // and saves the user before waking the waiters, so a woken caller finds the
                    // saved user already updated.
                    @Override
                    public void onRefreshSucceeded(RefreshToken refreshToken) {
                        if(!PatchProxy.proxy(new Object[]{refreshToken}, this, changeQuickRedirect, false, 25860, new Class[]{RefreshToken.class}, Void.TYPE).isSupported) {
                            OkHttpAndVolley.this.tokenValid = true;
                            FZUser user = FZLoginManager.getInstance().getUser();
                            user.auth_token = refreshToken.auth_token;
                            user.refresh_token = refreshToken.refresh_token;
                            user.upload_token = refreshToken.upload_token;
                            user.upload_msgtoken = refreshToken.upload_msgtoken;
                            user.upload_pictoken = refreshToken.upload_pictoken;
                            FZLoginManager.getInstance().saveCurrentUser();
                            CLog.logInfo(OkHttpAndVolley.this.TAG, "notifyWaitThread" + System.currentTimeMillis());
                            // Cleared before waking the waiters, so a later 403 starts a new
                            // refresh instead of waiting on this finished one.
                            OkHttpAndVolley.this.refreshTokenThread = null;
                            OkHttpAndVolley.this.notifyWaiters();
                        }
                    }

                    // Passes a fixed resource id to setAppState, keeps tokenValid false, then
                    // clears the thread and wakes the waiters so none stays blocked;
                    // handleStatusCode then throws code 4 to each of them.
                    @Override
                    public void onRefreshFailed() {
                        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25861, new Class[0], Void.TYPE).isSupported) {
                            IShowDubbingApplication.getInstance().setAppState(2131823683);
                            OkHttpAndVolley.this.tokenValid = false;
                            OkHttpAndVolley.this.refreshTokenThread = null;
                            OkHttpAndVolley.this.notifyWaiters();
                        }
                    }
                };
                this.refreshTokenThread.start();
            }
            }

            // Called outside the synchronized block, because waitForRelease blocks on its own
            // lock; holding this monitor while waiting would stop the callbacks' notifyWaiters
            // from ever taking it. If the refresh has already finished by now, waitForRelease
            // returns at once.
            this.waitForRelease();
        }
    }

    /**
     * Copies and clears the list under the monitor, then notifies each lock outside it. A waiter
     * adds its lock while holding that lock and releases it only inside wait(), so the notify here
     * cannot arrive before that wait has begun.
     */
    private void notifyWaiters() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25854, new Class[0], Void.TYPE).isSupported) {
            List<Object> locks;
            synchronized(this) {
                locks = new ArrayList<Object>(this.waitingLocks);
                this.waitingLocks.clear();
            }
            Iterator iterator = locks.iterator();

            while(iterator.hasNext()) {
                Object lock = iterator.next();
                synchronized(lock) {
                    lock.notify();
                }
            }
        }
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Creates the singleton lazily under the class lock; every call takes that lock, including
     * calls made after the instance exists.
     */
    public static OkHttpAndVolley getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 25837, new Class[0], OkHttpAndVolley.class);
        if(result.isSupported) {
            return (OkHttpAndVolley)result.result;
        } else {
            synchronized(OkHttpAndVolley.class) {
                if(instance == null) {
                    instance = new OkHttpAndVolley();
                }
            }

            return instance;
        }
    }

    /**
     * The only entry that reaches doRequest with onlySiteSSL true, so the client keeps the
     * builder's own TLS setup instead of the release.cer factory; the connect timeout is fixed at
     * 10000 ms.
     */
    public <T> T requestWithOptions(String url, Map<String, String> params, boolean needToken, Type clz, int method) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, Byte.valueOf((byte)(needToken?1:0)), clz, Integer.valueOf(method)}, this, changeQuickRedirect, false, 25843, new Class[]{String.class, Map.class, Boolean.TYPE, Type.class, Integer.TYPE}, Object.class);
        return result.isSupported?(T) result.result:this.doRequest(url, params, needToken, clz, method, 10000, true);
    }

    /**
     * Always sends a form POST (method 1) with needToken set to true.
     */
    public <T> T requestWithType(String url, Map<String, String> params, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, type}, this, changeQuickRedirect, false, 25839, new Class[]{String.class, Map.class, Type.class}, Object.class);
        return result.isSupported?(T) result.result:this.requestInternal(url, params, true, type, 1);
    }

    /**
     * Form POST (method 1) with the caller's needToken, which ends in doRequest with a 10000 ms
     * timeout and onlySiteSSL false.
     */
    public <T> T request(String url, Map<String, String> params, boolean needToken, Type clz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, Byte.valueOf((byte)(needToken?1:0)), clz}, this, changeQuickRedirect, false, 25838, new Class[]{String.class, Map.class, Boolean.TYPE, Type.class}, Object.class);
        return result.isSupported?(T) result.result:this.requestInternal(url, params, needToken, clz, 1);
    }

    /**
     * Supplies the 10000 ms connect timeout used by every path except requestWithOptions.
     */
    private <T> T requestWithDefaultTimeout(String url, Map<String, String> params, boolean needToken, Type clz, int method) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, Byte.valueOf((byte)(needToken?1:0)), clz, Integer.valueOf(method)}, this, changeQuickRedirect, false, 25845, new Class[]{String.class, Map.class, Boolean.TYPE, Type.class, Integer.TYPE}, Object.class);
        return result.isSupported?(T) result.result:this.requestWithTimeout(url, params, needToken, clz, method, 10000);
    }

    /**
     * Like requestWithType, but the caller picks the method: 1 for a form POST or 2 for a GET.
     */
    public <T> T requestWithMethod(String url, Map<String, String> params, Type clz, int method) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, clz, Integer.valueOf(method)}, this, changeQuickRedirect, false, 25841, new Class[]{String.class, Map.class, Type.class, Integer.TYPE}, Object.class);
        return result.isSupported?(T) result.result:this.requestInternal(url, params, true, clz, method);
    }

    /**
     * Shared public step for request, requestWithType and requestWithMethod; it adds only the hop
     * to the default timeout.
     */
    public <T> T requestInternal(String url, Map<String, String> params, boolean needToken, Type clz, int method) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, Byte.valueOf((byte)(needToken?1:0)), clz, Integer.valueOf(method)}, this, changeQuickRedirect, false, 25844, new Class[]{String.class, Map.class, Boolean.TYPE, Type.class, Integer.TYPE}, Object.class);
        return result.isSupported?(T) result.result:this.requestWithDefaultTimeout(url, params, needToken, clz, method);
    }

    /**
     * Fixes onlySiteSSL to false, so every call through here uses the socket factory built over
     * release.cer.
     */
    private <T> T requestWithTimeout(String url, Map<String, String> params, boolean needToken, Type clz, int method, int timeout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, Byte.valueOf((byte)(needToken?1:0)), clz, Integer.valueOf(method), Integer.valueOf(timeout)}, this, changeQuickRedirect, false, 25846, new Class[]{String.class, Map.class, Boolean.TYPE, Type.class, Integer.TYPE, Integer.TYPE}, Object.class);
        return result.isSupported?(T) result.result:this.doRequest(url, params, needToken, clz, method, timeout, false);
    }

    /**
     * Builds a new client for each call from FZNetManager's builder and sends the request
     * synchronously on the calling thread. It returns the parsed object, or null for an empty
     * result, a status object, or an I/O, JSON or envelope error.
     */
    private <T> T doRequest(String url, Map<String, String> params, boolean needToken, Type clz, int method, int timeout, boolean onlySiteSSL) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, Byte.valueOf((byte)(needToken?1:0)), clz, Integer.valueOf(method), Integer.valueOf(timeout), Byte.valueOf((byte)(onlySiteSSL?1:0))}, this, changeQuickRedirect, false, 25847, new Class[]{String.class, Map.class, Boolean.TYPE, Type.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Object.class);
        if(result.isSupported) {
            return (T) result.result;
        } else {
            OkHttpClient.Builder client = FZNetManager.getInstance().createClientBuilder();
            // Only the connect timeout is set here; read and write timeouts stay as the builder
            // has them.
            client.connectTimeout((long)timeout, TimeUnit.MILLISECONDS);
            if(!onlySiteSSL) {
                // OkHttp takes the trust manager together with the socket factory, and both come
                // from the same MySSLSocketFactory singleton.
                client.sslSocketFactory(MySSLSocketFactory.getSocketFactory().getSslContext().getSocketFactory(), MySSLSocketFactory.getSocketFactory().getTrustManager());
            }

            OkHttpClient client1 = client.build();
            Request.Builder builder = new Request.Builder();
            String urlParam;
            // method 1 posts a form, method 2 sends the params as a GET query
            if(method == 1) {
                FormBody body = null;
                okhttp3.FormBody.Builder bodyBuilder = new okhttp3.FormBody.Builder();
                Iterator iterator = params.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry requestParam = (Map.Entry)iterator.next();
                    // Entries with a null value are left out of the form instead of being sent
                    // empty.
                    if(requestParam.getValue() != null) {
                        bodyBuilder.add((String)requestParam.getKey(), (String)requestParam.getValue());
                    }
                }

                body = bodyBuilder.build();
                builder = builder.url(url).post(body);
            } else if(method == 2) {
                StringBuilder query = new StringBuilder();
                Iterator paramIterator = params.entrySet().iterator();

                while(paramIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)paramIterator.next();
                    query.append("&");
                    query.append((String)entry.getKey());
                    query.append("=");
                    // A null value becomes an empty string and other values are trimmed, whereas
                    // the POST branch drops null values.
                    urlParam = entry.getValue() == null?"":((String)entry.getValue()).trim();
                    query.append(urlParam);
                }

                // Every pair starts with '&', so substring(1) drops the first one; for example,
                // {a=1, b=null} gives "&a=1&b=" and the URL url?a=1&b=. An empty map leaves the
                // URL unchanged.
                if(query.length() > 1) {
                    urlParam = url + "?" + query.toString().substring(1, query.length());
                } else {
                    urlParam = url;
                }

                builder = builder.url(urlParam).get();
            }

            Request request = builder.build();

            try {
                // execute() blocks until the response arrives, and the whole body is read into one
                // string.
                String resp = client1.newCall(request).execute().body().string();
                // checkResponse may throw HttpException, return null for a malformed envelope, or
                // return only the data part.
                resp = this.checkResponse(resp);
                if(TextUtils.isEmpty(resp)) {
                    return null;
                } else if(resp.startsWith("{")) {
                    JSONObject respJO = new JSONObject(resp);
                    // A top-level object that still holds a status object yields null; any other
                    // object is parsed with a default Gson, which matches JSON keys to field names
                    // exactly as written.
                    return respJO.optJSONObject("status") == null?(new Gson()).fromJson(resp, clz):null;
                } else {
                    // Arrays and any other text that does not start with '{' go straight to Gson.
                    T obj = (new Gson()).fromJson(resp, clz);
                    return obj;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (HttpException e) {
                e.printStackTrace();
                final HttpException error = e;
                // The toast is posted to the main handler because Android toasts must be shown
                // from the main thread.
                IShowDubbingApplication.getInstance().getMainHandler().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25857, new Class[0], Void.TYPE).isSupported) {
                            ToastUtils.show(OkHttpAndVolley.this.context, error.getMessage());
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Text without the substring "status" is returned unchanged. Otherwise the text is parsed, its
     * status is checked by handleStatusCode, and the data value comes back as a string, or the
     * whole text if "data" does not occur. For example, {"status":"1","data":[1,2]} returns
     * "[1,2]". Null, empty or "\"\"" input throws HttpException with code 0, and any HttpException
     * from handleStatusCode passes straight out.
     */
    public String checkResponse(String json) throws HttpException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 25850, new Class[]{String.class}, String.class);
        if(!result.isSupported) {
            if(null != json && !json.equals("") && !json.equals("\"\"")) {
                if(!json.contains("status")) {
                    CLog.logVerbose(this.TAG, "handleStatusCode json not status");
                    return json;
                } else {
                    JSONObject jsonObject = null;

                    try {
                        jsonObject = new JSONObject(json);
                        // optString gives an empty string for a missing key, which
                        // handleStatusCode lets through.
                        this.handleStatusCode(jsonObject.optString("status"), jsonObject.optString("msg"));
                        if(!json.contains("data")) {
                            CLog.logVerbose(this.TAG, "handleStatusCode json not contains(\"data\")");
                            return json;
                        } else {
                            // getString also turns objects and arrays into text; if "data" occurs
                            // only inside some value and is not a key, it throws, and the catch
                            // below returns null.
                            json = jsonObject.getString("data");
                            return json;
                        }
                    } catch (JSONException e) {
                        CLog.logVerbose(this.TAG, "checkRespone repose format wrong");
                        e.printStackTrace();
                        return null;
                    }
                }
            } else {
                CLog.logVerbose(this.TAG, "checkRespone null == json || json.equals(\"\")");
                throw new HttpException("您的网络开小差了哦~", 0);
            }
        } else {
            return (String)result.result;
        }
    }

    /**
     * A null, empty or trimmed "1" status passes, and a trimmed "0" throws code 2 with the server
     * msg. "403" triggers a refresh, then throws code 5 with a retry text if the refresh worked or
     * code 4 with no message if it failed. Any other status for which StringUtil.parseIntOrZero
     * returns nonzero throws code 2, and the rest pass.
     */
    private void handleStatusCode(String statusCode, String msg) throws HttpException {
        if(!PatchProxy.proxy(new Object[]{statusCode, msg}, this, changeQuickRedirect, false, 25851, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if(statusCode != null && !statusCode.isEmpty() && !statusCode.trim().equals("1")) {
                if(statusCode.trim().equals("0")) {
                    throw new HttpException(msg, 2);
                } else if(statusCode.contentEquals("403")) {
                    // token expired: refresh it and block until the refresh thread is done
                    this.refreshToken();
                    // The request itself is not resent here; the caller only receives the code 5
                    // exception.
                    if(this.tokenValid) {
                        CLog.logInfo(this.TAG, "error_try_again" + System.currentTimeMillis());
                        throw new HttpException(IShowDubbingApplication.getInstance().getString(2131823726), 5);
                    } else {
                        throw new HttpException((String)null, 4);
                    }
                } else if(StringUtil.parseIntOrZero(statusCode) != 0) {
                    throw new HttpException(msg, 2);
                }
            }
        }
    }

    /**
     * Blocks the caller on a fresh lock until notifyWaiters runs, or returns at once when no
     * refresh is running. An interrupt only prints the trace and returns early.
     */
    private void waitForRelease() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25853, new Class[0], Void.TYPE).isSupported) {
            Object lock = new Object();

            try {
                synchronized(lock) {
                    // The check and the add share the monitor with notifyWaiters, so a waiter
                    // either sees the refresh already finished and leaves, or is in the list that
                    // the next notifyWaiters takes.
                    synchronized(this) {
                        if(this.refreshTokenThread == null) {
                            return;
                        }
                        this.waitingLocks.add(lock);
                    }
                    // wait() releases the lock so notifyWaiters can take it; with no timeout, the
                    // caller stays blocked until it is notified or interrupted.
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies refresh_token, auth_token, upload_token and upload_msgtoken onto the logged-in user
     * and saves it; a null refreshToken returns without changing anything.
     */
    public void saveToken(Context context, RefreshToken refreshToken) {
        if(!PatchProxy.proxy(new Object[]{context, refreshToken}, this, changeQuickRedirect, false, 25855, new Class[]{Context.class, RefreshToken.class}, Void.TYPE).isSupported) {
            if(refreshToken == null) {
                return;
            }

            FZUser user = FZLoginManager.getInstance().getUser();
            user.refresh_token = refreshToken.refresh_token;
            user.auth_token = refreshToken.auth_token;
            user.upload_token = refreshToken.upload_token;
            user.upload_msgtoken = refreshToken.upload_msgtoken;
            FZLoginManager.getInstance().saveCurrentUser();
        }

    }
}
