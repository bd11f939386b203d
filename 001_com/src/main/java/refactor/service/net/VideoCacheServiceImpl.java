/*
 * Maps a remote media URL to its local proxy-cache URL, using the proxy server the application
 * object supplies; init does nothing.
 */
package refactor.service.net;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.VideoCacheService;
import com.prilavex.peiyin.IShowDubbingApplication;

@Route(path = "/serviceHttpCache/httpCache")
public class VideoCacheServiceImpl implements VideoCacheService {

	@Override
	public void init(Context context) {

	}

	@Override
	public String getCachedUrl(String url) {
		// The proxy server is looked up from the application on every call.
		return IShowDubbingApplication.getProxyCacheServer(IShowDubbingApplication.getInstance()).getProxyUrl(url);
	}
}
