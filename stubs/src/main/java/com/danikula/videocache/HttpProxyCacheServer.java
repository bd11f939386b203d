// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer): a local proxy that caches media
// while it plays. No proxy runs here: every url is handed back as it is and played straight from its source,
// as the real server does when its proxy can't be reached.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
