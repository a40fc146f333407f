// Stands in for ObjectBox's Java API (io.objectbox, in memory): the store of all boxes. One lock guards it;
// a transaction (runInTx, or each single box write) holds it, and when the outermost transaction ends the
// observers of each changed entity class are notified on the writing thread. A failed transaction is not
// rolled back here.
package io.objectbox;

import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.SubscriptionBuilder;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class BoxStore implements java.io.Closeable {
    private static BoxStore defaultStore;
    /** The names of the open stores (the real store tracks the paths of its open database files). */
    private static final Set<String> openFiles = new java.util.HashSet<>();
    /** The thread that checks whether a store file is still open; it clears this field when done. */
    public static volatile Thread openFilesCheckerThread;

    private final String name;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new LinkedHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Links of to-many relations: "SourceClass#field" to source id to target ids, in list order. */
    private final Map<String, Map<Long, long[]>> links = new HashMap<>();
    private final Map<Class<?>, CopyOnWriteArrayList<DataObserver<Class<?>>>> observers = new HashMap<>();
    private final Object lock = new Object();
    private int txDepth;
    private final Set<Class<?>> changedInTx = new LinkedHashSet<>();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        this.name = builder.name;
        synchronized (openFiles) {
            openFiles.add(name);
        }
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    public static synchronized BoxStore getDefault() {
        if (defaultStore == null) throw new IllegalStateException("Please call buildDefault() before calling this method");
        return defaultStore;
    }

    static synchronized void setDefault(BoxStore store) {
        if (defaultStore != null) throw new IllegalStateException("Default store was already built before");
        defaultStore = store;
    }

    public static synchronized boolean clearDefaultStore() {
        boolean existed = defaultStore != null;
        defaultStore = null;
        return existed;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (boxes) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
                if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
                box = new Box<>(this, info);
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    public Set<Class<?>> getAllEntityClasses() {
        return entityInfos.keySet();
    }

    public void runInTx(Runnable runnable) {
        Set<Class<?>> changed;
        synchronized (lock) {
            txDepth++;
            try {
                runnable.run();
            } finally {
                changed = endTx();
            }
        }
        notifyChanged(changed);
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        Set<Class<?>> changed;
        R result;
        synchronized (lock) {
            txDepth++;
            try {
                result = callable.call();
            } finally {
                changed = endTx();
            }
        }
        notifyChanged(changed);
        return result;
    }

    public void runInReadTx(Runnable runnable) {
        synchronized (lock) {
            runnable.run();
        }
    }

    public <R> R callInReadTx(Callable<R> callable) {
        synchronized (lock) {
            try {
                return callable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Callable threw exception", e);
            }
        }
    }

    private Set<Class<?>> endTx() {
        txDepth--;
        if (txDepth > 0 || changedInTx.isEmpty()) return null;
        Set<Class<?>> changed = new LinkedHashSet<>(changedInTx);
        changedInTx.clear();
        return changed;
    }

    /** Removes every object of every box. */
    public void removeAllObjects() {
        runInTx(() -> {
            for (Class<?> entityClass : entityInfos.keySet()) boxFor(entityClass).removeAll();
            links.clear();
        });
    }

    /** Observers of the given entity class get the class each time one of its objects changes. */
    public <T> SubscriptionBuilder<Class<T>> subscribe(final Class<T> forClass) {
        DataPublisher<Class<T>> publisher = new DataPublisher<Class<T>>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void subscribe(DataObserver<Class<T>> observer, Object param) {
                internalObserve(forClass, (DataObserver) observer);
            }

            @Override
            public void publishSingle(DataObserver<Class<T>> observer, Object param) {
                observer.onData(forClass);
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void unsubscribe(DataObserver<Class<T>> observer, Object param) {
                internalStopObserving(forClass, (DataObserver) observer);
            }
        };
        return new SubscriptionBuilder<>(publisher, forClass);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        synchronized (openFiles) {
            openFiles.remove(name);
        }
    }

    /** Whether a store of that name (the real store: database path) is open. */
    public static boolean isFileOpenSync(String canonicalPath, boolean runFinalization) {
        synchronized (openFiles) {
            return openFiles.contains(canonicalPath);
        }
    }

    /** Store use: runs a write as a transaction of its own (or as part of the running one). */
    void write(Class<?> changedClass, Runnable write) {
        Set<Class<?>> changed;
        synchronized (lock) {
            checkOpen();
            txDepth++;
            try {
                write.run();
                if (changedClass != null) changedInTx.add(changedClass);
            } finally {
                changed = endTx();
            }
        }
        notifyChanged(changed);
    }

    <R> R read(Callable<R> read) {
        synchronized (lock) {
            checkOpen();
            try {
                return read.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }

    /** Relation use: the id of an object of one of the store's entities. */
    @SuppressWarnings("unchecked")
    public long internalIdOf(Object entity) {
        EntityInfo<Object> info = (EntityInfo<Object>) entityInfos.get(entity.getClass());
        if (info == null) return idOfObject(entity);
        Object value = info.getIdProperty().getValue(entity);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /** Relation use: the ids of the targets linked from one source object, in order. */
    public long[] internalGetLinks(Class<?> sourceClass, String relationName, long sourceId) {
        synchronized (lock) {
            Map<Long, long[]> relation = links.get(sourceClass.getName() + "#" + relationName);
            long[] ids = relation == null ? null : relation.get(sourceId);
            return ids == null ? new long[0] : ids.clone();
        }
    }

    void setLinks(Class<?> sourceClass, String relationName, long sourceId, long[] targetIds) {
        String key = sourceClass.getName() + "#" + relationName;
        Map<Long, long[]> relation = links.get(key);
        if (relation == null) {
            relation = new HashMap<>();
            links.put(key, relation);
        }
        if (targetIds.length == 0) relation.remove(sourceId);
        else relation.put(sourceId, targetIds);
    }

    /** Drops the links from a removed source object, and to a removed target object. */
    void removeLinks(Class<?> entityClass, long id) {
        String prefix = entityClass.getName() + "#";
        for (Map.Entry<String, Map<Long, long[]>> relation : links.entrySet()) {
            if (relation.getKey().startsWith(prefix)) relation.getValue().remove(id);
        }
        for (Map.Entry<String, Map<Long, long[]>> relation : links.entrySet()) {
            for (Map.Entry<Long, long[]> entry : relation.getValue().entrySet()) {
                long[] ids = entry.getValue();
                int count = 0;
                for (long target : ids) if (target == id) count++;
                if (count == 0) continue;
                long[] kept = new long[ids.length - count];
                int i = 0;
                for (long target : ids) if (target != id) kept[i++] = target;
                entry.setValue(kept);
            }
        }
    }

    void internalObserve(Class<?> entityClass, DataObserver<Class<?>> observer) {
        synchronized (observers) {
            CopyOnWriteArrayList<DataObserver<Class<?>>> list = observers.get(entityClass);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                observers.put(entityClass, list);
            }
            list.add(observer);
        }
    }

    void internalStopObserving(Class<?> entityClass, DataObserver<Class<?>> observer) {
        synchronized (observers) {
            List<DataObserver<Class<?>>> list = observers.get(entityClass);
            if (list != null) list.remove(observer);
        }
    }

    private void notifyChanged(Set<Class<?>> changed) {
        if (changed == null) return;
        for (Class<?> entityClass : changed) {
            List<DataObserver<Class<?>>> list;
            synchronized (observers) {
                list = observers.get(entityClass);
                if (list == null) continue;
                list = new ArrayList<>(list);
            }
            for (DataObserver<Class<?>> observer : list) observer.onData(entityClass);
        }
    }

    /** The id of an object whose class has no box at hand: its @Id field, else its field "id". */
    public static long idOfObject(Object object) {
        Field idField = null;
        for (Class<?> c = object.getClass(); c != null && c != Object.class && idField == null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.objectbox.annotation.Id.class)) {
                    idField = field;
                    break;
                }
            }
            if (idField == null) {
                try {
                    idField = c.getDeclaredField("id");
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
        }
        if (idField == null) return 0;
        try {
            idField.setAccessible(true);
            Object value = idField.get(object);
            return value instanceof Number ? ((Number) value).longValue() : 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
