/*
 * Describes one fixed POST endpoint for a paged item list query. The constructor stores literal
 * endpoint settings in the inherited popApiInfo, and getBodyParam wraps the caller's TopRequest
 * under one key. The query and header maps are always empty. getResponseClass pairs the call with
 * the response type named in the generic parameter.
 */
package com.alibaba.dchain.api.request;

import com.alibaba.dchain.api.response.AlibabaAscpGlobalSupplierItemListInfoQueryResponse;
import com.alibaba.dchain.inner.annotation.NameMapping;
import com.alibaba.dchain.inner.exception.OpenApiException;
import com.alibaba.dchain.inner.model.BasePopRequest;
import com.alibaba.dchain.inner.model.Model;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAscpGlobalSupplierItemListInfoQueryRequest extends BasePopRequest<AlibabaAscpGlobalSupplierItemListInfoQueryResponse> {

    /**
     * This field is public, so it can be set without the setter. A null value still appears in the
     * body map as a null entry.
     */
    @NameMapping("supplyProductPageQuery")
    public TopRequest supplyProductPageQuery;

    public AlibabaAscpGlobalSupplierItemListInfoQueryRequest(){
        PopApiInfo popApiInfo = new PopApiInfo();
        popApiInfo.setProductCode("NBF");
        popApiInfo.setDchainProductCode("OpenDchain");
        popApiInfo.setApiCode("AlibabaAscpGlobalSupplierItemListInfoQuery");
        popApiInfo.setDchainApiCode("alibaba.ascp.global.supplier.item.list.info.query");
        popApiInfo.setApiVersion("OpenDchain1_0_0");
        popApiInfo.setHttpProtocol("HTTPS");
        popApiInfo.setHttpMethod("POST");
        popApiInfo.setPath("/openDchain/1_0_0/alibabaAscpGlobalSupplierItemListInfoQuery");
        popApiInfo.setAuthType("AK");
        popApiInfo.setBodyType("json");
        popApiInfo.setReqBodyType("json");
        this.popApiInfo = popApiInfo;
    }

    @Override
    public Map<String, Object> getQueryParam() {
        // A new empty map is returned on each call, so no state is shared between calls.
        Map<String, Object> query = new HashMap<>();
        return query;
    }

    @Override
    public Object getBodyParam() {
        Map<String, Object> body = new HashMap<>();
        // This literal key must stay equal to the field's NameMapping value. For example, a
        // TopRequest with currentPage 2 and pageSize 20 becomes the single value under
        // supplyProductPageQuery.
        body.put("supplyProductPageQuery", this.supplyProductPageQuery);
        return body;
    }

    @Override
    public Map<String, Object> getHeaderParam() {
        Map<String, Object> headers = new HashMap<>();
        return headers;
    }

    @Override
    public Class<AlibabaAscpGlobalSupplierItemListInfoQueryResponse> getResponseClass() {
        return AlibabaAscpGlobalSupplierItemListInfoQueryResponse.class;
    }

    /**
     * Nothing is rejected here, including a missing supplyProductPageQuery.
     */
    @Override
    public void validate() throws OpenApiException {
    }

    public TopRequest getSupplyProductPageQuery() {
        return supplyProductPageQuery;
    }

    public void setSupplyProductPageQuery(TopRequest supplyProductPageQuery) {
        this.supplyProductPageQuery = supplyProductPageQuery;
    }

    /**
     * This is the paging model. supplierId is a String here, while the other fields are numeric
     * wrapper types that stay null until set.
     */
    public static class TopRequest implements Model {

        @NameMapping("supplierId")
        public String supplierId;

        /**
         * pageSize and currentPage have no bounds in this code, so zero or negative values reach
         * the body unchanged.
         */
        @NameMapping("pageSize")
        public Integer pageSize;

        /**
         * beginTime and endTime are plain Long values with no unit or order enforced here. A pair
         * with endTime before beginTime passes through as given.
         */
        @NameMapping("beginTime")
        public Long beginTime;

        @NameMapping("endTime")
        public Long endTime;

        @NameMapping("currentPage")
        public Integer currentPage;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(Long beginTime) {
            this.beginTime = beginTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public Integer getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * This model carries no checks, so every field may be null.
         */
        @Override
        public void validate() throws OpenApiException {
        }
    }

}
