package refactor.thirdParty.copyrightVideo.waiyanshe;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.copyrightVideo.FZCopyrightVideoRequest;
import refactor.thirdParty.copyrightVideo.waiyanshe.bean.FZWaiyanshe;

import rx.Observable;

public class FZWaiyansheRequest extends FZCopyrightVideoRequest {
    public String baseUrl = "http://open.ktsedu.com";
    public String appId = "YOUR_WAIYANSHE_APP_ID";
    public String secret = "YOUR_WAIYANSHE_SECRET";

    private FZWaiyansheRequest() {
    }

    private static FZWaiyansheRequest instance;

    public static FZWaiyansheRequest getInstance() {
        if (instance == null) {
            instance = new FZWaiyansheRequest();
        }
        return instance;
    }

    public Observable<FZWaiyansheResponse<FZWaiyanshe>> fetchCourse(String courseId, String uniqueId) {
        // Integer division turns milliseconds into seconds, e.g. 12345678 ms becomes 12345.
        long timeStamp = System.currentTimeMillis() / 1000; // 时间戳 秒级

        // Keys are joined in alphabetical order. The secret is part of the signed text but is
        // never put in the body.
        String connectStr = "appid=" + appId + "&courseid=" + courseId + "&secret=" + secret + "&timestamp=" + timeStamp + "&uniqueid=" + uniqueId;
        // The digest text is upper-cased before it is sent as sign.
        String encodeStr = md5(connectStr).toUpperCase();

        Map<String, String> body = new HashMap<>();
        body.put("appid", appId);
        body.put("courseid", courseId);
        body.put("uniqueid", uniqueId);
        body.put("timestamp", "" + timeStamp);
        body.put("sign", encodeStr);

        return createApi(baseUrl)
                .getMedia(body);
    }
}
