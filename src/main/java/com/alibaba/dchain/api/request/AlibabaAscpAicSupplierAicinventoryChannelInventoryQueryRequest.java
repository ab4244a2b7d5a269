/*
 * Describes one fixed POST endpoint for a channel inventory query. The constructor fills the
 * inherited popApiInfo with literal settings, and the overridden accessors build the query, header
 * and body maps on demand. Only the body carries data: the single MerchantInventoryQuery model set
 * by the caller. Nothing is checked before the maps are read.
 */
package com.alibaba.dchain.api.request;

import com.alibaba.dchain.api.response.AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryResponse;
import com.alibaba.dchain.inner.annotation.NameMapping;
import com.alibaba.dchain.inner.exception.OpenApiException;
import com.alibaba.dchain.inner.model.BasePopRequest;
import com.alibaba.dchain.inner.model.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryRequest extends BasePopRequest<AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryResponse> {

    /**
     * This field is public, so it can be assigned directly and skip the setter. If it is left
     * null, getBodyParam still puts the key, with a null value, because HashMap accepts null
     * values.
     */
    @NameMapping("merchantInventoryQuery")
    public MerchantInventoryQuery merchantInventoryQuery;

    public AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryRequest(){
        PopApiInfo popApiInfo = new PopApiInfo();
        popApiInfo.setProductCode("NBF");
        popApiInfo.setDchainProductCode("OpenDchain");
        popApiInfo.setApiCode("AlibabaAscpAicSupplierAicinventoryChannelInventoryQuery");
        popApiInfo.setDchainApiCode("alibaba.ascp.aic.supplier.aicinventory.channel.inventory.query");
        popApiInfo.setApiVersion("OpenDchain1_0_0");
        popApiInfo.setHttpProtocol("HTTPS");
        popApiInfo.setHttpMethod("POST");
        popApiInfo.setPath("/openDchain/1_0_0/alibabaAscpAicSupplierAicinventoryChannelInventoryQuery");
        popApiInfo.setAuthType("AK");
        popApiInfo.setBodyType("json");
        popApiInfo.setReqBodyType("json");
        this.popApiInfo = popApiInfo;
    }

    @Override
    public Map<String, Object> getQueryParam() {
        // This builds a fresh empty map on each call, so entries a caller adds never carry over to
        // later calls.
        Map<String, Object> query = new HashMap<>();
        return query;
    }

    @Override
    public Object getBodyParam() {
        Map<String, Object> body = new HashMap<>();
        // The key is a literal string that must match the NameMapping value above; renaming only
        // one of them splits them. For example, a MerchantInventoryQuery with supplierId 1001
        // yields a one-entry map whose value is that whole object; its fields are not flattened.
        body.put("merchantInventoryQuery", this.merchantInventoryQuery);
        return body;
    }

    @Override
    public Map<String, Object> getHeaderParam() {
        Map<String, Object> headers = new HashMap<>();
        return headers;
    }

    @Override
    public Class<AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryResponse> getResponseClass() {
        return AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryResponse.class;
    }

    /**
     * This accepts any state, including a null merchantInventoryQuery.
     */
    @Override
    public void validate() throws OpenApiException {
    }

    public MerchantInventoryQuery getMerchantInventoryQuery() {
        return merchantInventoryQuery;
    }

    public void setMerchantInventoryQuery(MerchantInventoryQuery merchantInventoryQuery) {
        this.merchantInventoryQuery = merchantInventoryQuery;
    }

    /**
     * This is the payload model. Every field is a wrapper type or a list, so any field that is
     * never set stays null.
     */
    public static class MerchantInventoryQuery implements Model {

        @NameMapping("supplierId")
        public Long supplierId;

        @NameMapping("storeCode")
        public String storeCode;

        @NameMapping("userId")
        public Long userId;

        @NameMapping("scItemIds")
        public List<Long> scItemIds;

        public Long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(Long supplierId) {
            this.supplierId = supplierId;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public List<Long> getScItemIds() {
            return scItemIds;
        }

        /**
         * This keeps the caller's list reference rather than a copy, so later changes to that list
         * show up here.
         */
        public void setScItemIds(List<Long> scItemIds) {
            this.scItemIds = scItemIds;
        }

        /**
         * This performs no checks, so an empty or null scItemIds list passes as given.
         */
        @Override
        public void validate() throws OpenApiException {
        }
    }

}
