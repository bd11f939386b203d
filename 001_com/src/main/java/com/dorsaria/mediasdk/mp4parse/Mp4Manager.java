/*
 * Merges a video file and an audio file into one MP4 with the mp4parser library. MergeMp4Audio
 * checks the paths and converts the audio to a temporary .m4a through the shared AudioContainer.
 * It then parses both files into Movie objects, keeps the first video and first audio track, and
 * writes a newly built container to the output path. The lazily created single instance owns that
 * AudioContainer, and a private parser turns SRT subtitle text into timed lines on a
 * TextTrackImpl.
 */
package com.dorsaria.mediasdk.mp4parse;

import android.util.Log;

import com.dorsaria.mediasdk.util.FileUtils;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
*@Description MP4管理类
*/
public class Mp4Manager {

    private static final String TAG = "Mp4Manager";

    /**
     * Created once in the constructor and reused, so every merge converts audio through the same
     * object.
     */
    private AudioContainer mAudioContainer;

    private static Mp4Manager mMp4Manager;

    public static Mp4Manager getInstance() {
        if (mMp4Manager == null) {
            mMp4Manager = new Mp4Manager();
        }
        return mMp4Manager;
    }

    private Mp4Manager() {
        mAudioContainer = new AudioContainer();
    }


    /**
     * 解析srt 字幕文件 获取相信信息
     *
     * @param srtReader srt 文件流
     * @param textTrack 信息存储对象
     * @return 解析成功返回true，失败返回false
     */
    private boolean parseSrtTrack(BufferedReader srtReader, TextTrackImpl textTrack) {
        if (srtReader == null) {
            Log.d(TAG, "parseSrtTrack srtReader == null");
            return false;
        }
        // Non-empty lines of one SRT block are joined with @ as a separator, and a blank line
        // closes the block and triggers its parsing, so a block is added only when a blank line
        // follows it.
        StringBuffer lineBuf = new StringBuffer();
        String lineStr = null;
        try {
            while ((lineStr = srtReader.readLine()) != null) {
                if (!lineStr.equals("")) {
                    lineBuf.append(lineStr);
                    lineBuf.append("@");
                } else {
                    // Part 0 is the cue number, part 1 the timing and parts 2 onward the text; a
                    // block with fewer than three parts, such as a number and timing with no text,
                    // is dropped. Text that itself contains @ is split into extra lines.
                    String[] lineSplit = lineBuf.toString().split("@");
                    if (lineSplit.length < 3) {
                        lineBuf.delete(0, lineBuf.length());
                        continue;
                    }
                    String timeStr = lineSplit[1];
                    // Fixed positions assume the form HH:MM:SS,mmm --> HH:MM:SS,mmm, so
                    // 00:01:02,500 --> 00:01:04,000 gives 60000 + 2000 + 500 = 62500 ms to 64000
                    // ms. A shorter or malformed timing line throws, the catch returns false, and
                    // cues added before it stay on textTrack.
                    int beginHour = Integer.parseInt(timeStr.substring(0, 2));
                    int beginMinute = Integer.parseInt(timeStr.substring(3, 5));
                    int beginSecond = Integer.parseInt(timeStr.substring(6, 8));
                    int beginMillisecond = Integer.parseInt(timeStr.substring(9, 12));

                    int beginTime = beginHour * 60 * 60 * 1000 + beginMinute * 60 * 1000 + beginSecond * 1000 + beginMillisecond;

                    int endHour = Integer.parseInt(timeStr.substring(17, 19));
                    int endMinute = Integer.parseInt(timeStr.substring(20, 22));
                    int endSecond = Integer.parseInt(timeStr.substring(23, 25));
                    int endMillisecond = Integer.parseInt(timeStr.substring(26, 29));

                    int endTime = endHour * 60 * 60 * 1000 + endMinute * 60 * 1000 + endSecond * 1000 + endMillisecond;

                    String line = "";
                    // Rejoins the text parts with one newline between them, and the substring then
                    // drops the newline after the last part.
                    for (int i = 2; i < lineSplit.length; i++) {
                        line += lineSplit[i] + "\n";
                    }
                    line = line.substring(0, line.length() - 1);

                    Log.d(TAG, "parseSrtTrack beginTime:" + beginTime);
                    Log.d(TAG, "parseSrtTrack endTime:" + endTime);
                    // getBytes uses the platform default charset and the bytes are decoded as
                    // UTF-8, so the text passes through unchanged only when that default is UTF-8.
                    Log.d(TAG, "parseSrtTrack line:" + new String(line.getBytes(), "UTF-8"));
                    textTrack.getSubs().add(new TextTrackImpl.Line(beginTime, endTime, new String(line.getBytes(), "UTF-8")));

                    lineBuf.delete(0, lineBuf.length());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "parseSrtTrack Exception:" + e.toString());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 合并音频文件及视频文件
     *
     * @param videoFilePath 视频文件路径
     * @param audioFilePath 音频文件路径
     * @param mergeFilePath 合并后文件输出路径
     * @return boolean true | false
     */
    public boolean MergeMp4Audio(String videoFilePath, String audioFilePath, String mergeFilePath) {
        if (videoFilePath == null || videoFilePath.isEmpty()) {
            Log.d(TAG, "MergeMp4Audio inVideoFile == null");
            return false;
        }

        File inVodeoFile = new File(videoFilePath);
        if (!inVodeoFile.exists()) {
            Log.d(TAG, "MergeMp4Audio inVodeoFile not exists()");
            return false;
        }

        if (mergeFilePath == null || mergeFilePath.isEmpty()) {
            Log.d(TAG, "MergeMp4Audio outVideoFile == null");
            return false;
        }

        if (!FileUtils.makeFilePath(mergeFilePath)) {
            Log.d(TAG, "MergeMp4Audio makeFilePath " + mergeFilePath + " fail ");
            return false;
        }

        // The temporary path is the audio path with an .m4a suffix; when it equals audioFilePath,
        // the finally block keeps that file rather than deleting the input.
        final String tempFilePath = FileUtils.createFileModiysuffix(audioFilePath, ".m4a");
        if (tempFilePath == null) {
            Log.d(TAG, "MergeMp4Audio m4afilePath  == null");
            return false;
        }

        if (!mAudioContainer.aacTom4a(audioFilePath, tempFilePath)) {
            Log.d(TAG, "MergeMp4Audio aacTom4a fail");
            return false;
        }

        FileInputStream fiVideo = null;
        FileChannel fcVideo = null;

        FileInputStream fiAudio = null;
        FileChannel fcAudio = null;

        FileOutputStream fosMov = null;
        FileChannel fcMov = null;
        try {
            // Opening the stream throws FileNotFoundException for an unreadable file, which the
            // catch turns into false. MovieCreator.build reads by path, so the stream and channel
            // are closed right away, and closing them again in finally has no effect.
            fiVideo = new FileInputStream(inVodeoFile);
            fcVideo = fiVideo.getChannel();
            Movie video = MovieCreator.build(inVodeoFile.getAbsolutePath());
            fiVideo.close();
            fcVideo.close();

            fiAudio = new FileInputStream(tempFilePath);
            fcAudio = fiAudio.getChannel();
            Movie audio = MovieCreator.build(new File(tempFilePath).getAbsolutePath());
            fiAudio.close();
            fcAudio.close();

            List<Track> VideoTracks = new ArrayList<>();
            for (Track track : video.getTracks()) {
                Log.d(TAG, "MergeMp4Audio video track.getHandler:" + track.getHandler());
                // vide and soun are the ISO base media handler types for video and sound, so
                // tracks of any other type are ignored.
                if (track.getHandler().equals("vide")) {
                    Log.d(TAG, "MergeMp4Audio  track vide");
                    VideoTracks.add(track);
                }
            }

            List<Track> AudioTracks = new ArrayList<>();
            for (Track track : audio.getTracks()) {
                Log.d(TAG, "MergeMp4Audio audio track.getHandler:" + track.getHandler());
                if (track.getHandler().equals("soun")) {
                    Log.d(TAG, "MergeMp4Audio track soun");
                    AudioTracks.add(track);
                }
            }

            Movie result = new Movie();

            // Only the first video and first audio track are kept. If either list is empty, the
            // merge returns false.
            if (VideoTracks.isEmpty() || AudioTracks.isEmpty()) {
                Log.d(TAG, "MergeMp4Audio missing video or audio track");
                return false;
            }
            result.addTrack(new AppendTrack(VideoTracks.get(0)));
            result.addTrack(new AppendTrack(AudioTracks.get(0)));

            // The output file is opened only after both inputs are parsed and the container is
            // built, so a parse failure leaves no new output file.
            Container out = new DefaultMp4Builder().build(result);

            File srtDir = new File(mergeFilePath);
            fosMov = new FileOutputStream(srtDir);
            fcMov = fosMov.getChannel();
            // Writing starts at position 0, and FileOutputStream opened without append has already
            // truncated any existing file at mergeFilePath.
            fcMov.position(0);
            out.writeContainer(fcMov);
            fcMov.close();
            fosMov.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {

            // Each close sits in its own try, so one failing close does not skip the others.
            try {
                if (fiVideo != null) {
                    fiVideo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fcVideo != null) {
                    fcVideo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fiAudio != null) {
                    fiAudio.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fcAudio != null) {
                    fcAudio.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fcMov != null) {
                    fcMov.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fosMov != null) {
                    fosMov.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (!tempFilePath.equals(audioFilePath)) {
                new File(tempFilePath).delete();
            }
        }

        // The temporary .m4a file is deleted in the finally block.
        return true;
    }
}
