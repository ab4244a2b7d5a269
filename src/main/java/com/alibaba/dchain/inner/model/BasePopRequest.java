package com.alibaba.dchain.inner.model;

import com.alibaba.dchain.inner.exception.OpenApiException;

import java.util.Map;

/**
 * Base of every request: the endpoint it goes to, fixed by the subclass's constructor, and the
 * parts that the client sends. T is the class the reply is read into.
 */
public abstract class BasePopRequest<T extends BasePopResponse> {

    protected PopApiInfo popApiInfo;

    public PopApiInfo getPopApiInfo() {
        return popApiInfo;
    }

    public abstract Map<String, Object> getQueryParam();

    public abstract Object getBodyParam();

    public abstract Map<String, Object> getHeaderParam();

    public abstract Class<T> getResponseClass();

    public abstract void validate() throws OpenApiException;

    /**
     * Where and how a request is sent. reqBodyType json sends the body as JSON, and authType AK
     * signs the request with the client's access key pair.
     */
    public static class PopApiInfo {

        private String productCode;

        private String dchainProductCode;

        private String apiCode;

        private String dchainApiCode;

        private String apiVersion;

        private String httpProtocol;

        private String httpMethod;

        private String path;

        private String authType;

        private String bodyType;

        private String reqBodyType;

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setDchainProductCode(String dchainProductCode) {
            this.dchainProductCode = dchainProductCode;
        }

        public void setApiCode(String apiCode) {
            this.apiCode = apiCode;
        }

        public void setDchainApiCode(String dchainApiCode) {
            this.dchainApiCode = dchainApiCode;
        }

        public void setApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
        }

        public String getHttpProtocol() {
            return httpProtocol;
        }

        public void setHttpProtocol(String httpProtocol) {
            this.httpProtocol = httpProtocol;
        }

        public String getHttpMethod() {
            return httpMethod;
        }

        public void setHttpMethod(String httpMethod) {
            this.httpMethod = httpMethod;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setBodyType(String bodyType) {
            this.bodyType = bodyType;
        }

        public String getReqBodyType() {
            return reqBodyType;
        }

        public void setReqBodyType(String reqBodyType) {
            this.reqBodyType = reqBodyType;
        }
    }
}
