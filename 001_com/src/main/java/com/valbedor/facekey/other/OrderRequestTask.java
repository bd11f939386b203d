/*
 * Places a payment order in the background and routes the user by the reply. The constructor
 * builds the order XML from CPGlobalInfo and encodes it, and onPreExecute shows a progress dialog.
 * doInBackground submits an HttpPostTask and polls AsyGlobalInfo.netResult until it fills, the
 * task clears currentHttpTask, or about 90 seconds pass, then decodes and parses the reply.
 * onPostExecute hides the dialog and then reports an error, posts a Message to the handler, or
 * opens WebViewActivity and finishes the activity.
 */
package com.valbedor.facekey.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valbedor.mobilepayment.activity.WebViewActivity;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;

import java.io.StringReader;

public class OrderRequestTask extends AsyncTask {
    Activity activity;
    ProgressDialog progressDialog;
    private int payModeFlag;
    Handler handler;
    String reqContent = "";
    /**
     * Static: set by doRequest on the worker thread after a successful parse and read by
     * handleResult on the UI thread for a 0000 reply.
     */
    public static XmlResponse.OrderInfo orderResult;

    public OrderRequestTask(Activity activity, Handler handler,
                            int payModeFlag) {
        this.activity = activity;
        this.handler = handler;

        this.payModeFlag = payModeFlag;

        progressDialog = new ProgressDialog(this.activity);

        StringBuilder sb;
        // Both branches build the same document; only payModeFlag 0 adds the payMode element, and
        // signFlag carries the flag value itself.
        if (payModeFlag == 0) {// 同时上送payMode
            sb = new StringBuilder();
            sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
            sb.append("<CpPay " + "application=\"MPOrder.Req\" " + "version=\"20161209\" "
                    + "pluginVersion=\"" + CPGlobalInfo.configVersion + "\" " + "terminalModel=\"" + CPGlobalInfo.terminalModel + "\" "
                    + "terminalOs=\"" + CPGlobalInfo.terminalOs + "\" " + "pluginSerialNo=\""
                    + CPGlobalInfo.pluginSerialNo + "\" " + "terminalPhysicalNo=\""
                    + CPGlobalInfo.terminalPhysicalNo + "\">");
            sb.append("<osVersion>" + "20161209"
                    + "</osVersion>");
            sb.append("<orderInfo>" + CPGlobalInfo.orderInfo
                    + "</orderInfo>");
            sb.append("<payMode>" + CPGlobalInfo.payMode + "</payMode>");
            sb.append("<signFlag>" + payModeFlag + "</signFlag>");
            sb.append("</CpPay>");
            reqContent = sb.toString();
        } else
        {
            sb = new StringBuilder();
            sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
            sb.append("<CpPay " + "application=\"MPOrder.Req\" " + "version=\"20161209\" "
                    + "pluginVersion=\"" + CPGlobalInfo.configVersion + "\" " + "terminalModel=\"" + CPGlobalInfo.terminalModel + "\" "
                    + "terminalOs=\"" + CPGlobalInfo.terminalOs + "\" " + "pluginSerialNo=\""
                    + CPGlobalInfo.pluginSerialNo + "\" " + "terminalPhysicalNo=\""
                    + CPGlobalInfo.terminalPhysicalNo + "\">");
            sb.append("<osVersion>" + "20161209"
                    + "</osVersion>");
            sb.append("<orderInfo>" + CPGlobalInfo.orderInfo
                    + "</orderInfo>");
            sb.append("<signFlag>" + payModeFlag + "</signFlag>");
            sb.append("</CpPay>");
            reqContent = sb.toString();
        }
        try {
            String temp = reqContent;
            LogUtils.i("MPorder请求内容reqContent=[" + temp + "]");
            // If encode throws, reqContent keeps the plain XML; otherwise every newline is
            // stripped from the encoded text before sending.
            reqContent = Utils.encode(reqContent);
            reqContent = reqContent.replaceAll("\\n", "");
            LogUtils.i("MPorder加密后的请求内容reqContent=[" + reqContent + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected XmlResponse.RespHeader doRequest(Integer... params) {
        HttpPostTask postTask;

        postTask = Utils.getHttpTask(AsyGlobalInfo.httpURL
                + "/payServer", reqContent);

        // A fresh executor per request replaces the shared one.
        AsyGlobalInfo.taskExecutor = new TaskExecutor(activity);
        // 最后一次任务，在doInBackground中阻塞方式执行，方便获取结果
        AsyGlobalInfo.currentHttpTask = postTask;
        AsyGlobalInfo.taskExecutor.submit(postTask);

        int i = 0;
        // Polls every 300 ms; i is tested before it grows, so the loop sleeps 301 times, about
        // 90.3 seconds, before giving up with netResult still null.
        while (AsyGlobalInfo.netResult == null) {
            // HttpPostTask clears currentHttpTask on an empty reply or an exception, ending the
            // wait early.
            if (AsyGlobalInfo.currentHttpTask == null) {
                AsyGlobalInfo.currentHttpTask = null;
                return null;
            }
            if (i > 300)
                break;// 标志为网络异常
            i++;
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (AsyGlobalInfo.netResult == null) {
            return null;// 失败场景
        } else if (AsyGlobalInfo.netResult != null) {
            LogUtils.i("MUPorder返回结果netResult=["
                    + AsyGlobalInfo.netResult + "]");
            // A failed decode returns an empty RespHeader rather than null, so handleResult does
            // not take the timeout branch for it.
            boolean success = Utils.decode(AsyGlobalInfo.netResult);
            if (!success) {
                AsyGlobalInfo.netResult = null;
                LogUtils.i("AsyGlobalInfo.respDesc = [" + AsyGlobalInfo.respDesc + "]");
                return (new XmlResponse()).new RespHeader();
            }
        }

        LogUtils.i("解析后=[" + AsyGlobalInfo.netResult + "]");
        XmlResponseParser xmlHandler = new XmlResponseParser();
        try {
            // After a successful decode the parser reads the text now in netResult; the parse mode
            // is set before parsing, and any parse error yields null.
            xmlHandler.setParseMode(2);
            xmlHandler.parse(new StringReader(AsyGlobalInfo.netResult));
            orderResult = xmlHandler.getOrderInfo();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return xmlHandler.getRespHeader();
    }

    protected void handleResult(XmlResponse.RespHeader xmlDoc) {
        // Cleared so the next request's polling loop starts from null.
        AsyGlobalInfo.netResult = null;
        progressDialog.dismiss();
        // A null header covers timeout, early failure and parse errors; 9801 is reported with the
        // timeout message unless the activity is already finishing.
        if (xmlDoc == null) {
            if(activity.isFinishing()){
                return;
            }
            Utils.returnResultInfo(activity, "9801", "网络链接超时", "");
            return;
        }

        // With no code in the header, AsyGlobalInfo.respCode and respDesc are reported if set,
        // else 9807 with the order-failed message.
        if (xmlDoc.getRespCode() == null || xmlDoc.getRespCode().equals("")) {
            if (AsyGlobalInfo.respCode == null || AsyGlobalInfo.respCode.equals("")) {
                if(activity.isFinishing()){
                    return;
                }
                Utils.returnResultInfo(activity, "9807", "下单失败", "");
            } else {
                if(activity.isFinishing()){
                    return;
                }
                Utils.returnResultInfo(activity, AsyGlobalInfo.respCode,
                        AsyGlobalInfo.respDesc, "");
            }
        } else {
            // For 0000, tn from orderResult always travels as the Message obj or as an Intent
            // extra.
            if (xmlDoc.getRespCode().equals("0000")) {
                String payMode = orderResult.getPayMode();
                String tn = orderResult.getTn();
                String tranType = orderResult.getTranType();
                String msg = "tn=" + tn + ",payMode=" + payMode;
                LogUtils.i("tn=" + tn + ",payMode=" + payMode);
                Message m = handler.obtainMessage();
                m.obj = (Object) tn;
                Intent intent = null;
                // payModeFlag 1 keeps the server's payMode and tranType; any other value, 0
                // included, replaces both with CPGlobalInfo's.
                if (payModeFlag == 1) {

                } else {
                    payMode = CPGlobalInfo.payMode;
                    tranType = CPGlobalInfo.tranType;
                }
                // Only tranType 0005 with a non-empty payMode goes to the handler, e.g. SXP sends
                // what 2; every other combination opens WebViewActivity.
                if (!Utils.isEmpty(tranType)) {
                    if ("0005".equals(tranType)) {
                        if (!Utils.isEmpty(payMode)) {// 不启动webview，交给handler处理
                            if ("MUP".equals(payMode)) {
                                m.what = 0;
                            } else if ("SXP".equals(payMode)) {
                                m.what = 2;
                            } else if ("HWP".equals(payMode)) {
                                m.what = 4;

                            } else if ("ZXP".equals(payMode)) {
                                m.what = 21;
                            } else if ("XMP".equals(payMode)) {

                                m.what = 25;
                            } else if ("MZP".equals(payMode)) {
                                m.what = 27;
                            } else if ("LSP".equals(payMode)) {
                                m.what = 30;
                            } else if ("CZP".equals(payMode)) {
                                m.what = 32;
                            } else if ("VVP".equals(payMode)) {
                                m.what = 33;
                            } else {
                                // An unlisted payMode still sends the message, with what left
                                // unset.
                                handler.sendMessage(m);
                                return;
                            }

                            // Handler paths return here, so activity.finish below is not called
                            // for them.
                            handler.sendMessage(m);
                            return;
                        } else {
                            intent = new Intent(activity, WebViewActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, WebViewActivity.class);
                    }
                } else {
                    intent = new Intent(activity, WebViewActivity.class);
                }

                // tn, tranType and payMode travel as extras; activity.finish follows below.
                intent.putExtra("tn", tn);
                intent.putExtra("tranType", tranType);
                intent.putExtra("payMode", payMode);
                activity.startActivity(intent);

            } else if (xmlDoc.getRespCode().equals("2000")) {
                // For 2000 no tn is sent, and tranType and payMode are empty strings.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("tranType", "");
                intent.putExtra("payMode", "");
                activity.startActivity(intent);
            } else {
                // Any other code is reported with the validation-failure message plus respDesc,
                // and the method returns without finishing the activity.
                Utils.returnResultInfo(activity, xmlDoc.getRespCode(), "订单验证失败，"
                        + xmlDoc.getRespDesc(), "");
                return;
            }
            // Reached only after starting WebViewActivity, from either the 0000 or the 2000 path.
            activity.finish();
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs on the AsyncTask worker thread, where the blocking poll and sleeps in doRequest
        // happen.
        return doRequest();
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread; the result is always a RespHeader or null from doRequest.
        handleResult((XmlResponse.RespHeader) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Not cancelable by outside touches; handleResult dismisses it.
        progressDialog.setMessage("正在下单");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

}
