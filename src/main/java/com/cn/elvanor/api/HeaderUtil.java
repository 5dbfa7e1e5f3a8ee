/*
 * Builds request header maps. getHeaders puts a random string from ToolUtil.getRandomString(15),
 * the string from DateUtil.getNowDate and the AppRequest.INSTANCE version into a map, then signs
 * those same nonce and timestamp values. getHeaders1 returns only a JSON Content-Type header.
 */
package com.cn.elvanor.api;

import com.cn.elvanor.im.utils.MD5;
import com.cn.elvanor.tools.DateUtil;
import com.cn.elvanor.tools.ToolUtil;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtil {

    public static Map<String, String> getHeaders() {
        String str = ToolUtil.getRandomString(15);
        String data = DateUtil.getNowDate();
        Map<String, String> map = new HashMap<>();
        map.put("noncestr", str);
        map.put("timestamp",data);
        map.put("version", AppRequest.INSTANCE.getVersion());
        map.put("sign", getSign(str,data));
        return map;
    }

    /**
     * Joins version, timestamp, noncestr, appId and apiKey as key=value pairs in this fixed order
     * and returns what MD5.md5Password gives for that string; any change to the order or the keys
     * changes the sign.
     */
    private static String getSign(String noncestr,String timestamp) {
        String ss = "version=" + AppRequest.INSTANCE.getVersion() +
                "&timestamp=" + timestamp +
                "&noncestr=" + noncestr +
                "&appId=" + AppRequest.INSTANCE.getAppId() +
                "&apiKey=" + AppRequest.INSTANCE.getApiKey();
        return MD5.md5Password(ss);
    }
    public static Map<String, String> getHeaders1() {
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        return map;
    }
}
