package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of an endpoint that no screen calls; nothing is read from it.
 */
public class ShopDetailsResponse extends BaseResponse {
}
