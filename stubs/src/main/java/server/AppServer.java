// Stand-in for the app's server (FZRequestApi's and the module APIs' hosts, the legacy NetInterface host, the upload
// and CDN hosts), which can't be had here. It knows no content of its own: it answers each request with the document
// that its data folder holds for the request's path (DIR/<host>/<path> where two hosts share a path, else DIR/<path>;
// either may end in ".json"), and with HTTP 404 where there is none. It keeps every request it received, so that a
// caller can read what the app sent. It listens on ports 443 (TLS, with the certificate of the app's release.cer,
// whose key is server.p12 beside this class's resources) and 80, on the address that this JVM's hosts file
// (-Djdk.net.hosts.file, resources server/hosts.N) gives the app's host names. Where the app seals a request (the
// contact match), it seals the answer's data as the app's server does, with the private half of the app's public key
// (contacts_key.pem, made for this build with that key). A later page (start N) is "<path>@startN" where the folder
// holds one.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AppServer {

    /** A request as the stand-in received it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        /** Query parameters, then form fields or multipart text fields, by name (the last value of a name). */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Names of the uploaded (file) parts of a multipart body. */
        public final List<String> parts = new ArrayList<>();
        /** The body as text (a JSON body stays here). */
        public final String body;

        Request(String method, String host, String path, String query, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + params + (parts.isEmpty() ? "" : " parts=" + parts)
                    + (params.isEmpty() && !body.isEmpty() ? " " + body : "");
        }
    }

    private static final String ANY_HOST = "api.service.example";
    private static AppServer running;

    private volatile File data;
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());

    private AppServer() {
    }

    /**
     * Serves the given folder (null or missing: every request gets 404) from now on, starting the stand-in the first
     * time, and forgets the requests received so far.
     */
    public static synchronized AppServer serve(File data) {
        if (running == null) {
            running = new AppServer();
            running.listen();
        }
        running.data = data;
        running.received.clear();
        return running;
    }

    /** Every request received since the folder was set, in order. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request received for the path, or null. */
    public Request last(String path) {
        Request last = null;
        for (Request request : received()) {
            last = request.path.equals(path) ? request : last;
        }
        return last;
    }

    private void listen() {
        try {
            InetAddress address = InetAddress.getByName(ANY_HOST);
            HttpServer plain = HttpServer.create(new InetSocketAddress(address, 80), 0);
            HttpsServer tls = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = AppServer.class.getResourceAsStream("/server/server.p12")) {
                keys.load(in, "standin".toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "standin".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            tls.setHttpsConfigurator(new HttpsConfigurator(context));
            for (HttpServer server : new HttpServer[] {plain, tls}) {
                server.createContext("/", this::answer);
                server.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "app-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException("the app's server stand-in can't listen", e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = read(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Request request = new Request(exchange.getRequestMethod(), host, path, query == null ? "" : query,
                new String(body, StandardCharsets.UTF_8));
        decode(request.query, request.params);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(request.body, request.params);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
        }
        received.add(request);

        String decoded = URLDecoder.decode(path, "UTF-8");
        File page = document(host, decoded + "@start" + request.params.get("start"));
        File document = page != null ? page : document(host, decoded);
        byte[] answer = document == null ? "no document for this path".getBytes(StandardCharsets.UTF_8)
                : Files.readAllBytes(document.toPath());
        Matcher contacts = Pattern.compile("\"contacts\"\\s*:\\s*\"([^\"]+)\"").matcher(request.body);
        if (document != null && contacts.find()) {
            answer = sealed(answer, contacts.group(1).replace("\\u003d", "=").replace("\\/", "/")); // as JSON escapes them
        }
        String contentType = document == null || document.getName().endsWith(".json") ? "application/json; charset=utf-8"
                : URLConnection.guessContentTypeFromName(document.getName());
        exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(document == null ? 404 : 200, head ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(answer);
            }
        }
    }

    /**
     * The contact match: the app posts its contacts sealed with its public_key.pem (RSA, 117-byte blocks, Base64), whose
     * private half is contacts_key.pem beside this class's resources, and reads the answer's data as the Base64 of the
     * document's data object sealed (DES) with the client_key that the contacts carry.
     */
    private static byte[] sealed(byte[] document, String contacts) throws IOException {
        try {
            Matcher key = Pattern.compile("\"client_key\"\\s*:\\s*\"([^\"]*)\"").matcher(opened(contacts));
            String text = new String(document, StandardCharsets.UTF_8);
            Matcher data = Pattern.compile("\"data\"\\s*:\\s*(\\{.*\\})\\s*\\}\\s*$", Pattern.DOTALL).matcher(text);
            if (!key.find() || !data.find()) {
                return document;
            }
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.group(1).getBytes(StandardCharsets.UTF_8))));
            String sealedData = Base64.getEncoder().encodeToString(des.doFinal(data.group(1).getBytes(StandardCharsets.UTF_8)));
            return (text.substring(0, data.start(1)) + "\"" + sealedData + "\"" + text.substring(data.end(1))).getBytes(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return document;
        }
    }

    /** The contacts that the app sealed (Base64 of 128-byte RSA blocks), opened with contacts_key.pem. */
    public static String opened(String contacts) throws IOException, GeneralSecurityException {
        try (InputStream in = AppServer.class.getResourceAsStream("/server/contacts_key.pem")) {
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----|\\s", "");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem))));
            byte[] sealedContacts = Base64.getDecoder().decode(contacts);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < sealedContacts.length; i += 128) {
                plain.write(rsa.doFinal(sealedContacts, i, Math.min(128, sealedContacts.length - i)));
            }
            return plain.toString(StandardCharsets.UTF_8);
        }
    }

    private File document(String host, String path) {
        File folder = data;
        if (folder == null) {
            return null;
        }
        for (String name : new String[] {host + path, host + path + ".json", path, path + ".json"}) {
            File file = new File(folder, name);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void decode(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int equals = pair.indexOf('=');
                into.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become fields; parts that carry a file name are uploads, kept by their field name. */
    private static void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = part.substring(0, end);
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                request.parts.add(name);
            } else {
                String value = part.substring(end + 4).replaceFirst("\r\n$", "");
                request.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
