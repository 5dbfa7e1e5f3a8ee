package com.cn.elvanor.weight;

import java.util.Comparator;

/**
 * Orders cities by their section letter, A to Z, with cities that have no letter ("#") last;
 * within a letter by the pinyin initials of the name.
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel o1, CitySortModel o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (!l1.equals(l2)) {
            if (l1.equals("#")) {
                return 1;
            } else if (l2.equals("#")) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        String n1 = o1.getName() == null ? "" : PinyinUtils.getPingYin(o1.getName());
        String n2 = o2.getName() == null ? "" : PinyinUtils.getPingYin(o2.getName());
        return n1.compareTo(n2);
    }
}
