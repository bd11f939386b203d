package com.sylanix.lib_common.data.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Adds common parameters to a request: to the query of a GET, to the form body of a POST.
 */
public class RequestParams {

    public static Request addQueryParams(Request request, Map<String, String> params) {
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return request.newBuilder().url(url.build()).build();
    }

    /**
     * Only form bodies (or an empty body) get the parameters; any other body is left unchanged.
     */
    public static Request addFormParams(Request request, Map<String, String> params) {
        RequestBody body = request.body();
        if (body != null && !(body instanceof FormBody) && (body.contentType() != null || !isEmpty(body))) {
            return request;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (body instanceof FormBody) {
            FormBody old = (FormBody) body;
            for (int i = 0; i < old.size(); i++) {
                form.addEncoded(old.encodedName(i), old.encodedValue(i));
            }
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return request.newBuilder().post(form.build()).build();
    }

    private static boolean isEmpty(RequestBody body) {
        try {
            return body.contentLength() == 0;
        } catch (IOException e) {
            return false;
        }
    }
}
