/*
 * Declares a contract for HTTP and HTTPS GET and POST requests that return the response body as a
 * string and report failure as HttpException, plus a timeout setter.
 */
package com.prilavex.peiyin.net.util;

import java.util.List;

import org.apache.http.NameValuePair;

public interface IRequestTool {
	public String httpPostRequestJson(String urlpath,
			List<NameValuePair> paramList) throws  HttpException;
	public String httpGetRequestJson(String urlpath
			) throws HttpException;
	public String httpsGetRequest(String urlpath
	) throws HttpException;
	public String httpsPostRequest(String urlpath,
			List<NameValuePair> paramList) throws HttpException;
			
	public void setTimeout(int timeout);
}
