/*
 * Describes one fixed POST endpoint for a waybill query. The caller fills a Waybillqueryrequest
 * with operator, cpCode, supplierId and serviceCode strings, plus a list of Consignlpordercodes.
 * getBodyParam wraps that model under one key, and the query and header maps are always empty. No
 * checks run at any level.
 */
package com.alibaba.dchain.api.request;

import com.alibaba.dchain.api.response.AlibabaAscpUopSupplierWaybillQueryResponse;
import com.alibaba.dchain.inner.annotation.NameMapping;
import com.alibaba.dchain.inner.exception.OpenApiException;
import com.alibaba.dchain.inner.model.BasePopRequest;
import com.alibaba.dchain.inner.model.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlibabaAscpUopSupplierWaybillQueryRequest extends BasePopRequest<AlibabaAscpUopSupplierWaybillQueryResponse> {

    /**
     * This field is public, so it can be set without the setter. A null value becomes a null entry
     * in the body map.
     */
    @NameMapping("waybillQueryRequest")
    public Waybillqueryrequest waybillQueryRequest;

    public AlibabaAscpUopSupplierWaybillQueryRequest(){
        PopApiInfo popApiInfo = new PopApiInfo();
        popApiInfo.setProductCode("NBF");
        popApiInfo.setDchainProductCode("OpenDchain");
        popApiInfo.setApiCode("AlibabaAscpUopSupplierWaybillQuery");
        popApiInfo.setDchainApiCode("alibaba.ascp.uop.supplier.waybill.query");
        popApiInfo.setApiVersion("OpenDchain1_0_0");
        popApiInfo.setHttpProtocol("HTTPS");
        popApiInfo.setHttpMethod("POST");
        popApiInfo.setPath("/openDchain/1_0_0/alibabaAscpUopSupplierWaybillQuery");
        popApiInfo.setAuthType("AK");
        popApiInfo.setBodyType("json");
        popApiInfo.setReqBodyType("json");
        this.popApiInfo = popApiInfo;
    }

    @Override
    public Map<String, Object> getQueryParam() {
        // A new map is built on each call, and it is always empty.
        Map<String, Object> query = new HashMap<>();
        return query;
    }

    @Override
    public Object getBodyParam() {
        Map<String, Object> body = new HashMap<>();
        // This key must keep the same text as the field's NameMapping. For example, after
        // setWaybillQueryRequest(q), the result is a one-entry map from waybillQueryRequest to q
        // itself.
        body.put("waybillQueryRequest", this.waybillQueryRequest);
        return body;
    }

    @Override
    public Map<String, Object> getHeaderParam() {
        Map<String, Object> headers = new HashMap<>();
        return headers;
    }

    @Override
    public Class<AlibabaAscpUopSupplierWaybillQueryResponse> getResponseClass() {
        return AlibabaAscpUopSupplierWaybillQueryResponse.class;
    }

    /**
     * This accepts any state, including a null waybillQueryRequest.
     */
    @Override
    public void validate() throws OpenApiException {
    }

    public Waybillqueryrequest getWaybillQueryRequest() {
        return waybillQueryRequest;
    }

    public void setWaybillQueryRequest(Waybillqueryrequest waybillQueryRequest) {
        this.waybillQueryRequest = waybillQueryRequest;
    }

    /**
     * This wraps a single code string in an object. The list in Waybillqueryrequest therefore
     * holds these objects, not bare strings.
     */
    public static class Consignlpordercodes implements Model {

        @NameMapping("consignLpOrderCode")
        public String consignLpOrderCode;

        public String getConsignLpOrderCode() {
            return consignLpOrderCode;
        }

        public void setConsignLpOrderCode(String consignLpOrderCode) {
            this.consignLpOrderCode = consignLpOrderCode;
        }

        @Override
        public void validate() throws OpenApiException {
        }
    }

    /**
     * This is the payload model. Every field is nullable and stays null until set.
     */
    public static class Waybillqueryrequest implements Model {

        /**
         * Each code needs its own wrapper. For example, two codes mean two Consignlpordercodes
         * instances, each with consignLpOrderCode set, added to one list. Duplicate codes are kept
         * as separate elements.
         */
        @NameMapping("consignLpOrderCodes")
        public List<Consignlpordercodes> consignLpOrderCodes;

        @NameMapping("operator")
        public String operator;

        @NameMapping("operatorName")
        public String operatorName;

        @NameMapping("cpCode")
        public String cpCode;

        @NameMapping("supplierId")
        public String supplierId;

        @NameMapping("serviceCode")
        public String serviceCode;

        public List<Consignlpordercodes> getConsignLpOrderCodes() {
            return consignLpOrderCodes;
        }

        /**
         * This stores the caller's list reference without copying it, so later edits to that list
         * change this model.
         */
        public void setConsignLpOrderCodes(List<Consignlpordercodes> consignLpOrderCodes) {
            this.consignLpOrderCodes = consignLpOrderCodes;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getCpCode() {
            return cpCode;
        }

        public void setCpCode(String cpCode) {
            this.cpCode = cpCode;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        /**
         * This runs no checks, so an empty or null code list passes through unchanged.
         */
        @Override
        public void validate() throws OpenApiException {
        }
    }

}
