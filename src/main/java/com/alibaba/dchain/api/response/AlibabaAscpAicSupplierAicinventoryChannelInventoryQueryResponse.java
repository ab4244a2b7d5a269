/*
 * Adds no fields to BasePopResponse; the answer stays in the untyped result.
 */
package com.alibaba.dchain.api.response;

import com.alibaba.dchain.inner.model.BasePopResponse;

public class AlibabaAscpAicSupplierAicinventoryChannelInventoryQueryResponse extends BasePopResponse {
}
