// Stand-in for the Umeng share and third-party sign-in SDK (com.umeng.socialize): no platform client is rebuilt.
// Only the cancel button is honoured by the plain share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    private int mPosition = SHAREBOARD_POSITION_BOTTOM;
    private int mItemShape = BG_SHAPE_ROUNDED_SQUARE;
    private boolean mCancelVisible = true;

    public ShareBoardConfig setShareboardPostion(int position) {
        mPosition = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        mItemShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        mCancelVisible = visible;
        return this;
    }

    public boolean getCancelButtonVisibility() {
        return mCancelVisible;
    }
}
