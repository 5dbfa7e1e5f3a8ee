/*
 * Base for response beans; every instance carries responseType fixed at 1.
 */
package com.cn.elvanor.api.bean;

public class BaseResponse {
    public final int responseType = 1;
}
