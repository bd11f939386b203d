/*
 * Writes the given message to the OkHttp platform log at INFO level.
 */
package refactor.service.net;

import okhttp3.internal.platform.Platform;

public final class NetLog {
	public static void logError(String tag, String s) {
		Platform.get().log(Platform.INFO, s, null);
	}
}
