// Stand-in for DWebView of DSBridge, X5 flavour (wendu.dsbridge): a Tencent X5 WebView with the DSBridge protocol.
// JavaScript calls Java objects added with addJavascriptObject through "_dsbridge.call(name, argJson)", and
// callHandler calls "window._handleMessageFromNative", whose answer comes back through "_dsb.returnValue".
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private List<String> callInfoList;
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return callJava(methodName, argStr);
            }
        }, BRIDGE_NAME);
        // DSBridge's own "_dsb" object also offers hasNativeMethod, closePage and
        // disableJavascriptDialogBlock; this stub offers only dsinit and returnValue, so a page
        // calling any of the others gets code -1 from callJava.
        addJavascriptObject(new Object() {
            @JavascriptInterface
            public void dsinit(Object args) {
                dispatchStartupQueue();
            }

            @JavascriptInterface
            public void returnValue(Object args) {
                JSONObject message = (JSONObject) args;
                int id = message.optInt("id");
                boolean isCompleted = message.optBoolean("complete", true);
                OnReturnValue handler = handlerMap.get(id);
                if (handler != null) {
                    Object data = message.opt("data");
                    handler.onValue(data == JSONObject.NULL ? null : data);
                    if (isCompleted) {
                        handlerMap.remove(id);
                    }
                }
            }
        }, "_dsb");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            // Calls wait until the new page's bridge has started.
            callInfoList = new ArrayList<>();
        }
        super.loadUrl(url);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONObject callInfo = new JSONObject();
        try {
            callInfo.put("method", method);
            callInfo.put("callbackId", id);
            callInfo.put("data", new JSONArray(args == null ? new ArrayList<>() : Arrays.asList(args)).toString());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        String script = "window._handleMessageFromNative(" + callInfo + ")";
        if (callInfoList != null) {
            callInfoList.add(script);
        } else {
            evaluate(script);
        }
    }

    private void dispatchStartupQueue() {
        post(() -> {
            if (callInfoList != null) {
                for (String script : callInfoList) {
                    evaluate(script);
                }
                callInfoList = null;
            }
        });
    }

    private void evaluate(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    private String callJava(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot >= 0 ? methodName.substring(0, dot) : "";
            String name = dot >= 0 ? methodName.substring(dot + 1) : methodName;
            Object jsb = javaScriptNamespaceInterfaces.get(namespace);
            if (jsb == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr);
            final String callback = args.has("_dscbstub") ? args.getString("_dscbstub") : null;
            Object arg = args.has("data") ? args.get("data") : null;
            Method method;
            boolean asyn = false;
            try {
                method = jsb.getClass().getMethod(name, Object.class, CompletionHandler.class);
                asyn = true;
            } catch (NoSuchMethodException e) {
                method = jsb.getClass().getMethod(name, Object.class);
            }
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return ret.toString();
            }
            method.setAccessible(true);
            if (asyn) {
                method.invoke(jsb, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(value, false);
                    }

                    private void answer(Object retValue, boolean complete) {
                        if (callback == null) {
                            return;
                        }
                        try {
                            JSONObject data = new JSONObject();
                            data.put("code", 0);
                            data.put("data", retValue);
                            // The callback here receives the whole object with code and data,
                            // whereas DSBridge calls it with only that object's data field.
                            String script = "try {" + callback + "(" + data + ");"
                                    + (complete ? "delete window." + callback + ";" : "") + "} catch(e) {};";
                            evaluate(script);
                        } catch (Exception e) {
                            // The value cannot be put in JSON: nothing to answer with.
                        }
                    }
                });
            } else {
                Object value = method.invoke(jsb, arg);
                ret.put("data", value);
            }
            ret.put("code", 0);
        } catch (Exception e) {
            // The call fails with code -1, as DSBridge reports an unknown or failing method.
        }
        return ret.toString();
    }
}
