/*
 * Describes one fixed POST endpoint whose only input is a supplierId. The constructor stores
 * literal endpoint settings in the inherited popApiInfo, and getBodyParam wraps the caller's
 * Querycprequest under one key. The query and header maps are always empty.
 */
package com.alibaba.dchain.api.request;

import com.alibaba.dchain.api.response.AlibabaAscpUopTaobaoWaybillQuerycpResponse;
import com.alibaba.dchain.inner.annotation.NameMapping;
import com.alibaba.dchain.inner.exception.OpenApiException;
import com.alibaba.dchain.inner.model.BasePopRequest;
import com.alibaba.dchain.inner.model.Model;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAscpUopTaobaoWaybillQuerycpRequest extends BasePopRequest<AlibabaAscpUopTaobaoWaybillQuerycpResponse> {

    /**
     * This field is public, so direct assignment skips the setter. Left null, it still appears in
     * the body map with a null value.
     */
    @NameMapping("queryCpRequest")
    public Querycprequest queryCpRequest;

    public AlibabaAscpUopTaobaoWaybillQuerycpRequest(){
        PopApiInfo popApiInfo = new PopApiInfo();
        popApiInfo.setProductCode("NBF");
        popApiInfo.setDchainProductCode("OpenDchain");
        popApiInfo.setApiCode("AlibabaAscpUopTaobaoWaybillQuerycp");
        popApiInfo.setDchainApiCode("alibaba.ascp.uop.taobao.waybill.querycp");
        popApiInfo.setApiVersion("OpenDchain1_0_0");
        popApiInfo.setHttpProtocol("HTTPS");
        popApiInfo.setHttpMethod("POST");
        popApiInfo.setPath("/openDchain/1_0_0/alibabaAscpUopTaobaoWaybillQuerycp");
        popApiInfo.setAuthType("AK");
        popApiInfo.setBodyType("json");
        popApiInfo.setReqBodyType("json");
        this.popApiInfo = popApiInfo;
    }

    @Override
    public Map<String, Object> getQueryParam() {
        Map<String, Object> query = new HashMap<>();
        return query;
    }

    @Override
    public Object getBodyParam() {
        Map<String, Object> body = new HashMap<>();
        // This literal key must stay in step with the NameMapping value. For example, a
        // Querycprequest with supplierId set to "S1" becomes the single value under
        // queryCpRequest.
        body.put("queryCpRequest", this.queryCpRequest);
        return body;
    }

    @Override
    public Map<String, Object> getHeaderParam() {
        Map<String, Object> headers = new HashMap<>();
        return headers;
    }

    @Override
    public Class<AlibabaAscpUopTaobaoWaybillQuerycpResponse> getResponseClass() {
        return AlibabaAscpUopTaobaoWaybillQuerycpResponse.class;
    }

    /**
     * Nothing here is checked, so a missing queryCpRequest is not caught.
     */
    @Override
    public void validate() throws OpenApiException {
    }

    public Querycprequest getQueryCpRequest() {
        return queryCpRequest;
    }

    public void setQueryCpRequest(Querycprequest queryCpRequest) {
        this.queryCpRequest = queryCpRequest;
    }

    /**
     * This model has one field, a String supplierId, which may be null.
     */
    public static class Querycprequest implements Model {

        @NameMapping("supplierId")
        public String supplierId;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        /**
         * Empty, so any supplierId, including null or empty, is accepted.
         */
        @Override
        public void validate() throws OpenApiException {
        }
    }

}
