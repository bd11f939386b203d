package cn.fenvoro.wxpay;

/**
 * Callback interface
 * 
 * @param <T> the type of the object being returned
 */
public interface ResultCallback2<T> {
	
	/**
	 * Call back when succeeded
	 * @param res the object passed to
	 */
	void onSuccess(T res);
	
	/**
	 * Call back when failed
	 */
	void onFailure();
}
