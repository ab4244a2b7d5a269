/*
 * Sends a request to the gateway over HttpURLConnection and parses the JSON reply into the
 * request's response class. execute validates the request, builds the URL from protocol, endpoint,
 * path and query, and copies the headers. It then signs AK requests with HMAC-SHA256 and writes
 * json bodies. One Gson serializes bodies and parses replies, so NameMapping names, kept nulls and
 * Long whole numbers apply both ways. Only a reply whose success field is true is returned.
 */
package com.alibaba.dchain.api;

import com.alibaba.dchain.inner.annotation.NameMapping;
import com.alibaba.dchain.inner.exception.OpenApiException;
import com.alibaba.dchain.inner.model.BasePopRequest;
import com.alibaba.dchain.inner.model.BasePopRequest.PopApiInfo;
import com.alibaba.dchain.inner.model.BasePopResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;

/**
 * Sends requests to the open API gateway and reads its replies into the requests' response classes.
 */
public class OpenApiClient {

    /**
     * Names each field by its NameMapping and keeps null values, since unset fields are sent as set.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(f -> f.isAnnotationPresent(NameMapping.class) ? f.getAnnotation(NameMapping.class).value() : f.getName())
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls()
            .create();

    /**
     * Goes between "://" and the API path in every URL, so it must carry no scheme.
     */
    private final String endpoint;

    private final String accessKey;

    /**
     * Only used as the HMAC key in sign; it is never put on the wire.
     */
    private final String accessSecret;

    /**
     * @param endpoint the gateway's host[:port]
     */
    public OpenApiClient(String endpoint, String accessKey, String accessSecret) {
        this.endpoint = endpoint;
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
    }

    /**
     * Sends the request and returns the gateway's reply to it.
     *
     * @throws OpenApiException when the request does not validate, can't be sent, or the reply is
     *                          not a success
     */
    public <T extends BasePopResponse> T execute(BasePopRequest<T> request) throws OpenApiException {
        // Runs before any connection is opened, so an invalid request makes no network call.
        request.validate();
        PopApiInfo api = request.getPopApiInfo();
        // The body is serialized once, and this same string is both signed and written, so the
        // signature covers the exact bytes sent. A request without a json body signs an empty one.
        String body = "json".equals(api.getReqBodyType()) ? GSON.toJson(request.getBodyParam()) : "";
        T response;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(api.getHttpProtocol().toLowerCase() + "://" + endpoint
                    + api.getPath() + queryString(request.getQueryParam())).openConnection();
            conn.setRequestMethod(api.getHttpMethod());
            for (Map.Entry<String, Object> header : request.getHeaderParam().entrySet()) {
                conn.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
            }
            if ("AK".equals(api.getAuthType())) {
                conn.setRequestProperty("X-Access-Key", accessKey);
                // Signs the method, the path and the body joined by newline characters; the query
                // string is not part of the signed text.
                conn.setRequestProperty("X-Signature", sign(api.getHttpMethod() + "\n" + api.getPath() + "\n" + body));
            }
            if ("json".equals(api.getReqBodyType())) {
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A status of 400 or more reads the error stream, so an error reply's errorCode still
            // parses. A null stream becomes an empty string in read, and Gson turns that into a
            // null response.
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            response = GSON.fromJson(read(in), request.getResponseClass());
        } catch (IOException e) {
            throw new OpenApiException("Request to " + api.getPath() + " failed: " + e.getMessage(), e);
        }
        // Boolean.TRUE.equals counts a missing success field as failure.
        if (response == null || !Boolean.TRUE.equals(response.getSuccess())) {
            throw new OpenApiException(response == null ? "Empty reply from " + api.getPath()
                    : response.getErrorCode() + ": " + response.getErrorMessage());
        }
        return response;
    }

    /**
     * Encodes each key and value as UTF-8 form text in the map's iteration order, the first with ?
     * and the rest with &. For example, {a=1, b=x y} gives ?a=1&b=x+y, and an empty map gives an
     * empty string.
     */
    private static String queryString(Map<String, Object> query) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> param : query.entrySet()) {
            sb.append(sb.length() == 0 ? "?" : "&")
                    .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Keyed by the secret's UTF-8 bytes; the result is standard Base64 with padding.
     */
    private String sign(String content) throws OpenApiException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(accessSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new OpenApiException("Can't sign the request", e);
        }
    }

    /**
     * Reads the whole stream as UTF-8 and closes it; null gives an empty string.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
