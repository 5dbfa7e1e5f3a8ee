package com.cn.elvanor.api.bean.response;

/**
 * Reply of Api.comLikes (like an evaluation): data.is_likes is the new state.
 */
public class ComLikesResponse extends StrategyDetailDZ {
}
