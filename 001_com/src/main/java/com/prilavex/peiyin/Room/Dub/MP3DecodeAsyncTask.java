/*
 * Decodes an MP3 file into a given output path using the shared AudioCodec instance, and reports
 * the outcome to a MediaCtrl as numeric messages. doInBackground checks both paths, registers a
 * codec listener and then starts decoding. Its return value only says whether decoding started;
 * the finish message comes later through the listener.
 */
package com.prilavex.peiyin.Room.Dub;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.DecodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.peiyin.Room.Dub.ctrl.MediaCtrl;

public class MP3DecodeAsyncTask {
	private String mp3filePath;
	private String mDecodeFilePath;
	
	private AudioCodec mAudioCodec = null;
	private MediaCtrl mediaCtrl = null;
	public MP3DecodeAsyncTask(MediaCtrl mediaCtrl,String mp3filePath,String decodeFilePath) {
		this.mediaCtrl = mediaCtrl;
		this.mp3filePath = mp3filePath;
		this.mDecodeFilePath = decodeFilePath;
		mAudioCodec = AudioCodec.getInstance();
	}

	public boolean doInBackground() {
		boolean bRet = false;
		// The stripped name serves only as a check that the MP3 path can be used; a null result
		// aborts with the failure message and no payload.
		String outfile = FilePathUtils.getFileNameNoSufix(mp3filePath);
		if (null == outfile) {
			// 6: decode failed
			mediaCtrl.sendMessage(6,0,0, null);
			return bRet;
		}

		if (null == mDecodeFilePath) {
			mediaCtrl.sendMessage(6,0,0, null);
			return bRet;
		}

		// Because the listener is registered before the start call, a handler is in place whenever
		// the codec sends its end code.
		mAudioCodec.setMessageLister(new MessageDataLister() {//设置消息回调函数接口
			@Override
			public void onMessageDataLister(int code, String msg) {
				// 11 from the codec: decoding ended; 5 to the controller: decode finished
				if (code == 11) {
					mediaCtrl.sendMessage(5,0,0, mDecodeFilePath);
				}
			}
		});
		
		DecodeParams decodeParams = new DecodeParams();//配置wav文件参数
		decodeParams.bitRate = 16000;
		bRet = mAudioCodec.startDecodeFile(5, decodeParams, mp3filePath, mDecodeFilePath);//转换成功并不代表已经转换完所有的数据。等解码完数据以通过设置的接口方法onMessageDataLister返回
		if (!bRet) {
			// Unlike the two earlier failure paths, this one passes the output path along with the
			// failure message.
			mediaCtrl.sendMessage(6,0,0, mDecodeFilePath);
			return bRet;
		}
		return bRet;
	}
}
