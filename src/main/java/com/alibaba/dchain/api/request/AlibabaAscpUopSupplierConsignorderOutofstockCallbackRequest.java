/*
 * Describes one fixed POST endpoint that reports out-of-stock lines for an order. The caller
 * builds a Consignorderoutofstockcallbackrequest that holds order identifiers, a reason, and a
 * list of Outofstockitems, one per short item. getBodyParam places that model under one key, and
 * the query and header maps stay empty. No validate method in this code checks a value, so null
 * fields and an empty item list are passed on as set.
 */
package com.alibaba.dchain.api.request;

import com.alibaba.dchain.api.response.AlibabaAscpUopSupplierConsignorderOutofstockCallbackResponse;
import com.alibaba.dchain.inner.annotation.NameMapping;
import com.alibaba.dchain.inner.exception.OpenApiException;
import com.alibaba.dchain.inner.model.BasePopRequest;
import com.alibaba.dchain.inner.model.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest extends BasePopRequest<AlibabaAscpUopSupplierConsignorderOutofstockCallbackResponse> {

    /**
     * This field is public, so it can be assigned directly. If it is null, the body map holds the
     * key with a null value.
     */
    @NameMapping("consignorderOutofstockCallbackRequest")
    public Consignorderoutofstockcallbackrequest consignorderOutofstockCallbackRequest;

    public AlibabaAscpUopSupplierConsignorderOutofstockCallbackRequest(){
        PopApiInfo popApiInfo = new PopApiInfo();
        popApiInfo.setProductCode("NBF");
        popApiInfo.setDchainProductCode("OpenDchain");
        popApiInfo.setApiCode("AlibabaAscpUopSupplierConsignorderOutofstockCallback");
        popApiInfo.setDchainApiCode("alibaba.ascp.uop.supplier.consignorder.outofstock.callback");
        popApiInfo.setApiVersion("OpenDchain1_0_0");
        popApiInfo.setHttpProtocol("HTTPS");
        popApiInfo.setHttpMethod("POST");
        popApiInfo.setPath("/openDchain/1_0_0/alibabaAscpUopSupplierConsignorderOutofstockCallback");
        popApiInfo.setAuthType("AK");
        popApiInfo.setBodyType("json");
        popApiInfo.setReqBodyType("json");
        this.popApiInfo = popApiInfo;
    }

    @Override
    public Map<String, Object> getQueryParam() {
        // This is a fresh empty map per call, because the endpoint takes nothing in the query
        // string.
        Map<String, Object> query = new HashMap<>();
        return query;
    }

    @Override
    public Object getBodyParam() {
        Map<String, Object> body = new HashMap<>();
        // The key string is separate from the NameMapping annotation, but the two must keep the
        // same text. For example, a callback with bizOrderCode set and two items becomes one map
        // entry whose value is the whole model, items included.
        body.put("consignorderOutofstockCallbackRequest", this.consignorderOutofstockCallbackRequest);
        return body;
    }

    @Override
    public Map<String, Object> getHeaderParam() {
        Map<String, Object> headers = new HashMap<>();
        return headers;
    }

    @Override
    public Class<AlibabaAscpUopSupplierConsignorderOutofstockCallbackResponse> getResponseClass() {
        return AlibabaAscpUopSupplierConsignorderOutofstockCallbackResponse.class;
    }

    /**
     * This accepts any state; nothing here checks that consignorderOutofstockCallbackRequest or
     * its items are present.
     */
    @Override
    public void validate() throws OpenApiException {
    }

    public Consignorderoutofstockcallbackrequest getConsignorderOutofstockCallbackRequest() {
        return consignorderOutofstockCallbackRequest;
    }

    public void setConsignorderOutofstockCallbackRequest(Consignorderoutofstockcallbackrequest consignorderOutofstockCallbackRequest) {
        this.consignorderOutofstockCallbackRequest = consignorderOutofstockCallbackRequest;
    }

    /**
     * This is one short line, tied to a sub-order and item by subOrderCode and scItemId, with
     * lackQuantity holding how many are short.
     */
    public static class Outofstockitems implements Model {

        @NameMapping("subOrderCode")
        public String subOrderCode;

        @NameMapping("scItemId")
        public String scItemId;

        /**
         * lackQuantity is a nullable Integer with no range check, so zero, negative or null values
         * are carried as given.
         */
        @NameMapping("lackQuantity")
        public Integer lackQuantity;

        public String getSubOrderCode() {
            return subOrderCode;
        }

        public void setSubOrderCode(String subOrderCode) {
            this.subOrderCode = subOrderCode;
        }

        public String getScItemId() {
            return scItemId;
        }

        public void setScItemId(String scItemId) {
            this.scItemId = scItemId;
        }

        public Integer getLackQuantity() {
            return lackQuantity;
        }

        public void setLackQuantity(Integer lackQuantity) {
            this.lackQuantity = lackQuantity;
        }

        @Override
        public void validate() throws OpenApiException {
        }
    }

    /**
     * This is the top-level payload. Its identifiers are Strings, and outOfStockItems lists the
     * affected lines.
     */
    public static class Consignorderoutofstockcallbackrequest implements Model {

        @NameMapping("supplierId")
        public String supplierId;

        @NameMapping("outBizId")
        public String outBizId;

        @NameMapping("bizOrderCode")
        public String bizOrderCode;

        /**
         * Duplicates of the same subOrderCode and scItemId are not merged or rejected in this
         * code; each list entry is kept as a separate element.
         */
        @NameMapping("outOfStockItems")
        public List<Outofstockitems> outOfStockItems;

        @NameMapping("outOfStockReason")
        public String outOfStockReason;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getOutBizId() {
            return outBizId;
        }

        public void setOutBizId(String outBizId) {
            this.outBizId = outBizId;
        }

        public String getBizOrderCode() {
            return bizOrderCode;
        }

        public void setBizOrderCode(String bizOrderCode) {
            this.bizOrderCode = bizOrderCode;
        }

        public List<Outofstockitems> getOutOfStockItems() {
            return outOfStockItems;
        }

        /**
         * This stores the caller's list reference, so elements added to that list afterwards are
         * included when the body is read.
         */
        public void setOutOfStockItems(List<Outofstockitems> outOfStockItems) {
            this.outOfStockItems = outOfStockItems;
        }

        public String getOutOfStockReason() {
            return outOfStockReason;
        }

        public void setOutOfStockReason(String outOfStockReason) {
            this.outOfStockReason = outOfStockReason;
        }

        /**
         * Empty, so the model imposes no required fields.
         */
        @Override
        public void validate() throws OpenApiException {
        }
    }

}
