// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds; the device keeps the conversations it sends messages in, and no message ever arrives. A message holds the elements it is given.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();

    /** Returns 0, the SDK's code for an element added. */
    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }
}
