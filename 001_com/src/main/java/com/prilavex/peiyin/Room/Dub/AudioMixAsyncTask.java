/*
 * Builds a new audio file by streaming one source file in small chunks. From each Srt's begin
 * offset onward, it either mixes that Srt's recorded file into the source or writes the recording
 * in place of the source bytes. doInBackground does the streaming on the AsyncTask worker thread
 * and returns whether it reached the end of the source. onPostExecute passes that result to
 * notifyMixResult, which reports it to a MediaCtrl when one was given, or else to an
 * AudioMixListener. The two constructors decide which receiver is set and where the output is
 * written.
 */
package com.prilavex.peiyin.Room.Dub;

import android.os.AsyncTask;
import android.util.Log;

import com.dorsaria.mediasdk.audio.codec.AudioMix;
import com.prilavex.peiyin.Room.Audio.AudioStreamManager;
import com.prilavex.peiyin.Room.Dub.ctrl.MediaCtrl;
import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.view.CLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class AudioMixAsyncTask extends AsyncTask<Void, Void, Boolean> {
    private String filePath;
    private String mixFilePath;
    private AudioMix audioMix = null;
    private List<Srt> srtList;
    private MediaCtrl mediaCtrl;
    private AudioMixListener listener;

    /**
     * Used with a MediaCtrl: the caller chooses the output path, and listener stays null.
     */
    public AudioMixAsyncTask(MediaCtrl mediaCtrl, List<Srt> mSrtList, String apkFileFath, String mFilePath) {
        this.filePath = apkFileFath;
        mixFilePath = mFilePath;
        this.mediaCtrl=mediaCtrl;
        this.srtList = mSrtList;
        this.filePath = apkFileFath;
        audioMix = AudioMix.getInstance();
    }

    /**
     * Used with a listener: mediaCtrl stays null, and the output goes to filePath with
     * "_compose_new" appended.
     */
    public AudioMixAsyncTask(List<Srt> srtList, String filePath, AudioMixListener listener) {
        this.filePath = filePath;
        mixFilePath = getComposeNewPath(filePath);
        this.srtList = srtList;
        this.filePath = filePath;
        audioMix = AudioMix.getInstance();
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        // Each failed precondition returns false, which still reaches notifyMixResult as a
        // failure.
        if (filePath == null || filePath.isEmpty()) {

            CLog.log("AudioMixAsyncTask", "doInBackground filePath == null");
            return false;
        }
        CLog.log("AudioMixAsyncTask", "doInBackground filePath:" + filePath);
        if (srtList == null || srtList.isEmpty()) {
            CLog.log("AudioMixAsyncTask", "doInBackground srtList == null");
            return false;
        }
        if (mixFilePath == null) {
            Log.d("AudioMixAsyncTask", "doInBackground mMixFilePath == null");
            return false;
        }

        CLog.log("AudioMixAsyncTask", "doInBackground MixFilePath:" + mixFilePath);
        boolean flg = false;
        int data_len1 = 0;
        int data_len2 = 0;
        long fileLen = 0;
        long beginPos = 0;
        int srtPos = 0;
        int srtListSize = srtList.size();
        // buf holds up to 1024 source bytes, twice tempBuf's 512, so one mixing step can read two
        // source bytes per recorded byte; outByte receives the mixed result.
        byte[] buf = new byte[1024];
        byte[] tempBuf = new byte[512];
        File f = new File(filePath);
        File f1 = new File(mixFilePath);

        FileInputStream in = null;
        FileInputStream in1 = null;
        FileOutputStream out = null;
        Boolean nReturn = false;
        String tempPath = null;
        ByteBuffer outByte = ByteBuffer.allocate(1024);
        try {

            in = new FileInputStream(f);
            // Opening the output stream truncates any existing file at mixFilePath.
            out = new FileOutputStream(f1);
            // The loop ends only when a source read returns -1; any recording data not yet read at
            // that point is never written.
            while (data_len1 != -1) {
                // A recording is opened only when none is open, so Srts are handled one at a time
                // in list order.
                if (null == in1 && srtPos < srtListSize) {
                    // Srts with no record path are skipped. On a hit, srtPos is advanced by hand
                    // because break skips the loop increment, which leaves it at the next Srt to
                    // examine. flg keeps the value from the last Srt examined.
                    for (; srtPos < srtListSize; srtPos++) {
                        if (srtList != null && srtList.size() > srtPos) {
                            Srt srt = srtList.get(srtPos);
                            flg = !AudioStreamManager.hasEnoughRecordData(srt);
                            tempPath = srt.getRecordFilePath();
                            if (tempPath == null || tempPath.isEmpty()) {
                                continue;
                            }
                            // beginPos is compared with fileLen, the running byte count. For
                            // example, a begin time of 1000 gives 176000, so this recording starts
                            // once fileLen reaches 176000. Because the source is copied 512 bytes
                            // at a time, the real start can land up to 511 bytes later.
                            beginPos = srt.getBeginTime() * 176;
                            srtPos++;
                            break;
                        }
                    }
                    CLog.log("AudioMixAsyncTask", "doInBackground tempPath:" + tempPath);
                    CLog.log("AudioMixAsyncTask", "doInBackground beginPos:" + beginPos);
                    CLog.log("AudioMixAsyncTask", "doInBackground srtPos:" + srtPos);
                    CLog.log("AudioMixAsyncTask", "doInBackground srtListSize:" + srtListSize);
                    if (tempPath != null && !tempPath.isEmpty()) {
                        CLog.log("AudioMixAsyncTask", "doInBackground tempPath != null tempPath:" + tempPath);
                        File f2 = new File(tempPath);
                        in1 = new FileInputStream(f2);
                        // Up to 20 KB at the head of each recording is discarded before its data
                        // is used.
                        skipStreamPrefix(in1);
                    }
                }
                // When no recording is open, or fileLen is still below beginPos, data_len2 is
                // forced to 0 so only source bytes are copied.
                if (fileLen >= beginPos && in1 != null) {
                    data_len2 = in1.read(tempBuf, 0, 512);
                } else {
                    data_len2 = 0;
                }
                // The end of a recording closes it and clears tempPath, so the next pass searches
                // onward from srtPos; this pass writes nothing.
                if (data_len2 == -1) {
                    CLog.log("AudioMixAsyncTask", "datalen2 == -1  doInBackground tempPath:" + tempPath);

                    if (in1 != null) {
                        in1.close();
                    }
                    in1 = null;
                    tempPath = null;
                } else if (data_len2 == 0) //只有 源文件
                {
                    data_len1 = in.read(buf, 0, 512);
                    if (data_len1 > 0) {
                        out.write(buf, 0, data_len1);
                        out.flush();
                        fileLen += data_len1;
                    }
                } else // 音轨数据混音
                {
                    int readdatalen = data_len2;
                    // With flg set, twice the recorded byte count is read from the source: for
                    // example, 512 recorded bytes pair with up to 1024 source bytes.
                    if (flg) {
                        readdatalen = data_len2 * 2;
                    }
                    data_len1 = in.read(buf, 0, readdatalen);
                    if (data_len1 > 0) {
                        if (flg) {
                            // pcmrt is the number of mixed bytes in outByte; a result of -1 falls
                            // back to writing the unmixed source chunk.
                            int pcmrt = audioMix.pcmMixEx(tempBuf, buf, data_len2, data_len1, outByte);
                            if (pcmrt != -1) {
                                out.write(outByte.array(), 0, pcmrt);
                                out.flush();
                            } else {
                                out.write(buf, 0, data_len1);
                                out.flush();
                            }

                            fileLen += data_len1;

                        } else {
                            // Without flg, the recorded bytes replace the source bytes just read,
                            // and those source bytes are discarded.
                            out.write(tempBuf, 0, data_len2);
                            out.flush();
                            fileLen += data_len2;
                        }
                    } else {
                        CLog.log("AudioMixAsyncTask", "decode read complete datalen1:" + data_len1);
                    }
                }
            }
            CLog.log("AudioMixAsyncTask", "decode read complete datalen:" + fileLen);
            nReturn = true;
        } catch (FileNotFoundException e) {
            // Exceptions are only logged: nReturn stays false, the partly written output file is
            // kept, and the finally block closes each open stream.
            e.printStackTrace();
            Log.d("AudioMixAsyncTask", "doInBackground FileNotFoundException:" + e);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("AudioMixAsyncTask", "doInBackground IOException:" + e);
        } finally {
            // 关闭流
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in1 != null) {
                try {
                    in1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return nReturn;
    }

    /**
     * Makes 20 reads of up to 1024 bytes and ignores their counts, so it skips at most 20480
     * bytes, and fewer if reads come back short or the file ends first.
     */
    private void skipStreamPrefix(FileInputStream is) throws IOException {
        byte[] buf = new byte[1024];
        for (int i = 0; i < 20; i++) {
            is.read(buf, 0, 1024);
        }
    }

    protected void onPostExecute(Boolean isSuccess) {
        this.notifyMixResult(isSuccess);
    }

    /**
     * Called from onPostExecute on the UI thread. A MediaCtrl takes precedence over the listener,
     * and when neither is set the result is dropped.
     */
    protected void notifyMixResult(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        if (mediaCtrl != null) {
            // 7: mix succeeded, 8: mix failed
            if (isSuccess) {
                mediaCtrl.sendMessage(7,0,0,mixFilePath);
            } else {
                mediaCtrl.sendMessage(8,0,0,mixFilePath);
            }
        } else if (listener != null) {
            listener.onMixComplete(isSuccess);
        }
    }

    /**
     * For example, "/a/rec.pcm" becomes "/a/rec.pcm_compose_new"; the same input always maps to
     * the same output, so a rerun overwrites the earlier result.
     */
    public static String getComposeNewPath(String filepath) {
        return filepath + "_compose_new";
    }

    /**
     * Uses the same scheme with "_compose": for example, "/a/rec.pcm" becomes
     * "/a/rec.pcm_compose".
     */
    public static String getComposePath(String filepath) {
        return filepath + "_compose";
    }

    /**
     * Called only when the task was built without a MediaCtrl, on the thread that runs
     * notifyMixResult.
     */
    public interface AudioMixListener {
        void onMixComplete(boolean isSuccess);
    }
}
