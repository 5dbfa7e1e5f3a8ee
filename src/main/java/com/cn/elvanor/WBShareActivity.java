/*
 * Uses the inherited share-callback behaviour unchanged and adds no members.
 */
package com.cn.elvanor;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
