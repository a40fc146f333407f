// Stands in for ObjectBox's Java API (io.objectbox, in memory): a to-many relation, a list of target objects.
// Once its source is attached to a store it loads the linked targets on first use. It records the targets
// added and removed; putting the source puts the added targets that are new and applies those changes to
// the stored links.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class ToMany<TARGET> extends AbstractList<TARGET> implements java.io.Serializable {
    private final Object sourceEntity;
    private final Class<TARGET> targetClass;
    private final String name;
    private transient BoxStore store;
    private transient List<TARGET> entities;
    private transient final IdentityHashMap<TARGET, Boolean> added = new IdentityHashMap<>();
    private transient final IdentityHashMap<TARGET, Boolean> removed = new IdentityHashMap<>();

    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this(sourceEntity, relationInfo.targetInfo.getEntityClass(), relationInfo.name);
    }

    public ToMany(Object sourceEntity, Class<TARGET> targetClass, String name) {
        this.sourceEntity = sourceEntity;
        this.targetClass = targetClass;
        this.name = name;
    }

    private synchronized List<TARGET> entities() {
        if (entities == null) {
            List<TARGET> loaded = new ArrayList<>();
            if (store != null) {
                long sourceId = store.internalIdOf(sourceEntity);
                if (sourceId != 0) {
                    for (long id : store.internalGetLinks(sourceEntity.getClass(), name, sourceId)) {
                        TARGET target = store.boxFor(targetClass).get(id);
                        if (target != null) loaded.add(target);
                    }
                }
            }
            entities = loaded;
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public synchronized TARGET set(int index, TARGET element) {
        TARGET previous = entities().set(index, element);
        tracked(previous, element);
        return previous;
    }

    @Override
    public synchronized void add(int index, TARGET element) {
        entities().add(index, element);
        tracked(null, element);
    }

    @Override
    public synchronized TARGET remove(int index) {
        TARGET previous = entities().remove(index);
        tracked(previous, null);
        return previous;
    }

    private void tracked(TARGET out, TARGET in) {
        if (out != null && added.remove(out) == null) removed.put(out, Boolean.TRUE);
        if (in != null && removed.remove(in) == null) added.put(in, Boolean.TRUE);
    }

    /** Reads the links again on next use; changes not put yet are dropped. */
    public synchronized void reset() {
        entities = null;
        added.clear();
        removed.clear();
    }

    public boolean isResolved() {
        return entities != null;
    }

    public Class<TARGET> getTargetClass() {
        return targetClass;
    }

    /** Store use: gives this relation the store to load its targets from. */
    public void internalAttach(BoxStore store) {
        this.store = store;
    }

    /** Store use: the targets added since the last put, in list order. */
    public synchronized List<TARGET> internalAdded() {
        List<TARGET> list = new ArrayList<>();
        if (entities != null) for (TARGET target : entities) if (added.containsKey(target)) list.add(target);
        return list;
    }

    /** Store use: the targets removed since the last put. */
    public synchronized List<TARGET> internalRemoved() {
        return new ArrayList<>(removed.keySet());
    }

    /** Store use: the changes are stored. */
    public synchronized void internalChangesApplied() {
        added.clear();
        removed.clear();
    }
}
