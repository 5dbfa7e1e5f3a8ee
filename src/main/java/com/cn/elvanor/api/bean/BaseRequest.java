/*
 * Empty base type for request beans, declaring no fields or methods.
 */
package com.cn.elvanor.api.bean;

public class BaseRequest {
}
