/*
 * Holds app-wide selection state in a lazily created singleton. It keeps a map of selected course
 * and album videos keyed by buildVideoKey, a source, and a task type with a limit tied to it, plus
 * a count and collections of recent and ignored ids. The methods that take a video object also set
 * its isSelected flag, while removeVideoById and getSelectedMap work on the map directly.
 * setCurrentId separately pushes the main tab index to preferences, the mini video module and the
 * dub service.
 */
package refactor;

import androidx.collection.ArraySet;

import com.fz.module.dub.service.DubService;
import com.fz.module.minivideo.MiniVideoGlobalData;
import com.fz.module.service.router.Router;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import refactor.business.FZPreferenceHelper;
import refactor.business.contest.data.javabean.FZContestCourse;
import refactor.business.data.javaenum.GlobalDataTaskType;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.login.FZLoginManager;

public class FZApplicationGlobalData {
    private static FZApplicationGlobalData mInstance;
    /**
     * Keys are "album:<id>" or "course:<id>". The map stays null until the first add or
     * getSelectedMap call, and reset sets it back to null.
     */
    private HashMap<String, FZICourseVideo> selectedVideos;
    private String source = "";
    /**
     * Follows taskType: 6 for type 1 and 10 for type 2. reset restores 6.
     */
    private int limit = 6;
    /**
     * {@link GlobalDataTaskType}
     */
    private int taskType = 1;
    private int count;
    private List<String> recentIds = new ArrayList<>();
    private Set<String> ignoredIds = new ArraySet<>();
    private FZApplicationGlobalData() {
    }

    public static FZApplicationGlobalData getInstance() {
        if (mInstance == null) {
            synchronized (FZApplicationGlobalData.class) {
                // This second null check inside the lock stops a thread that waited on the lock
                // from creating another instance.
                if (mInstance == null) {
                    mInstance = new FZApplicationGlobalData();
                }
            }
        }
        return mInstance;
    }

    public void addIgnoredId(String id) {
        ignoredIds.add(id);
    }

    public void addRecentId(String id) {
        recentIds.add(id);
    }

    public boolean checkIgnored(String id) {
        // Returns false for any id; isIgnored is the method that looks in ignoredIds.
        return false;
    }

    public boolean isIgnored(String id) {
        return ignoredIds.contains(id);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getUserId() {
        return FZLoginManager.getInstance().getUser().uid + "";
    }

    public int getDayIndex() {
        Calendar calendar = Calendar.getInstance();
        // Adds YEAR and DAY_OF_YEAR, subtracts the stored install value, floors the result at 0
        // and adds 1. A sum of 500 with a stored 495 gives 6, and any stored value above the sum
        // gives 1.
        return Math.max(0, calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR) - FZPreferenceHelper.getInstance().getInstallAppTime()) + 1;
    }

    public ArrayList<FZICourseVideo> getSelectedVideos() {
        // Builds a fresh list on each call, ordered by HashMap iteration rather than by the order
        // videos were added.
        ArrayList<FZICourseVideo> videos = new ArrayList<>();
        if (selectedVideos != null) {
            for (Map.Entry<String, FZICourseVideo> entry : selectedVideos.entrySet()) {
                videos.add(entry.getValue());
            }
        }
        return videos;
    }

    public HashMap<String, FZICourseVideo> getSelectedMap() {
        // Returns the live map, so the caller's changes alter the selection without touching any
        // isSelected flag.
        if (selectedVideos == null) {
            selectedVideos = new HashMap<>();
        }
        return selectedVideos;
    }

    public String getSource() {
        return source;
    }

    public int getLimit() {
        return limit;
    }

    public int getTaskType() {
        return taskType;
    }

    public void addSelectedVideos(List<FZICourseVideo> videos) {
        for (FZICourseVideo video : videos) {
            addSelectedVideo(video);
        }
    }

    public String buildVideoKey(FZICourseVideo video) {
        // Course and FZContestCourse share the "course:" prefix, so a contest course with id 7 and
        // a course with id 7 collide. Every other type gets "", so all such videos share one
        // entry.
        if (video instanceof FZHomeWrapper.Album) {
            return "album:" + video.getId();
        } else if (video instanceof FZHomeWrapper.Course) {
            return "course:" + video.getId();
        } else if (video instanceof FZContestCourse) {
            return "course:" + video.getId();
        }
        return "";
    }

    public void removeSelectedVideo(FZICourseVideo video) {
        if (video == null || selectedVideos == null) {
            return;
        }
        String type = buildVideoKey(video);
        // The flag is cleared even when the key is not in the map.
        video.setIsSelected(false);
        selectedVideos.remove(type);
    }

    public void addSelectedVideo(FZICourseVideo video) {
        if (video == null) {
            return;
        }
        if (selectedVideos == null) {
            selectedVideos = new HashMap<>();
        }
        video.setIsSelected(true);
        String key = buildVideoKey(video);
        // put replaces any earlier video with the same key, and that earlier object keeps
        // isSelected true.
        selectedVideos.put(key, video);
    }

    public void removeVideoById(String contentId, boolean isAlbum) {
        if (selectedVideos == null) {
            return;
        }
        // Builds the same keys as buildVideoKey, so ("42", true) gives "album:42". No isSelected
        // flag changes here because no video object is at hand.
        String key = isAlbum ? ("album:" + contentId) : ("course:" + contentId);
        selectedVideos.remove(key);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean containsVideo(FZICourseVideo video) {
        if (video == null || selectedVideos == null) {
            return false;
        }
        String key = buildVideoKey(video);
        return selectedVideos.containsKey(key);
    }

    public boolean hasSelectedKey(String contentId, boolean isAlbum) {
        if (selectedVideos == null) {
            return false;
        }
        String key = isAlbum ? ("album:" + contentId) : ("course:" + contentId);
        return selectedVideos.containsKey(key);
    }

    public void reset() {
        if (selectedVideos != null) {
            // The stored videos are not passed through setIsSelected(false). count, recentIds and
            // ignoredIds are left as they are.
            selectedVideos.clear();
            selectedVideos = null;
        }
        source = "";
        limit = 6;
        taskType = 1;
    }

    public void setTaskType(@GlobalDataTaskType int taskType) {
        this.taskType = taskType;
        // Any type other than 1 or 2 updates taskType but keeps the previous limit.
        switch (taskType) {
            case 1: {
                limit = 6;
                break;
            }
            case 2: {
                limit = 10;
                break;
            }
        }
    }

    /**
     * Static and written by setCurrentId, which also copies the value to the places below.
     */
    public static int currentId;

    public static void setCurrentId(int currentId) {
        FZApplicationGlobalData.currentId = currentId;
        FZPreferenceHelper.getInstance().setMainTab(currentId);
        MiniVideoGlobalData.currentPosition = currentId;
        DubService dubModuleRouterManager =
                (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        if (dubModuleRouterManager != null) {
            dubModuleRouterManager.setDubTab(currentId);
        }
    }
}
