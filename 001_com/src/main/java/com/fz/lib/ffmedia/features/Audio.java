/*
 * Builds one ffmpeg command that drops the video stream and writes the input's audio as mono 16
 * kHz 16-bit PCM, then hands it to the shared executor.
 */
package com.fz.lib.ffmedia.features;

import com.fz.lib.ffmedia.base.BaseCmd;
import com.fz.lib.ffmedia.base.BaseExecutor;
import com.fz.lib.ffmedia.utils.MUtils;

public class Audio {
    /**
     * @param inputFilePath  输入音频文件路径
     * @param outputFilePath 输出文件路径
     */
    public void extractAudio(String inputFilePath , String outputFilePath , BaseExecutor.OnExecuteListener listener){
        BaseCmd cmd = new BaseCmd();
        // The input's length in milliseconds from MUtils.getDuration travels with the command.
        cmd.duration = MUtils.getDuration(inputFilePath) ;
        cmd.args = new String[]{"-i" , inputFilePath ,"-vn","-acodec" , "pcm_s16le" ,"-ac", "1" , "-ar" , "16000","-y", outputFilePath};
        /** 执行命令 */
        BaseExecutor.getInstance().execute(cmd, listener);
    }
}
