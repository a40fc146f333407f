// Stands in for ObjectBox's Java API (io.objectbox, in memory): the objects of one entity class, by id.
// Like the real store it keeps copies: put stores a copy of the object (its fields, to-one target ids and
// to-many links) and gives the object its id; get, getAll and queries return fresh copies attached to the
// store, whose ToOne and ToMany read their targets from the boxes.
package io.objectbox;

import io.objectbox.annotation.Id;
import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Keeps the objects in a TreeMap by id and reaches their fields by reflection, where ObjectBox
 * works through code generated for each entity. A put runs inside store.write and copies the
 * object field by field into a stored instance; ToOne keeps only the target id there, and ToMany
 * links are handed to the store. Reads run inside store.read and build a copy, which attach then
 * wires to the store.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final Class<T> entityClass;
    private final Property<T> idProperty;
    private final boolean idAssignable;
    private final List<Field> fields = new ArrayList<>();
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private long nextId = 1;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.entityClass = entityInfo.getEntityClass();
        this.idProperty = entityInfo.getIdProperty();
        boolean assignable = false;
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only the Java transient modifier keeps a field out here; a field marked with
                // ObjectBox's @Transient annotation is still stored by this stub, while ObjectBox
                // leaves it out.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
                Id id = field.getAnnotation(Id.class);
                if (id != null && id.assignable()) assignable = true;
            }
        }
        this.idAssignable = assignable;
    }

    public BoxStore getStore() {
        return store;
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public long getId(T entity) {
        Object value = idProperty.getValue(entity);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public T get(final long id) {
        return store.read(() -> copyOut(objects.get(id)));
    }

    public List<T> get(final Iterable<Long> ids) {
        return store.read(() -> {
            List<T> list = new ArrayList<>();
            for (Long id : ids) {
                T object = copyOut(objects.get(id));
                if (object != null) list.add(object);
            }
            return list;
        });
    }

    public List<T> get(long[] ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) list.add(id);
        return get(list);
    }

    public List<T> getAll() {
        return store.read(() -> {
            List<T> list = new ArrayList<>();
            for (T object : objects.values()) list.add(copyOut(object));
            return list;
        });
    }

    public boolean contains(final long id) {
        return store.read(() -> objects.containsKey(id));
    }

    public long count() {
        return store.read(() -> (long) objects.size());
    }

    public long count(long maxCount) {
        long count = count();
        return maxCount > 0 ? Math.min(count, maxCount) : count;
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    /** Stores the object (a new one when its id is 0) and returns its id, which the object now carries. */
    public long put(final T entity) {
        final long[] result = new long[1];
        store.write(entityClass, () -> result[0] = putInTx(entity));
        return result[0];
    }

    @SafeVarargs
    public final void put(final T... entities) {
        if (entities == null) return;
        store.write(entityClass, () -> {
            for (T entity : entities) putInTx(entity);
        });
    }

    public void put(final Collection<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        store.write(entityClass, () -> {
            for (T entity : entities) putInTx(entity);
        });
    }

    public boolean remove(final long id) {
        final boolean[] removed = new boolean[1];
        store.write(entityClass, () -> removed[0] = removeInTx(id));
        return removed[0];
    }

    public void remove(final long... ids) {
        store.write(entityClass, () -> {
            for (long id : ids) removeInTx(id);
        });
    }

    public void removeByIds(final Collection<Long> ids) {
        if (ids == null) return;
        store.write(entityClass, () -> {
            for (Long id : ids) removeInTx(id);
        });
    }

    public boolean remove(T entity) {
        return remove(getId(entity));
    }

    @SafeVarargs
    public final void remove(final T... entities) {
        if (entities == null) return;
        store.write(entityClass, () -> {
            for (T entity : entities) removeInTx(getId(entity));
        });
    }

    public void remove(final Collection<T> entities) {
        if (entities == null) return;
        store.write(entityClass, () -> {
            for (T entity : entities) removeInTx(getId(entity));
        });
    }

    public void removeAll() {
        store.write(entityClass, () -> {
            for (Long id : new ArrayList<>(objects.keySet())) removeInTx(id);
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Attaches the object to the store: its ToOne and ToMany fields (created where null) read from the boxes. */
    public void attach(T entity) {
        for (Field field : fields) {
            if (field.getType() == ToOne.class) {
                ToOne<?> toOne = (ToOne<?>) getField(field, entity);
                if (toOne == null) {
                    toOne = new ToOne<>(targetClass(field));
                    setField(field, entity, toOne);
                }
                toOne.internalAttach(store);
            } else if (field.getType() == ToMany.class) {
                ToMany<?> toMany = (ToMany<?>) getField(field, entity);
                if (toMany == null) {
                    toMany = new ToMany<>(entity, targetClass(field), field.getName());
                    setField(field, entity, toMany);
                }
                toMany.internalAttach(store);
            }
        }
    }

    /** Query use: copies of the stored objects that pass the filter, sorted, from offset, at most limit (0: all). */
    public List<T> internalFind(final Predicate<T> filter, final Comparator<T> order, final long offset, final long limit) {
        return store.read(() -> {
            List<T> matches = new ArrayList<>();
            for (T stored : objects.values()) if (filter.test(stored)) matches.add(stored);
            if (order != null) matches.sort(order);
            List<T> result = new ArrayList<>();
            for (int i = (int) Math.max(0, offset); i < matches.size() && (limit <= 0 || result.size() < limit); i++) {
                result.add(copyOut(matches.get(i)));
            }
            return result;
        });
    }

    /** Query use: how many stored objects pass the filter. */
    public long internalCount(final Predicate<T> filter) {
        return store.read(() -> {
            long count = 0;
            for (T stored : objects.values()) if (filter.test(stored)) count++;
            return count;
        });
    }

    /** Query use: removes the stored objects that pass the filter; returns how many. */
    public long internalRemove(final Predicate<T> filter) {
        final long[] count = new long[1];
        store.write(entityClass, () -> {
            for (Map.Entry<Long, T> entry : new ArrayList<>(objects.entrySet())) {
                if (filter.test(entry.getValue()) && removeInTx(entry.getKey())) count[0]++;
            }
        });
        return count[0];
    }

    /** Query use (under the store's lock): the stored targets of a relation of a stored object. */
    public List<Object> internalStoredTargets(T stored, String relationName) {
        List<Object> targets = new ArrayList<>();
        for (Field field : fields) {
            if (!field.getName().equals(relationName)) continue;
            if (field.getType() == ToOne.class) {
                ToOne<?> toOne = (ToOne<?>) getField(field, stored);
                if (toOne != null && toOne.getTargetId() != 0) {
                    Object target = store.boxFor(targetClass(field)).objects.get(toOne.getTargetId());
                    if (target != null) targets.add(target);
                }
            } else if (field.getType() == ToMany.class) {
                Box<?> targetBox = store.boxFor(targetClass(field));
                for (long id : store.internalGetLinks(entityClass, relationName, getId(stored))) {
                    Object target = targetBox.objects.get(id);
                    if (target != null) targets.add(target);
                }
            }
        }
        return targets;
    }

    private long putInTx(T entity) {
        long id = getId(entity);
        if (id == 0) {
            id = nextId++;
        } else if (!objects.containsKey(id)) {
            if (!idAssignable && id >= nextId) {
                throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id
                        + " (vs. " + nextId + "). Use ID 0 (zero) to insert new objects.");
            }
            if (id >= nextId) nextId = id + 1;
        }
        idProperty.setValue(entity, id);
        T stored = newInstance();
        for (Field field : fields) {
            Object value = getField(field, entity);
            if (field.getType() == ToOne.class) {
                ToOne<?> toOne = (ToOne<?>) value;
                ToOne<?> storedToOne = new ToOne<>(targetClass(field));
                if (toOne != null) {
                    putUnsavedTarget(toOne);
                    storedToOne.setTargetId(toOne.getTargetId());
                }
                setField(field, stored, storedToOne);
            } else if (field.getType() == ToMany.class) {
                ToMany<?> toMany = (ToMany<?>) value;
                if (toMany != null) applyLinkChanges(field, id, toMany);
                setField(field, stored, null);
            } else {
                setField(field, stored, value);
            }
        }
        objects.put(id, stored);
        attach(entity);
        return id;
    }

    @SuppressWarnings("unchecked")
    private <TARGET> void putUnsavedTarget(ToOne<TARGET> toOne) {
        TARGET target = toOne.internalUnsavedTarget();
        if (target != null) {
            store.boxFor(toOne.getTargetClass()).put(target);
            toOne.setTarget(target);
        }
    }

    /** Puts the new targets that the list gained and adds and drops links as the list changed. */
    private <TARGET> void applyLinkChanges(Field field, long sourceId, ToMany<TARGET> toMany) {
        List<TARGET> added = toMany.internalAdded();
        List<TARGET> removed = toMany.internalRemoved();
        if (added.isEmpty() && removed.isEmpty()) return;
        Box<TARGET> targetBox = store.boxFor(toMany.getTargetClass());
        java.util.LinkedHashSet<Long> ids = new java.util.LinkedHashSet<>();
        for (long linked : store.internalGetLinks(entityClass, field.getName(), sourceId)) ids.add(linked);
        for (TARGET target : removed) ids.remove(targetBox.getId(target));
        for (TARGET target : added) {
            long targetId = targetBox.getId(target);
            if (targetId == 0) targetId = targetBox.put(target);
            ids.add(targetId);
        }
        long[] linked = new long[ids.size()];
        int i = 0;
        for (Long linkedId : ids) linked[i++] = linkedId;
        store.setLinks(entityClass, field.getName(), sourceId, linked);
        toMany.internalChangesApplied();
    }

    private boolean removeInTx(long id) {
        if (objects.remove(id) == null) return false;
        store.removeLinks(entityClass, id);
        return true;
    }

    private T copyOut(T stored) {
        if (stored == null) return null;
        T copy = newInstance();
        for (Field field : fields) {
            if (field.getType() == ToOne.class) {
                ToOne<?> storedToOne = (ToOne<?>) getField(field, stored);
                ToOne<?> toOne = new ToOne<>(targetClass(field));
                if (storedToOne != null) toOne.setTargetId(storedToOne.getTargetId());
                setField(field, copy, toOne);
            } else if (field.getType() == ToMany.class) {
                setField(field, copy, new ToMany<>(copy, targetClass(field), field.getName()));
            } else {
                // Plain field values are shared by reference between the caller's object, the
                // stored instance and every copy, so changing an array or list in place changes
                // the stored data; ObjectBox builds each value it reads anew from the database.
                setField(field, copy, getField(field, stored));
            }
        }
        attach(copy);
        return copy;
    }

    private T newInstance() {
        try {
            Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // Only a no-argument constructor works here; ObjectBox can also build an entity
            // through a constructor that takes all its properties.
            throw new IllegalStateException(entityClass.getName() + " needs a constructor without arguments", e);
        }
    }

    private static Class<?> targetClass(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) return (Class<?>) argument;
            if (argument instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) argument).getRawType();
        }
        throw new IllegalStateException("Cannot tell the target of relation " + field);
    }

    private static Object getField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "Box of " + entityClass.getSimpleName() + " (" + objects.size() + " objects)";
    }

}
