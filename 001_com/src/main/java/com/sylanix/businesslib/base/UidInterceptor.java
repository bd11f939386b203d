/*
 * OkHttp interceptor that adds a "uid" parameter, read from AppPrefs on every request, to each
 * outgoing call. It is added as a query parameter for GET and as a form field for POST. Requests
 * with any other method pass through unchanged.
 */
package com.sylanix.businesslib.base;

import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.lib_common.data.net.RequestParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UidInterceptor implements Interceptor {

  private Map<String, String> buildCommonParams() {
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("uid", AppPrefs.getUid());
    return paramMap;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Map<String, String> commonMap = buildCommonParams();
    // getUid returns "" until saveUid has run, and that empty value is passed on too.
    if (request.method().equals("GET")) {
      request = RequestParams.addQueryParams(request, commonMap);
    } else if (request.method().equals("POST")) {
      request = RequestParams.addFormParams(request, commonMap);
    }
    return chain.proceed(request);
  }
}
