package refactor.thirdParty.copyrightVideo.wawayaya;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.copyrightVideo.FZCopyrightVideoRequest;
import refactor.thirdParty.copyrightVideo.wawayaya.bean.FZWawayaya;

import rx.Observable;

public class FZWawayayaRequest extends FZCopyrightVideoRequest {
    public String baseUrl = "http://provider-joyreader.wawayaya.com";
    public String appId = "YOUR_WAWAYAYA_APP_ID";

    private FZWawayayaRequest() {
    }

    private static FZWawayayaRequest instance;

    public static FZWawayayaRequest getInstance() {
        if (instance == null) {
            instance = new FZWawayayaRequest();
        }
        return instance;
    }

    public Observable<FZWawayayaResponse<FZWawayaya>> fetchBook(String qpyUserId, String bookOriginalId, String uniqueId) {
        // The same timestamp string goes into both the body and the signature, so the two must
        // stay in step.
        long timeStamp = System.currentTimeMillis();

        Map<String, String> body = new HashMap<>();
        body.put("qpyUserId", qpyUserId);
        body.put("bookOriginalId", bookOriginalId);
        body.put("appId", appId);
        body.put("uniqueId", uniqueId);
        body.put("timestamp", "" + timeStamp);
        body.put("sign", createSign("" + timeStamp, appId));

        return createApi(baseUrl)
                .getCourse(body);
    }

    /**
     * Runs md5 twice, each time keeping the characters at positions 1,1,2,3,5,8,13,21. With
     * timestamp "1000" and appId "A", the 8 characters picked from md5("1000A") plus "1000A" are
     * hashed again, and 8 more picks form the sign. Index 21 needs at least 22 characters, and any
     * exception returns null.
     */
    public String createSign(String timestamp, String appId) {
        int[] indices = new int[]{1, 1, 2, 3, 5, 8, 13, 21};
        try {
            String firstCreate = md5(timestamp + appId);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < indices.length; i++) {
                builder.append(firstCreate.charAt(indices[i]));
            }
            String secondCreate = md5(builder.append(timestamp).append(appId).toString());

            builder = new StringBuilder();
            for (int i = 0; i < indices.length; i++) {
                builder.append(secondCreate.charAt(indices[i]));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
