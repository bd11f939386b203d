/*
 * Plays sounds through a SoundPool limited to one stream, starting playback from the load-complete
 * callback. Entries in playParamsMap pair a sample id with a loop count. The callback finds the
 * entry for the loaded sample and plays it with that count, or removes it when loading reports a
 * nonzero status. The constructor also starts a LooperThread that creates a Looper and Handler on
 * its own thread and posts any Runnables already in pendingTasks.
 */
package com.welvonor.publicutils.aduio;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SoundPoolUtil {
	private Handler handler;
	private Looper looper;
	private HashMap<Integer, PlayParams> playParamsMap;
	private List<Runnable> pendingTasks = new ArrayList<Runnable>();

	public SoundPoolUtil(Context paramContext) {
		this.soundPool = new SoundPool(1, 3, 0);
		this.playParamsMap = new HashMap<Integer, PlayParams>();

		// The listener field is set by its initializer before this body runs, so it is non-null
		// here.
		this.soundPool.setOnLoadCompleteListener(this.loadCompleteListener);
		startLooperThread();
		Log.i("SoundPoolUtil", "SoundPoolUtil");
	}

	private void startLooperThread() {
		Log.i("SoundPoolUtil", "start");
		new LooperThread().start();
	}

	private final SoundPool.OnLoadCompleteListener loadCompleteListener = new SoundPool.OnLoadCompleteListener() {
		public void onLoadComplete(SoundPool paramAnonymousSoundPool,
				int paramAnonymousInt1, int paramAnonymousInt2) {
			Log.e("SoundPoolUtil", "onLoadComplete sampleID:" + paramAnonymousInt1
					+ " status:" + paramAnonymousInt2);
			Iterator localIterator1 = SoundPoolUtil.this.playParamsMap.values()
					.iterator();
			int index;

			// Finds the loop count for the loaded sample; index is reset to 0 on each pass, so it
			// stays 0 when no entry matches.
			while (true) {
				boolean bool = localIterator1.hasNext();
				index = 0;
				if (!bool)
					break;
				SoundPoolUtil.PlayParams localPlayParams = (SoundPoolUtil.PlayParams) localIterator1
						.next();
				if (localPlayParams.sampleId != paramAnonymousInt1)
					continue;
				index = localPlayParams.loop;
				break;
			}
			Log.e("SoundPoolUtil", "onLoadComplete loop:" + index);
			if (paramAnonymousInt2 != 0) {
				// loading failed: drop the entry that belongs to this sample
				Iterator keys = SoundPoolUtil.this.playParamsMap.keySet()
						.iterator();
				Integer key;
				while (true) {
					if (!keys.hasNext())
						break;
					key = (Integer) keys.next();
				
					if (SoundPoolUtil.this.playParamsMap.get(key).sampleId != paramAnonymousInt1)
						continue;
					index = key.intValue();
					break;
				}
				SoundPoolUtil.this.playParamsMap.remove(Integer.valueOf(index));
				return;
			}
			// Plays at full left and right volume, priority 1, normal rate; a loop of 0 plays once
			// and -1 repeats until stopped.
			SoundPoolUtil.this.soundPool.play(paramAnonymousInt1, 1.0F, 1.0F, 1,
					index, 1.0F);
		}
	};
	private SoundPool soundPool;

	public class LooperThread extends Thread {
		private LooperThread() {
		}

		public void run() {
			try {

				Looper.prepare();
				SoundPoolUtil.this.looper = Looper.myLooper();
				SoundPoolUtil.this.handler = new Handler(
						SoundPoolUtil.this.looper);
				// Runnables queued before the handler existed are posted now, so they run on this
				// thread once loop() starts.
				if (SoundPoolUtil.this.pendingTasks != null) {
					Iterator localIterator = SoundPoolUtil.this.pendingTasks
							.iterator();
					while (localIterator.hasNext()) {
						Runnable runnable = (Runnable) localIterator.next();
						SoundPoolUtil.this.handler.post(runnable);
					}
				}
				// Blocks, dispatching posted tasks, until the looper quits.
				Looper.loop();
			} catch (Throwable localThrowable) {
				Log.w("SoundPoolUtil", "looper terminated...");
			}
		}
	}

	public class PlayParams {
		int sampleId;
		int loop;
	}
}
