/*
 * Encodes one source audio file into an AAC file placed beside it, using the instance from
 * AudioCodec.getInstance(), and reports the outcome to a MediaCtrl as message codes. encodeToAac
 * works out the output path and registers a listener that turns codec callbacks into message 9
 * with the path, or message 10. Only then does it start the encode, so a true result means the
 * encode was started, not that it finished.
 */
package com.prilavex.peiyin.Room.Dub;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.EncodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.peiyin.Room.Dub.ctrl.MediaCtrl;

import java.io.File;
import java.io.IOException;

import refactor.thirdParty.FZLog;

public class AACEncodeAsyncTask {
    private AudioCodec audioCodec = null;
    private String outputPath;
    private String sourcePath;
    private MediaCtrl mediaCtrl;

    public AACEncodeAsyncTask(MediaCtrl mediaCtrl, String sourcePath) {
        this.sourcePath=sourcePath;
        this.mediaCtrl=mediaCtrl;
        audioCodec = AudioCodec.getInstance();
    }


    public boolean encodeToAac()
    {
        FZLog.log("-----------------aac start-------------------");
        String name = FilePathUtils.getPathWithoutSuffix(sourcePath);
        if (name==null){
            // 10: aac encode failed
            mediaCtrl.sendMessage(10,0,0,null);
            return false;
        }
        // The output path is the suffix-less source path plus ".aac"; a file already at that path
        // is left in place and handed to the codec as it is.
        File file = new File(name + ".aac");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed create returns false without sending any message to mediaCtrl, unlike
                // the other failure paths here.
                return false;
            }
        }
        outputPath = file.getAbsolutePath();
        if (outputPath == null)
        {
            mediaCtrl.sendMessage(10,0,0,null);
            return false;
        }
        // The listener is registered before the encode starts; every codec code other than 10, not
        // only errors, is forwarded as message 10 with the output path.
        audioCodec.setMessageLister(new MessageDataLister() {
            @Override
            public void onMessageDataLister(final int code, String message) {
                FZLog.log("-----------------aac " +code+message+"------------------");
                // 10 from the codec means encoding finished; 9 reports success to the controller
                if (code == 10) {
                    mediaCtrl.sendMessage(9, 0, 0, outputPath);
                }else{
                    mediaCtrl.sendMessage(10,0,0,outputPath);
                }
            }
        });

        EncodeParams params = new EncodeParams();
        params.sampleRate = 44100;//音频采样率
        params.bitRate = 64 * 1000;//音频编码比特率
        params.channels = 2;
        // 4: aac encode type
        if(!audioCodec.startEncodeFile(4,params,sourcePath,outputPath))
        {
            // A refused start is reported as failure at once, and the listener set above stays
            // registered on the codec.
            mediaCtrl.sendMessage(10,0,0,outputPath);
            FZLog.log("-----------------aac start fail-------------------");
            return false;
        }
        FZLog.log("-----------------aac start ok-------------------");
        return true;
    }

}
