/*
 * Holds lists of GoodsTwoCateEntity in static memory keyed by an integer index, so the same lists
 * are shared across the app; put stores a list, getCategories reads it back, and clear drops all
 * of them.
 */
package com.ixdelio.antmall.data.cache;

import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryCache {

    private static Map<Integer, List<GoodsTwoCateEntity>> categoryMap = new HashMap<>();
    private static List<GoodsTwoCateEntity> currentList = new ArrayList<>();

    /**
     * Returns null for an index that was never put or was removed by clear, and the returned list
     * also becomes currentList.
     */
    public static List<GoodsTwoCateEntity> getCategories(int index) {
        currentList = categoryMap.get(index);
        return currentList;
    }

    public static void clear() {
        categoryMap.clear();
    }

    public static void put(int index, List<GoodsTwoCateEntity> categories) {
        categoryMap.put(index, categories);
    }

}
