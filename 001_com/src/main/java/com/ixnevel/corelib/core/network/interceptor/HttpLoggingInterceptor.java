package com.ixnevel.corelib.core.network.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

import okio.Buffer;

/**
 * Logs HTTP request and response data.
 *
 * <pre>{@code
 * OkHttpClient client = new OkHttpClient.Builder()
 *     .addInterceptor(new HttpLoggingInterceptor()
 *         .setLevel(Level.BASIC))
 *     .build();
 * }</pre>
 *
 * Be careful when using the interceptor in production. Inspecting HTTP traffic can expose sensitive
 * information present in headers, cookies, and bodies of requests and responses. In particular,
 * OAuth 2, basic auth, API keys and cookie values are transmitted in headers.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The logging interface used to log HTTP request and response data.
     */
    public interface Logger {
        void log(String message);

        /**
         * A {@link HttpLoggingInterceptor.Logger} defaults output appropriate for the current platform.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
                Platform.get().log(Platform.INFO, message, null);
            }
        };
    }

    private final Logger logger;

    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Change the level at which this interceptor logs.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Logs request and response lines.
         */
        BASIC,
        /**
         * Logs request and response lines and the end of the request.
         */
        HEADERS,
        /**
         * Logs request and response lines and the request body (if present).
         */
        BODY
    }

    /**
     * Defaults to NONE, so nothing is logged unless setLevel raises it.
     */
    private volatile Level level = Level.NONE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The volatile field is read once so one call uses a single level even if setLevel runs
        // concurrently.
        Level level = this.level;

        Request request = chain.request();
        //添加平台和版本请求头
        Request newRequest = request.newBuilder()
                .header("SSPLATFORM", "android")
                .header("SSVERSION", "1")
                .build();
        if (level == Level.NONE) {
            return chain.proceed(newRequest);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        String requestStartMessage = request.method() + ' ' + request.url();
        // The body size goes on the start line only when headers are not logged, i.e. at BASIC.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            // At HEADERS level, or when there is no body, only the END line is logged.
            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (bodyEncoded(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else if (request.body() instanceof MultipartBody) {      //如果是多类型数据
                //多类型不打印
            } else {
                Buffer buffer = new Buffer();
                // Writing the body into a buffer reads it once for logging; the original body is
                // still sent on.
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The declared charset is used, falling back to UTF-8 when none is given.
                    charset = contentType.charset(UTF8);
                }

                logger.log(buffer.readString(charset));
            }
        }


        long startNs = System.nanoTime();
        Response response = chain.proceed(newRequest);
        // Time covers only the rest of the chain for the new request, not the logging above.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        logger.log(response.code() + " " + response.message() + " (" + tookMs + "ms" + ')');

        return response;
    }

    /**
     * A missing Content-Encoding or "identity" counts as plain text; any other value is treated as
     * encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private static String protocol(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }
}
