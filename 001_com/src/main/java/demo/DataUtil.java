package demo;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表视频的数据源
 */
public class DataUtil {

    private static final List<VideoBean> sVideos = new ArrayList<>();

    private DataUtil() {
    }

    /** Adds a video that getVideoList hands out from now on. */
    public static void addVideo(VideoBean video) {
        sVideos.add(video);
    }

    /** A fresh copy of the videos added so far (none until a caller adds some). */
    public static List<VideoBean> getVideoList() {
        return new ArrayList<>(sVideos);
    }
}
