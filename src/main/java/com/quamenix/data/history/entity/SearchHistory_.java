// Hand-written in place of the meta class that ObjectBox's annotation processor generates for SearchHistory: its
// properties for queries, and the entity's description for the store.
package com.quamenix.data.history.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Describes SearchHistory to ObjectBox: the static Property fields name its fifteen columns for
 * queries, and the four overrides hand the store the entity's name, class, columns and id
 * property.
 */
public final class SearchHistory_ implements EntityInfo<SearchHistory> {
    public static final String __ENTITY_NAME = "SearchHistory";
    public static final Class<SearchHistory> __ENTITY_CLASS = SearchHistory.class;
    /**
     * Must be declared before the properties because each one passes __INSTANCE to its
     * constructor, and static fields initialise in text order, so a later declaration would hand
     * them null.
     */
    public static final SearchHistory_ __INSTANCE = new SearchHistory_();

    /**
     * The arguments after the entity are the ordinal (its index in __ALL_PROPERTIES), the property
     * id, the Java type, the name and whether it is the id; ordinals run from 0 to 14 and ids from
     * 1 to 15, each one above its ordinal.
     */
    public static final Property<SearchHistory> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true);
    /**
     * Held as an Integer in the store: SearchType.Converter writes the enum's value (null is
     * written as KEYWORD's 0) and reads an unknown int back as KEYWORD, so a stored 7 reads as
     * KEYWORD.
     */
    public static final Property<SearchHistory> type =
            new Property<>(__INSTANCE, 1, 2, Integer.class, "type", false, "type", SearchType.Converter.class, SearchType.class);
    public static final Property<SearchHistory> keyword =
            new Property<>(__INSTANCE, 2, 3, String.class, "keyword", false);
    public static final Property<SearchHistory> url =
            new Property<>(__INSTANCE, 3, 4, String.class, "url", false);
    public static final Property<SearchHistory> timestamp =
            new Property<>(__INSTANCE, 4, 5, Long.class, "timestamp", false);
    public static final Property<SearchHistory> classId =
            new Property<>(__INSTANCE, 5, 6, Integer.class, "classId", false);
    public static final Property<SearchHistory> className =
            new Property<>(__INSTANCE, 6, 7, String.class, "className", false);
    public static final Property<SearchHistory> categoryId =
            new Property<>(__INSTANCE, 7, 8, Integer.class, "categoryId", false);
    public static final Property<SearchHistory> categoryName =
            new Property<>(__INSTANCE, 8, 9, String.class, "categoryName", false);
    public static final Property<SearchHistory> genderId =
            new Property<>(__INSTANCE, 9, 10, Integer.class, "genderId", false);
    public static final Property<SearchHistory> genderName =
            new Property<>(__INSTANCE, 10, 11, String.class, "genderName", false);
    public static final Property<SearchHistory> position =
            new Property<>(__INSTANCE, 11, 12, Integer.class, "position", false);
    public static final Property<SearchHistory> sourceScreen =
            new Property<>(__INSTANCE, 12, 13, String.class, "sourceScreen", false);
    public static final Property<SearchHistory> sourceName =
            new Property<>(__INSTANCE, 13, 14, String.class, "sourceName", false);
    public static final Property<SearchHistory> region =
            new Property<>(__INSTANCE, 14, 15, String.class, "region", false);

    /**
     * Listed in ordinal order and declared after every property is initialised; moving the array
     * above them would fill it with nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SearchHistory>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            keyword,
            url,
            timestamp,
            classId,
            className,
            categoryId,
            categoryName,
            genderId,
            genderName,
            position,
            sourceScreen,
            sourceName,
            region,
    };

    /**
     * The id property, marked by the true flag in its constructor; getIdProperty hands it to the
     * store.
     */
    public static final Property<SearchHistory> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<SearchHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<SearchHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchHistory> getIdProperty() {
        return __ID_PROPERTY;
    }
}
