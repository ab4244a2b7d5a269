package com.alibaba.dchain.inner.model;

import com.alibaba.dchain.inner.annotation.NameMapping;

/**
 * The gateway's reply. result holds the operation's answer as parsed JSON: maps, lists, strings,
 * booleans, whole numbers as Long.
 */
public class BasePopResponse {

    @NameMapping("success")
    public Boolean success;

    @NameMapping("errorCode")
    public String errorCode;

    @NameMapping("errorMessage")
    public String errorMessage;

    @NameMapping("result")
    public Object result;

    public Boolean getSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getResult() {
        return result;
    }
}
