/*
 * Runs one POST request as a background task. doInBackground sends the body through
 * HttpPostClient, then returns either the raw string or a new entity filled from the JSON reply.
 * onResult and onError pass the outcome to the request callback.
 */
package cn.fenvoro.wxpay;

import cn.fenvoro.commons.RequestCallback;
import cn.fenvoro.commons.TypeCallback;
import cn.fenvoro.commons.PrepareCallback;
import cn.fenvoro.commons.task.BaseTask;
import cn.fenvoro.commons.log.Logger2;
import cn.fenvoro.commons.util.GenericTypes;
import cn.fenvoro.commons.util.JsonMapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http request task
 * 
 * @param <ResultType> the final result type
 */
public final class HttpRequestTask<ResultType> extends BaseTask<ResultType> {

	private RequestCallback<ResultType> callback;
	private Type resultType;
	private String url;
	private String body;
		
	public HttpRequestTask(
			String url,
			String body,
			RequestCallback<ResultType> cb)	{
		
		this.url = url;
		this.body = body;
		this.callback = cb;
		// The result type comes from the callback. A TypeCallback states it directly; otherwise it
		// is the generic argument the callback's class gives to PrepareCallback or
		// RequestCallback. For example, InitCallback implements RequestCallback<ApiResponse>,
		// which gives ApiResponse.class.
		Class<?> type = cb.getClass();
		if(cb instanceof TypeCallback)
			resultType = ((TypeCallback)cb).getType();
		else if(cb instanceof PrepareCallback)
			resultType = GenericTypes.findTypeArgument(type, PrepareCallback.class, 0);
		else
			resultType = GenericTypes.findTypeArgument(type, RequestCallback.class, 0);
			
	}
	
	@Override
	protected final void onResult(ResultType result)
	{
		if(null==callback)
			return;
		
		callback.onSuccess(result);
	}

	@SuppressWarnings({"unchecked"})
	@Override
	protected final ResultType doInBackground()
			throws IOException, IllegalAccessException, InstantiationException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
	{
		Logger2.debug("post:%s\t%s", url, body);
		String resultStr = HttpPostClient.post(url, body);
		Logger2.debug("receive string:%s", resultStr);
		
		if(resultType == String.class)
			//noinspection unchecked
			return (ResultType)resultStr;
		
		// Here resultType must be a plain Class with an accessible no-argument constructor; a
		// parameterized type fails the cast.
		Class<?> resultClass = (Class<?>)resultType;
		Object entity = resultClass.newInstance();
		// The reply must be a JSON object or JSONException is thrown. An empty object leaves the
		// new entity unfilled.
		JSONObject resultJSON = new JSONObject(resultStr);
		ResultType result = (ResultType) JsonMapper.fillFromJson(entity, resultJSON);
		return result;
	}

	/**
	 * Errors from any step of doInBackground arrive here, including a non-200 status, decryption
	 * and parsing errors.
	 */
	@Override
	protected final void onError(Throwable e)
	{
		Logger2.error(e, "HttpTask error");
		if(null==callback)
			return;
		
		callback.onFailure(e);
	}
}
