// Stands in for ObjectBox's Java API (io.objectbox, in memory): one property of an entity, named by its
// field; queries read its value from an object through that field (converted to the stored value where the
// property has a converter).
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import java.lang.reflect.Field;

/**
 * Holds the metadata that the generated meta class passes in. Unlike the ObjectBox Property, it
 * also reads and writes an object's value by reflection on the field with this property's name.
 * That field is searched up the class chain once and then cached. A converter class is built once
 * through its no-argument constructor and applied on each read of the stored value.
 */
public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;
    public final Class<? extends PropertyConverter> converterClass;
    public final Class<?> customType;

    private Field field;
    private PropertyConverter<Object, Object> converter;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId) {
        this(entity, ordinal, id, type, name, isId, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
        this.converterClass = converterClass;
        this.customType = customType;
    }

    public int getId() {
        return id;
    }

    /** The value of this property in the given object, as the database would hold it. */
    @SuppressWarnings("unchecked")
    public Object getDatabaseValue(Object object) {
        Object value = getValue(object);
        if (converterClass == null) return value;
        synchronized (this) {
            if (converter == null) {
                try {
                    java.lang.reflect.Constructor<?> constructor = converterClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    converter = (PropertyConverter<Object, Object>) constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create converter " + converterClass.getName(), e);
                }
            }
        }
        return converter.convertToDatabaseValue(value);
    }

    /** The value of this property's field in the given object. */
    public Object getValue(Object object) {
        try {
            return field(object.getClass()).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void setValue(Object object, Object value) {
        try {
            field(object.getClass()).set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized Field field(Class<?> objectClass) {
        if (field == null) {
            for (Class<?> c = objectClass; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    field = f;
                    break;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            if (field == null) {
                throw new IllegalStateException("No field " + name + " in " + objectClass.getName());
            }
        }
        return field;
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (ID: " + id + ")";
    }
}
