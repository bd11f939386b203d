/*
 * Holds the parameters of one advert request: the page tag, the cacheable and enabled flags, a
 * position and a result listener. Its fields can only be set through the nested Builder. The
 * Builder writes into a single instance and hands that same instance out from build().
 */
package refactor.business.advert.model;

/**
 * 广告请求参数, 由 Builder 创建后交给 FZAdvertManager
 */
public class FZAdvertRequest {
    private String pageTag;
    private boolean cacheable;
    private boolean enabled;
    private int position;
    private FZAdvertManager.AdvertListener listener;

    public String getPageTag() {
        return pageTag;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPosition() {
        return position;
    }

    public FZAdvertManager.AdvertListener getListener() {
        return listener;
    }

    public static class Builder {
        /**
         * build() returns this very object, not a copy. A setter called after build() therefore
         * changes the request already handed out, and a second build() returns the same request.
         */
        private FZAdvertRequest request = new FZAdvertRequest();

        public Builder setPageTag(String pageTag) {
            request.pageTag = pageTag;
            return this;
        }

        public Builder setCacheable(boolean cacheable) {
            request.cacheable = cacheable;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            request.enabled = enabled;
            return this;
        }

        public Builder setPosition(int position) {
            request.position = position;
            return this;
        }

        public Builder setListener(FZAdvertManager.AdvertListener listener) {
            request.listener = listener;
            return this;
        }

        /**
         * Nothing is checked here. Fields that were never set stay null, false or 0.
         */
        public FZAdvertRequest build() {
            return request;
        }
    }
}
