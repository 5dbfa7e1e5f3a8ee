package com.cn.elvanor.api.bean.response;

/**
 * Reply with only a status and a message.
 */
public class RegResponse extends TestBeanResponse {
}
