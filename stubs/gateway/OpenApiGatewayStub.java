/*
 * Stand-in for the remote open API gateway, which this machine can't reach. It serves the five
 * operations of com.alibaba.dchain.api.request over HTTPS on localhost, computing each answer from
 * the request body and a JSON data file, and checks the access key and signature of every request.
 * Its certificate, for localhost, is stubs/gateway.p12 (password changeit); clients trust it with
 * -Djavax.net.ssl.trustStore=stubs/gateway.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 * Run it from the project's folder: mvn -B -q test-compile exec:java -Dexec.args="8443 stubs/gateway-data.json"
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@SuppressWarnings("unchecked")
public class OpenApiGatewayStub {

    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create();

    private final Map<String, Object> data;

    private final HttpsServer server;

    /**
     * Each out-of-stock report as it arrived, oldest first.
     */
    public final List<Map<String, Object>> outOfStockReports = new CopyOnWriteArrayList<>();

    /**
     * Starts serving on localhost at once; port 0 takes a free port, which getPort tells.
     */
    public OpenApiGatewayStub(int port, String dataFile) throws IOException, GeneralSecurityException {
        data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), Map.class);
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/gateway.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String accessKey = exchange.getRequestHeaders().getFirst("X-Access-Key");
        String secret = rows("accessKeys").filter(k -> k.get("accessKey").equals(accessKey))
                .map(k -> (String) k.get("accessSecret")).findFirst().orElse(null);
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        Object result;
        if (secret == null || !sign(secret, exchange.getRequestMethod() + "\n" + path + "\n" + body)
                .equals(exchange.getRequestHeaders().getFirst("X-Signature"))) {
            status = 401;
            reply.put("success", false);
            reply.put("errorCode", "InvalidSignature");
            reply.put("errorMessage", "Unknown access key or wrong signature");
        } else if ((result = answer(path.substring(path.lastIndexOf('/') + 1), GSON.fromJson(body, Map.class))) == null) {
            status = 404;
            reply.put("success", false);
            reply.put("errorCode", "ApiNotFound");
            reply.put("errorMessage", "No API at " + path);
        } else {
            reply.put("success", true);
            reply.put("result", result);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The result of the operation named by the last part of the path, or null for an unknown one.
     */
    private Object answer(String operation, Map<String, Object> request) {
        switch (operation) {
            case "alibabaAscpAicSupplierAicinventoryChannelInventoryQuery": {
                Map<String, Object> query = (Map<String, Object>) request.get("merchantInventoryQuery");
                List<Object> scItemIds = (List<Object>) query.get("scItemIds");
                return ofSupplier("inventory", query).filter(r -> same(r.get("storeCode"), query.get("storeCode"))
                        && scItemIds.contains(r.get("scItemId"))).collect(Collectors.toList());
            }
            case "alibabaAscpGlobalSupplierItemListInfoQuery": {
                Map<String, Object> query = (Map<String, Object>) request.get("supplyProductPageQuery");
                Long begin = (Long) query.get("beginTime");
                Long end = (Long) query.get("endTime");
                List<Map<String, Object>> items = ofSupplier("items", query).filter(r -> {
                    long modified = (Long) r.get("modifiedTime");
                    return (begin == null || modified >= begin) && (end == null || modified <= end);
                }).collect(Collectors.toList());
                int pageSize = ((Long) query.get("pageSize")).intValue();
                int from = Math.min(items.size(), (((Long) query.get("currentPage")).intValue() - 1) * pageSize);
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("total", items.size());
                page.put("items", items.subList(from, Math.min(items.size(), from + pageSize)));
                return page;
            }
            case "alibabaAscpUopSupplierConsignorderOutofstockCallback":
                outOfStockReports.add((Map<String, Object>) request.get("consignorderOutofstockCallbackRequest"));
                return true;
            case "alibabaAscpUopSupplierWaybillQuery": {
                Map<String, Object> query = (Map<String, Object>) request.get("waybillQueryRequest");
                List<Object> codes = ((List<Map<String, Object>>) query.get("consignLpOrderCodes")).stream()
                        .map(c -> c.get("consignLpOrderCode")).collect(Collectors.toList());
                return ofSupplier("waybills", query).filter(r -> codes.contains(r.get("consignLpOrderCode")))
                        .collect(Collectors.toList());
            }
            case "alibabaAscpUopTaobaoWaybillQuerycp":
                return ofSupplier("carriers", (Map<String, Object>) request.get("queryCpRequest")).collect(Collectors.toList());
            default:
                return null;
        }
    }

    private Stream<Map<String, Object>> rows(String table) {
        return ((List<Map<String, Object>>) data.get(table)).stream();
    }

    /**
     * The rows of the query's supplier; supplierId is a number in some requests and a string in others.
     */
    private Stream<Map<String, Object>> ofSupplier(String table, Map<String, Object> query) {
        return rows(table).filter(r -> same(r.get("supplierId"), query.get("supplierId")));
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static String sign(String secret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Arguments: the port (0 for a free one) and the data file.
     */
    public static void main(String[] args) throws Exception {
        OpenApiGatewayStub stub = new OpenApiGatewayStub(Integer.parseInt(args[0]), args[1]);
        System.out.println("Open API gateway stand-in on https://localhost:" + stub.getPort());
    }
}
