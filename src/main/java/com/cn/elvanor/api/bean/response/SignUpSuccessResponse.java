package com.cn.elvanor.api.bean.response;

/**
 * Reply of a sign-up (Api.applyNews, Api.jobApply): the adverts to show on the success
 * screen come in data.adv.
 */
public class SignUpSuccessResponse extends NewsWxCodeResponse {
}
