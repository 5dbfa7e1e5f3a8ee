package com.telvalia.filtertab.base;

import java.util.List;

/**
 * One entry of a filter popup. Every popup reads the id and the name. The area popup also reads
 * the second level of an entry from getChildList, and the multi-choice popup reads each group's
 * items from getChildList (the group's name is its title, getSortkey its key) and their selected
 * flag (1 selected, 0 not). Entries that have no second level, key or flag keep the defaults:
 * null, and a flag that reads 0 and ignores setSelected.
 */
public interface BaseFilterBean {

    int getId();

    String getItemName();

    default List<? extends BaseFilterBean> getChildList() {
        return null;
    }

    default String getSortkey() {
        return null;
    }

    default int getSelected() {
        return 0;
    }

    default void setSelected(int selected) {
    }
}
