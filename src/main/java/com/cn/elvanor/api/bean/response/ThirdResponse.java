package com.cn.elvanor.api.bean.response;

/**
 * Reply of a third-party sign-in or of binding its phone; status 301 asks for a phone.
 */
public class ThirdResponse extends LoginResponse {
}
