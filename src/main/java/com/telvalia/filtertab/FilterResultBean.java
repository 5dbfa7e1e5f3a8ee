package com.telvalia.filtertab;

import java.util.List;

/**
 * What a popup picked: the tab (popupIndex) and its popup type, the item id and name, for the
 * area popup the second-level id (0 when none), and for the multi-choice popup one MulTypeBean
 * per group.
 */
public class FilterResultBean {

    private int popupIndex;
    private int popupType;
    private int itemId;
    private int childId;
    private String name;
    private List<MulTypeBean> selectList;

    public int getPopupIndex() {
        return popupIndex;
    }

    public void setPopupIndex(int popupIndex) {
        this.popupIndex = popupIndex;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MulTypeBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<MulTypeBean> selectList) {
        this.selectList = selectList;
    }

    /**
     * The pick of one group of the multi-choice popup: the group's title and the chosen item.
     */
    public static class MulTypeBean {

        private String typeName;
        private int itemId;
        private String itemName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
