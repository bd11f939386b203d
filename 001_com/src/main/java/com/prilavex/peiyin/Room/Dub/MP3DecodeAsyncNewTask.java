/*
 * Starts an asynchronous decode of one source audio file into a given output path through the
 * AudioCodec instance. It reports to a DubbingActivity with code 5 for success and 6 for failure.
 * startDecode checks the paths, registers the completion listener, stops any decode already
 * running on the codec and starts a new one. release detaches the activity and the listener, so
 * later callbacks reach nobody.
 */
package com.prilavex.peiyin.Room.Dub;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.DecodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.LLog;

import java.io.File;

public class MP3DecodeAsyncNewTask {

    private String outputPath;
    private String sourcePath;
    private AudioCodec audioCodec = null;
    private DubbingActivity activity;

    public MP3DecodeAsyncNewTask(DubbingActivity activity, String outputPath, String sourcePath) {
        this.outputPath=outputPath;
        this.sourcePath=sourcePath;
        audioCodec = AudioCodec.getInstance();
        this.activity = activity;
    }

    protected boolean startDecode(){
        String name = FilePathUtils.getFileName(sourcePath);
        if (name==null) {
            // 6: decode failed
            notifyActivity(6, "");
            return false;
        }
        if (outputPath==null)
        {
            notifyActivity(6,"");
            return false;
        }
        // Callback types other than 11 are ignored, so no failure is ever reported through this
        // listener.
        audioCodec.setMessageLister(new MessageDataLister() {
            @Override
            public void onMessageDataLister(int type, String message) {
                // 11 from the codec means decoding finished; 5 reports success to the activity
                if(type==11){
                    // If delivering success throws, the output file is deleted and failure is sent
                    // instead.
                    try{
                        notifyActivity(5,outputPath);
                    }catch (Exception e){
                        new File(outputPath).delete();
                        notifyActivity(6,outputPath);
                    }
                }
            }
        });

        DecodeParams params = new DecodeParams();
        params.bitRate =16*1000;
        // Stops any decode still running on the shared codec instance before the new one starts.
        audioCodec.stopDecode();
        // 5: mp3 decode type
        if(!audioCodec.startDecodeFile(5,params,sourcePath,outputPath)){
            // A refused start deletes whatever file is at outputPath before reporting failure.
            new File(outputPath).delete();
            notifyActivity(6, outputPath);
            return false;
        }
        LLog.log("MP3DecodeAsyncNewTask", "doInBackground + TRUE");

        return true;
    }

    private  void notifyActivity(int what,String path){

        if(activity!=null){
            activity.sendMessage(what,0,0,path);
        }
    }
    /**
     * After release, notifyActivity drops every message because activity is null.
     */
    public void release(){
        activity = null;
        audioCodec.setMessageLister(null);
    }


}
