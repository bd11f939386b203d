/*
 * An OkHttp interceptor that logs a call around chain.proceed. On the way out it logs the request
 * line, then headers and body; on the way back it logs status, URL, elapsed time, then headers and
 * body. Each piece goes to the Logger as its own call tagged HttpLog. At NONE the call passes
 * straight through.
 */
package refactor.service.net;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Writes each request and its response to a Logger, in as much detail as the level asks.
 */
public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    public interface Logger {
        void log(String tag, String message);
    }

    private final Logger logger;

    /**
     * The default is NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public HttpLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The level is read once into a local, so a setLevel from another thread mid-call can't
        // mix levels within one request's log.
        Level level = this.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Levels nest: HEADERS adds headers to BASIC, and BODY adds bodies on top of HEADERS.
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        logger.log(TAG, "--> " + request.method() + ' ' + request.url());
        RequestBody requestBody = request.body();
        if (logHeaders) {
            logHeaders(request.headers());
        }
        if (logBody && requestBody != null) {
            Buffer buffer = new Buffer();
            // The body is serialised into a scratch Buffer only for logging; proceed writes it
            // again for the real call.
            requestBody.writeTo(buffer);
            logger.log(TAG, buffer.readString(charsetOf(requestBody.contentType())));
        }
        logger.log(TAG, "--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // The time covers only proceed, so request logging is not counted in the ms figure.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        logger.log(TAG, "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the whole body. Reading a clone of the buffer
            // leaves the bytes unread for whoever consumes the response.
            source.request(Long.MAX_VALUE);
            logger.log(TAG, source.buffer().clone().readString(charsetOf(responseBody.contentType())));
        }
        logger.log(TAG, "<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(TAG, headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charsetOf(MediaType contentType) {
        // With no content type, or no charset in it, the text is read as UTF-8.
        return contentType == null ? UTF8 : contentType.charset(UTF8);
    }
}
