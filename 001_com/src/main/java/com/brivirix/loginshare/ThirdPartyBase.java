package com.brivirix.loginshare;

/**
 * Finds the platform provider for a ShareProxy share type. Only the Weibo provider exists in this
 * tree; other types have no provider (null).
 */
public class ThirdPartyBase {
    private static final ThirdPartyBase instance = new ThirdPartyBase();

    public static ThirdPartyBase getInstance() {
        return instance;
    }

    public ShareAndAuthorProvider getProviderByShareType(int shareType) {
        if (shareType == ShareProxy.SHARE_TYPE_WEIBO) {
            return WeiboHelper.getInstance();
        }
        return null;
    }
}
