/*
 * Acts as the routed network service, turning a Retrofit interface class into a working client.
 * Each getService call builds a fresh OkHttpClient from the shared FZNetManager builder, so
 * clients are not cached here. Retrofit then pairs it with Gson conversion and both RxJava 2 and
 * RxJava 1 call adapters. Retrofit tries the adapters in the order added, so the RxJava 2 adapter
 * is asked first. Server time comes from the application object, and init needs no setup.
 */
package refactor.service.net;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.NetService;
import com.prilavex.peiyin.IShowDubbingApplication;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Route(path = "/serviceNet/net")
public class NetServiceImpl implements NetService {

	@Override
	public void init(final Context context) {

	}

	@Override
	public <T> T getService(Class<T> tClass) {
		OkHttpClient.Builder builder = FZNetManager.getInstance().createClientBuilder();
		// Host checks are passed straight to OkHttp's default verifier.
		builder.hostnameVerifier(new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession session) {
				return OkHostnameVerifier.INSTANCE.verify(hostname, session);
			}
		});
		OkHttpClient client = builder.build();
		return new Retrofit.Builder()
				.client(client)
				.baseUrl("https://api.service-host.example/")
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build().create(tClass);
	}

	@Override
	public long getServerTime() {
		// Takes the value held by the application singleton, so it reflects whatever time that
		// object last recorded.
		return IShowDubbingApplication.getInstance().getServerTime();
	}
}
