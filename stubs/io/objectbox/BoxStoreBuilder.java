// Stands in for ObjectBox's Java API (io.objectbox, in memory): builds a BoxStore for the entities that the
// (here hand-written) MyObjectBox registers. Nothing is written to disk: name and context only name the store.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    String name = DEFAULT_NAME;
    Object context;

    public BoxStoreBuilder() {
    }

    /** Generated-code use: registers an entity. */
    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        this.context = context;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }

    /** Builds the store and makes it the default store. */
    public BoxStore buildDefault() {
        BoxStore store = build();
        BoxStore.setDefault(store);
        return store;
    }
}
