/*
 * Subclasses JCommonService without adding or overriding anything, inheriting all behavior.
 */
package com.cn.elvanor.config;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
