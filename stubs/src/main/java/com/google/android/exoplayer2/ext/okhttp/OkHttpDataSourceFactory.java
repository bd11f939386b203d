// Stand-in for com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory (ExoPlayer's extension-okhttp, not
// served): makes data sources that load http(s) media through the caller's OkHttp client.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException;
import com.google.android.exoplayer2.upstream.HttpUtil;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Unlike the extension's factory, which extends HttpDataSource.BaseFactory, this one implements
 * only DataSource.Factory, so it has no default request properties for callers to set.
 */
public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener listener;
    private final CacheControl cacheControl;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener,
                                   CacheControl cacheControl) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
        this.cacheControl = cacheControl;
    }

    @Override
    public DataSource createDataSource() {
        OkHttpDataSource dataSource = new OkHttpDataSource();
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }

    /**
     * Unlike the extension's OkHttpDataSource, this is only a BaseDataSource, not an
     * HttpDataSource. It does not override getResponseHeaders, so the DataSource default of an
     * empty map is returned instead of the reply's headers.
     */
    private final class OkHttpDataSource extends BaseDataSource {
        private DataSpec dataSpec;
        private Response response;
        private InputStream responseByteStream;
        private boolean opened;
        private long bytesToSkip;
        private long bytesToRead;
        private long bytesRead;

        OkHttpDataSource() {
            super(true);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.dataSpec = dataSpec;
            bytesRead = 0;
            transferInitializing(dataSpec);
            Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
            if (cacheControl != null) {
                builder.cacheControl(cacheControl);
            }
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            String range = HttpUtil.buildRangeRequestHeader(dataSpec.position, dataSpec.length);
            if (range != null) {
                builder.addHeader("Range", range);
            }
            if (userAgent != null) {
                builder.addHeader("User-Agent", userAgent);
            }
            if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) {
                builder.addHeader("Accept-Encoding", "identity");
            }
            RequestBody body = dataSpec.httpBody != null ? RequestBody.create(null, dataSpec.httpBody)
                    : dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST ? RequestBody.create(null, new byte[0]) : null;
            builder.method(dataSpec.getHttpMethodString(), body);
            try {
                response = callFactory.newCall(builder.build()).execute();
                responseByteStream = response.body().byteStream();
            } catch (IOException e) {
                throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            int responseCode = response.code();
            // Any reply outside 2xx throws here without its body being read. The extension reads
            // the error body and passes it to InvalidResponseCodeException.
            if (!response.isSuccessful()) {
                Map<String, List<String>> headers = response.headers().toMultimap();
                closeConnection();
                throw new InvalidResponseCodeException(responseCode, response.message(), headers, dataSpec);
            }
            // A server that ignores the Range header answers 200 with the whole resource.
            bytesToSkip = responseCode == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesToRead = dataSpec.length;
            } else {
                long contentLength = response.body().contentLength();
                bytesToRead = contentLength != -1 ? contentLength - bytesToSkip : C.LENGTH_UNSET;
            }
            opened = true;
            transferStarted(dataSpec);
            return bytesToRead;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            try {
                skip();
                if (readLength == 0) {
                    return 0;
                }
                if (bytesToRead != C.LENGTH_UNSET) {
                    long remaining = bytesToRead - bytesRead;
                    if (remaining == 0) {
                        return C.RESULT_END_OF_INPUT;
                    }
                    readLength = (int) Math.min(readLength, remaining);
                }
                int read = responseByteStream.read(buffer, offset, readLength);
                if (read == -1) {
                    if (bytesToRead != C.LENGTH_UNSET) {
                        throw new EOFException();
                    }
                    return C.RESULT_END_OF_INPUT;
                }
                bytesRead += read;
                bytesTransferred(read);
                return read;
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
            }
        }

        private void skip() throws IOException {
            byte[] skipBuffer = new byte[4096];
            while (bytesToSkip > 0) {
                int read = responseByteStream.read(skipBuffer, 0, (int) Math.min(bytesToSkip, skipBuffer.length));
                if (read == -1) {
                    throw new EOFException();
                }
                bytesToSkip -= read;
                bytesTransferred(read);
            }
        }

        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public void close() {
            if (opened) {
                opened = false;
                transferEnded();
                closeConnection();
            }
        }

        private void closeConnection() {
            if (response != null) {
                response.body().close();
                response = null;
            }
            responseByteStream = null;
        }
    }
}
