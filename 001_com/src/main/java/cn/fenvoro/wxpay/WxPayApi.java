/*
 * Entry points for the payment service. Each one copies the DeviceInfo fields into a string map
 * (annotation name or field name as key, null becoming an empty string), adds a fixed version and
 * its own keys, and posts the JSON through an HttpRequestTask queued on TaskExecutor. Each returns
 * at once; the outcome arrives later through the ResultCallback2 via a wrapping callback.
 */
package cn.fenvoro.wxpay;

import cn.fenvoro.commons.task.TaskExecutor;
import cn.fenvoro.commons.util.JsonMapper;
import cn.fenvoro.device.DeviceInfo;
import cn.fenvoro.wxpay.response.AddContractResponse;
import cn.fenvoro.wxpay.response.ApiResponse;

import java.util.Map;

public final class WxPayApi {

	public static void init(DeviceInfo deviceInfo, ResultCallback2<ApiResponse> callback) {
        Map<String, String> initMap = JsonMapper.toStringMap(deviceInfo);  // convert to map
        // Keys put after toStringMap overwrite any DeviceInfo field with the same name.
        initMap.put("version", "3.0.6");
        String url = "http://pay.example/wxpay/api/sdk/init";
        HttpRequestTask<ApiResponse> task = new HttpRequestTask<>(url, JsonMapper.toJsonObject(initMap).toString(), new InitCallback(callback));
        TaskExecutor.execute(task);
	}

	public static void queryContract(DeviceInfo deviceInfo, String accountNo, String goodsId, ResultCallback2<ApiResponse> callback) {
		// convert to map
		Map<String, String> initMap = JsonMapper.toStringMap(deviceInfo);
		initMap.put("version", "3.0.6");
		// JSONObject.put drops a key whose value is null, so a null goodsId or accountNo is left
		// out of the body rather than sent empty.
		initMap.put("goodsId", goodsId);
		initMap.put("accountNo", accountNo);
		String url = "http://pay.example/wxpay/api/sdk/queryContract";
		HttpRequestTask<ApiResponse> task = new HttpRequestTask<>(url, JsonMapper.toJsonObject(initMap).toString(), new QueryContractCallback(callback));
		TaskExecutor.execute(task);
	}

	public static void addContract(DeviceInfo deviceInfo, String accountNo, String accountName, String goodsId, String outTradeNo, String firstMonth, ResultCallback2<AddContractResponse> callback) {
		// convert to map
		Map<String, String> initMap = JsonMapper.toStringMap(deviceInfo);
		initMap.put("version", "3.0.6");
		initMap.put("accountNo", accountNo);
		initMap.put("accountName", accountName);
		initMap.put("goodsId", goodsId);
		initMap.put("outTradeNo", outTradeNo);
		// The firstMonth argument is sent under the key beginDate.
		initMap.put("beginDate", firstMonth);

		String url = "http://pay.example/wxpay/api/sdk/addContract";
		// AddContractCallback's generic argument makes the task parse the reply into
		// AddContractResponse instead of ApiResponse.
		HttpRequestTask<AddContractResponse> task = new HttpRequestTask<>(url, JsonMapper.toJsonObject(initMap).toString(), new AddContractCallback(callback));
		TaskExecutor.execute(task);
	}

	public static void deleteContract(DeviceInfo deviceInfo, String accountNo, String goodsId, ResultCallback2<ApiResponse> callback) {
		// convert to map
		Map<String, String> initMap = JsonMapper.toStringMap(deviceInfo);
		initMap.put("version", "3.0.6");
		initMap.put("goodsId", goodsId);
		initMap.put("accountNo", accountNo);
		String url = "http://pay.example/wxpay/api/sdk/deleteContract";
		HttpRequestTask<ApiResponse> task = new HttpRequestTask<>(url, JsonMapper.toJsonObject(initMap).toString(), new DeleteContractCallback(callback));
		TaskExecutor.execute(task);
	}

    public static void queryPap(DeviceInfo deviceInfo, String papOrderId, ResultCallback2<ApiResponse> callback) {
        // convert to map
        Map<String, String> initMap = JsonMapper.toStringMap(deviceInfo);
        initMap.put("version", "3.0.6");
        // Only papOrderId is added beyond the device fields and version, so no account or goods
        // key is sent.
        initMap.put("papOrderId", papOrderId);
        String url = "http://pay.example/wxpay/api/sdk/queryPap";
        HttpRequestTask<ApiResponse> task = new HttpRequestTask<>(url, JsonMapper.toJsonObject(initMap).toString(), new QueryPapCallback(callback));
        TaskExecutor.execute(task);
    }

}
