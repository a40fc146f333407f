// Stands in for ObjectBox's Java API (io.objectbox, in memory): a to-one relation. It keeps the target's id;
// once its source is attached to a store, getTarget() reads the target from the target's box. Putting the
// source puts a new target first.
package io.objectbox.relation;

import io.objectbox.BoxStore;

public class ToOne<TARGET> implements java.io.Serializable {
    private transient BoxStore store;
    private final Class<TARGET> targetClass;
    private transient TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this(relationInfo.targetInfo.getEntityClass());
    }

    public ToOne(Class<TARGET> targetClass) {
        this.targetClass = targetClass;
    }

    public TARGET getTarget() {
        long id = getTargetId();
        if (target != null) return target;
        if (id == 0 || store == null) return null;
        TARGET loaded = store.boxFor(targetClass).get(id);
        target = loaded;
        return loaded;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : idOf(target);
    }

    public long getTargetId() {
        if (target != null) {
            long id = idOf(target);
            if (id != 0) targetId = id;
        }
        return targetId;
    }

    public void setTargetId(long targetId) {
        if (target != null && idOf(target) != targetId) target = null;
        this.targetId = targetId;
    }

    public boolean isNull() {
        return getTargetId() == 0 && target == null;
    }

    public Class<TARGET> getTargetClass() {
        return targetClass;
    }

    /** Store use: gives this relation the store to read its target from. */
    public void internalAttach(BoxStore store) {
        this.store = store;
    }

    /** Store use: the target object set but not put yet, or null. */
    public TARGET internalUnsavedTarget() {
        return target != null && idOf(target) == 0 ? target : null;
    }

    private long idOf(TARGET object) {
        if (store != null) return store.internalIdOf(object);
        return BoxStore.idOfObject(object);
    }

    @Override
    public String toString() {
        return "ToOne to " + targetClass.getSimpleName() + " #" + getTargetId();
    }
}
