/*
 * Keeps the live TV login result in a process-wide singleton and joins a lesson's live room.
 * joinLiveRoom first asks for the record-audio permission. When that finishes and a login is
 * stored, it builds a parameter map from the lesson, the login and the user fields passed in, then
 * hands it to LiveRoom.joinLiveList. If no login is stored, the join is skipped without notice,
 * and a cancelled permission request also does nothing.
 */
package refactor.business.tvLive;

import android.Manifest;
import android.app.Activity;

import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.garrora.abctimesdk.impl.LiveRoom;
import com.garrora.abctimesdk.impl.ResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.tvLive.tvLesson.TvLesson;
import refactor.thirdParty.FZLog;

public class LiveTvManager {
    private static LiveTvManager instance;
    /**
     * Stays null until LiveTvActivity's login request stores its data.
     */
    private LiveTvLoginResponse loginResponse;

    private LiveTvManager() {
    }

    public static LiveTvManager getInstance() {
        if (instance == null) {
            instance = new LiveTvManager();
        }
        return instance;
    }

    public LiveTvLoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LiveTvLoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    /**
     * The activity is used both for the permission request and for LiveRoom.joinLiveList.
     */
    public void joinLiveRoom(Activity activity, TvLesson lesson, String fzUid, String nickName, String avatar) {
        List<FZPermissionItem> permissionList = new ArrayList<>();
        permissionList.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));

        FZPermissionUtils.getInstance().requestPermissions(activity, permissionList, new FZSimplePermissionListener() {
            @Override
            public void onPermissionFinish() {
                // Checked after the permission step, so a login that arrives while the dialog is
                // open is still used.
                if (loginResponse != null) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("waiting_page", lesson.waiting_page);
                    paramsMap.put("end_page", lesson.end_page);
                    paramsMap.put("start_at", lesson.start_at);
                    paramsMap.put("lessonId", lesson.id);
                    paramsMap.put("slide_url", lesson.slide_url);
                    paramsMap.put("uid", loginResponse.uid);
                    paramsMap.put("token", loginResponse.token);
                    paramsMap.put("vid", lesson.vid);
                    paramsMap.put("event_url", lesson.event_url);
                    paramsMap.put("app_id", String.valueOf(10));
                    paramsMap.put("nick_name", nickName);
                    paramsMap.put("avatar", avatar);
                    paramsMap.put("third_party_uid", fzUid);

                    LiveRoom.joinLiveList(
                            activity,
                            paramsMap,
                            1,
                            new ResponseData() {
                                @Override
                                public void response(int i, String s) {
                                    // The SDK's result code and message are only logged; callers
                                    // get no result.
                                    FZLog.logDebug(i + s + "------");
                                }
                            },
                            false);
                }
            }

            @Override
            public void onPermissionCancle() {

            }
        });
    }

}
