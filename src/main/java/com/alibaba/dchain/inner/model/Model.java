package com.alibaba.dchain.inner.model;

import com.alibaba.dchain.inner.exception.OpenApiException;

/**
 * A nested payload object of a request.
 */
public interface Model {

    void validate() throws OpenApiException;
}
