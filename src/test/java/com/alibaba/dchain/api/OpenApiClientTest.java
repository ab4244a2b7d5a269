/*
 * Runs each of five request types through OpenApiClient and checks the parsed result. The client
 * talks to one OpenApiGatewayStub, started for the whole class on a free port with
 * stubs/gateway-data.json. Results come back as Gson maps and lists with whole numbers as Long,
 * hence expectations like 501L and the column helper that pulls one key from each row. All tests
 * share the gateway and its outOfStockReports list. The last test signs with a wrong secret and
 * expects the gateway's error code at the start of the exception message.
 */
package com.alibaba.dchain.api;

import com.alibaba.dchain.api.request.AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryRequest;
import com.alibaba.dchain.api.request.AlibabaAscpGlobalSupplierItemListInfoQueryRequest;
import com.alibaba.dchain.api.request.AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest;
import com.alibaba.dchain.api.request.AlibabaAscpUopSupplierWaybillQueryRequest;
import com.alibaba.dchain.api.request.AlibabaAscpUopTaobaoWaybillQuerycpRequest;
import com.alibaba.dchain.inner.exception.OpenApiException;
import gateway.OpenApiGatewayStub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class OpenApiClientTest {

    private static OpenApiGatewayStub gateway;

    private static OpenApiClient client;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Port 0 takes a free port; the client below is built from getPort, so both agree on it.
        gateway = new OpenApiGatewayStub(0, "stubs/gateway-data.json");
        // The wrong-secret test reuses demo-key with another secret, so only the signature differs
        // there.
        client = new OpenApiClient("localhost:" + gateway.getPort(), "demo-key", "demo-secret");
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** The values of one key over the rows of a result list. */
    private static List<Object> column(Object rows, String key) {
        // The unchecked cast throws ClassCastException if rows is not a list of maps. Row order is
        // kept, so list assertions check order as well as content, and a missing key gives null.
        return ((List<Map<String, Object>>) rows).stream().map(r -> r.get(key)).collect(Collectors.toList());
    }

    @Test
    public void channelInventoryQueryAnswersTheRowsOfTheStoreAndItems() throws Exception {
        AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryRequest.MerchantInventoryQuery query =
                new AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryRequest.MerchantInventoryQuery();
        query.setSupplierId(1001L);
        query.setStoreCode("HZ01");
        query.setScItemIds(Arrays.asList(501L, 503L));
        AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryRequest request =
                new AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryRequest();
        request.setMerchantInventoryQuery(query);

        Object result = client.execute(request).getResult();

        assertEquals(Arrays.asList(501L, 503L), column(result, "scItemId"));
        assertEquals(Arrays.asList(20L, 7L), column(result, "quantity"));
    }

    @Test
    public void itemListQueryAnswersOnePageWithinTheTimeBounds() throws Exception {
        AlibabaAscpGlobalSupplierItemListInfoQueryRequest.TopRequest query =
                new AlibabaAscpGlobalSupplierItemListInfoQueryRequest.TopRequest();
        // endTime stays unset, so only the lower time bound filters. With 3 matching items, from =
        // min(3, (2 - 1) * 2) = 2 and the page is subList(2, min(3, 4)), one item.
        query.setSupplierId("1001");
        query.setBeginTime(1700050000000L);
        query.setPageSize(2);
        query.setCurrentPage(2);
        AlibabaAscpGlobalSupplierItemListInfoQueryRequest request = new AlibabaAscpGlobalSupplierItemListInfoQueryRequest();
        request.setSupplyProductPageQuery(query);

        Map<String, Object> page = (Map<String, Object>) client.execute(request).getResult();

        // The gateway puts total in as an Integer, but the client's Gson reads whole numbers back
        // as Long, so 3 alone would not be equal.
        assertEquals(3L, page.get("total"));
        assertEquals(Arrays.asList(504L), column(page.get("items"), "scItemId"));
    }

    @Test
    public void outOfStockCallbackDeliversTheReportAsSet() throws Exception {
        AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest.Consignorderoutofstockcallbackrequest report =
                new AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest.Consignorderoutofstockcallbackrequest();
        report.setSupplierId("1001");
        report.setBizOrderCode("BO9");
        report.setOutOfStockReason("sold out");
        report.setOutOfStockItems(Arrays.asList(line("S1", "501", 2), line("S2", "503", 1)));
        AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest request =
                new AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest();
        request.setConsignorderOutofstockCallbackRequest(report);

        // A callback's result is the JSON true, parsed as Boolean.
        assertEquals(true, client.execute(request).getResult());

        // Reports pile up for the life of the gateway, so the newest one is the last element.
        Map<String, Object> received = gateway.outOfStockReports.get(gateway.outOfStockReports.size() - 1);
        assertEquals("BO9", received.get("bizOrderCode"));
        assertEquals("sold out", received.get("outOfStockReason"));
        // outBizId is never set here. It still arrives as a key because the client's Gson keeps
        // nulls.
        assertTrue("unset fields are sent as null", received.containsKey("outBizId"));
        assertEquals(Arrays.asList("S1", "S2"), column(received.get("outOfStockItems"), "subOrderCode"));
        // The int quantities 2 and 1 come back as Long after the JSON round trip.
        assertEquals(Arrays.asList(2L, 1L), column(received.get("outOfStockItems"), "lackQuantity"));
    }

    private static AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest.Outofstockitems line(String subOrderCode, String scItemId, int lack) {
        AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest.Outofstockitems line =
                new AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest.Outofstockitems();
        line.setSubOrderCode(subOrderCode);
        line.setScItemId(scItemId);
        line.setLackQuantity(lack);
        return line;
    }

    @Test
    public void waybillQueryAnswersTheWaybillsOfTheCodes() throws Exception {
        AlibabaAscpUopSupplierWaybillQueryRequest.Waybillqueryrequest query = new AlibabaAscpUopSupplierWaybillQueryRequest.Waybillqueryrequest();
        query.setSupplierId("1001");
        query.setConsignLpOrderCodes(Arrays.asList(code("LP0001"), code("LP0003")));
        AlibabaAscpUopSupplierWaybillQueryRequest request = new AlibabaAscpUopSupplierWaybillQueryRequest();
        request.setWaybillQueryRequest(query);

        // One mailNo per requested code, in the order of the gateway's waybill rows.
        assertEquals(Arrays.asList("YT100001", "YT100003"), column(client.execute(request).getResult(), "mailNo"));
    }

    private static AlibabaAscpUopSupplierWaybillQueryRequest.Consignlpordercodes code(String consignLpOrderCode) {
        AlibabaAscpUopSupplierWaybillQueryRequest.Consignlpordercodes code = new AlibabaAscpUopSupplierWaybillQueryRequest.Consignlpordercodes();
        code.setConsignLpOrderCode(consignLpOrderCode);
        return code;
    }

    @Test
    public void carrierQueryAnswersTheSuppliersCarriers() throws Exception {
        AlibabaAscpUopTaobaoWaybillQuerycpRequest.Querycprequest query = new AlibabaAscpUopTaobaoWaybillQuerycpRequest.Querycprequest();
        // The gateway compares supplierId as text, so a string here matches rows whose supplierId
        // is a number.
        query.setSupplierId("1002");
        AlibabaAscpUopTaobaoWaybillQuerycpRequest request = new AlibabaAscpUopTaobaoWaybillQuerycpRequest();
        request.setQueryCpRequest(query);

        assertEquals(Arrays.asList("ZTO"), column(client.execute(request).getResult(), "cpCode"));
    }

    @Test
    public void wrongAccessSecretEndsInOpenApiException() {
        AlibabaAscpUopTaobaoWaybillQuerycpRequest request = new AlibabaAscpUopTaobaoWaybillQuerycpRequest();
        // The gateway checks the signature before it reads the body, so the query's fields can
        // stay unset.
        request.setQueryCpRequest(new AlibabaAscpUopTaobaoWaybillQuerycpRequest.Querycprequest());
        try {
            // The gateway computes a different HMAC, replies 401 with errorCode InvalidSignature,
            // and the client reads that reply from the error stream.
            new OpenApiClient("localhost:" + gateway.getPort(), "demo-key", "wrong").execute(request);
            fail("a wrong secret was accepted");
        } catch (OpenApiException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("InvalidSignature"));
        }
    }
}
