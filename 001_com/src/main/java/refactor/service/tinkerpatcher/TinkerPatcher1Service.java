/*
 * Android Service that refuses binding, because onBind returns null; nothing else is overridden.
 */
package refactor.service.tinkerpatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TinkerPatcher1Service extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
