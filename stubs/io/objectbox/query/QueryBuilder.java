// Stands in for ObjectBox's Java API (io.objectbox, in memory): collects the conditions and the order of a
// query. Conditions are joined with AND, or with OR where or() stands between two of them (each or()/and()
// joins the condition before it with the one after it). link() adds conditions on the objects that a
// relation points to: an object matches when one of its linked objects meets them all.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Each condition becomes a Predicate over the values that Property.getDatabaseValue reads, and
 * each order becomes a Comparator. Query tests every object of the box against all the conditions
 * and sorts with the orders in turn, so a later order only breaks ties of an earlier one.
 * Conditions run in memory against live Java objects, whereas ObjectBox runs queries in its native
 * database.
 */
public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    public static final int UNSIGNED = 4;
    public static final int NULLS_LAST = 8;
    public static final int NULLS_ZERO = 16;

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private enum Operator {
        NONE,
        AND,
        OR
    }

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private final List<Comparator<T>> orders = new ArrayList<>();
    private Operator combineNext = Operator.NONE;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public Query<T> build() {
        if (combineNext != Operator.NONE) throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        return new Query<>(box, this);
    }

    /** Query use: the object passes every condition. */
    Predicate<T> filter() {
        final List<Predicate<T>> all = new ArrayList<>(conditions);
        return object -> {
            for (Predicate<T> condition : all) if (!condition.test(object)) return false;
            return true;
        };
    }

    /** Query use: the order, or null for id order. */
    Comparator<T> comparator() {
        if (orders.isEmpty()) return null;
        final List<Comparator<T>> all = new ArrayList<>(orders);
        return (a, b) -> {
            for (Comparator<T> order : all) {
                int result = order.compare(a, b);
                if (result != 0) return result;
            }
            return 0;
        };
    }

    public QueryBuilder<T> or() {
        combineOperator(Operator.OR);
        return this;
    }

    public QueryBuilder<T> and() {
        combineOperator(Operator.AND);
        return this;
    }

    private void combineOperator(Operator operator) {
        if (conditions.isEmpty()) throw new IllegalStateException("No previous condition. Use operators like and() and or() only between two conditions.");
        if (combineNext != Operator.NONE) throw new IllegalStateException("Another operator is pending. Use operators like and() and or() only between two conditions.");
        combineNext = operator;
    }

    private QueryBuilder<T> add(Predicate<T> condition) {
        if (combineNext == Operator.NONE) {
            conditions.add(condition);
        } else {
            final Predicate<T> previous = conditions.remove(conditions.size() - 1);
            conditions.add(combineNext == Operator.OR ? previous.or(condition) : previous.and(condition));
            combineNext = Operator.NONE;
        }
        return this;
    }

    // ---- order

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /**
     * The UNSIGNED flag is never read here, so integers always compare signed; in ObjectBox that
     * flag makes integer comparison unsigned.
     */
    public QueryBuilder<T> order(final Property<T> property, final int flags) {
        final boolean descending = (flags & DESCENDING) != 0;
        final boolean caseSensitive = (flags & CASE_SENSITIVE) != 0;
        final boolean nullsLast = (flags & NULLS_LAST) != 0;
        final boolean nullsZero = (flags & NULLS_ZERO) != 0;
        orders.add((a, b) -> {
            Object x = property.getDatabaseValue(a);
            Object y = property.getDatabaseValue(b);
            if (nullsZero) {
                if (x == null) x = 0L;
                if (y == null) y = 0L;
            }
            if (x == null || y == null) {
                if (x == y) return 0;
                // Nulls come first unless NULLS_LAST (in either direction).
                return (x == null) != nullsLast ? -1 : 1;
            }
            int result = compareValues(x, y, !caseSensitive);
            return descending ? -result : result;
        });
        return this;
    }

    // ---- conditions

    public QueryBuilder<T> isNull(final Property<T> property) {
        return add(object -> property.getDatabaseValue(object) == null);
    }

    public QueryBuilder<T> notNull(final Property<T> property) {
        return add(object -> property.getDatabaseValue(object) != null);
    }

    public QueryBuilder<T> equal(final Property<T> property, final long value) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            return actual != null && actual == value;
        });
    }

    public QueryBuilder<T> notEqual(final Property<T> property, final long value) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            return actual != null && actual != value;
        });
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        return notEqual(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> less(final Property<T> property, final long value) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            return actual != null && actual < value;
        });
    }

    public QueryBuilder<T> lessOrEqual(final Property<T> property, final long value) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            return actual != null && actual <= value;
        });
    }

    public QueryBuilder<T> greater(final Property<T> property, final long value) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            return actual != null && actual > value;
        });
    }

    public QueryBuilder<T> greaterOrEqual(final Property<T> property, final long value) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            return actual != null && actual >= value;
        });
    }

    public QueryBuilder<T> between(final Property<T> property, final long value1, final long value2) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            return actual != null && actual >= value1 && actual <= value2;
        });
    }

    public QueryBuilder<T> in(final Property<T> property, final long[] values) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            if (actual == null) return false;
            for (long value : values) if (value == actual) return true;
            return false;
        });
    }

    public QueryBuilder<T> in(final Property<T> property, final int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) longs[i] = values[i];
        return in(property, longs);
    }

    public QueryBuilder<T> notIn(final Property<T> property, final long[] values) {
        return add(object -> {
            Long actual = asLong(property.getDatabaseValue(object));
            if (actual == null) return false;
            for (long value : values) if (value == actual) return false;
            return true;
        });
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return equal(property, value, StringOrder.CASE_SENSITIVE);
    }

    public QueryBuilder<T> equal(final Property<T> property, final String value, final StringOrder order) {
        if (value == null) throw new IllegalArgumentException("value cannot be null");
        return add(object -> {
            Object actual = property.getDatabaseValue(object);
            return actual != null && sameString(actual.toString(), value, order);
        });
    }

    public QueryBuilder<T> notEqual(final Property<T> property, final String value, final StringOrder order) {
        if (value == null) throw new IllegalArgumentException("value cannot be null");
        return add(object -> {
            Object actual = property.getDatabaseValue(object);
            return actual != null && !sameString(actual.toString(), value, order);
        });
    }

    public QueryBuilder<T> in(Property<T> property, String[] values) {
        return in(property, values, StringOrder.CASE_SENSITIVE);
    }

    public QueryBuilder<T> in(final Property<T> property, final String[] values, final StringOrder order) {
        return add(object -> {
            Object actual = property.getDatabaseValue(object);
            if (actual == null) return false;
            for (String value : values) if (value != null && sameString(actual.toString(), value, order)) return true;
            return false;
        });
    }

    public QueryBuilder<T> contains(final Property<T> property, final String value, final StringOrder order) {
        return add(object -> {
            Object actual = property.getDatabaseValue(object);
            return actual != null && fold(actual.toString(), order).contains(fold(value, order));
        });
    }

    public QueryBuilder<T> startsWith(final Property<T> property, final String value, final StringOrder order) {
        return add(object -> {
            Object actual = property.getDatabaseValue(object);
            return actual != null && fold(actual.toString(), order).startsWith(fold(value, order));
        });
    }

    public QueryBuilder<T> endsWith(final Property<T> property, final String value, final StringOrder order) {
        return add(object -> {
            Object actual = property.getDatabaseValue(object);
            return actual != null && fold(actual.toString(), order).endsWith(fold(value, order));
        });
    }

    /** Conditions on the objects that the relation points to; the returned builder takes them. */
    public <TARGET> QueryBuilder<TARGET> link(final RelationInfo<?, TARGET> relationInfo) {
        final QueryBuilder<TARGET> targetBuilder =
                new QueryBuilder<>(box.getStore().boxFor(relationInfo.targetInfo.getEntityClass()));
        add(object -> {
            Predicate<TARGET> targetFilter = targetBuilder.filter();
            for (Object target : box.internalStoredTargets(object, relationInfo.name)) {
                @SuppressWarnings("unchecked")
                TARGET typed = (TARGET) target;
                if (targetFilter.test(typed)) return true;
            }
            return false;
        });
        return targetBuilder;
    }

    // ---- values

    private static Long asLong(Object value) {
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        if (value instanceof Character) return (long) (Character) value;
        if (value instanceof java.util.Date) return ((java.util.Date) value).getTime();
        return null;
    }

    private static String fold(String value, StringOrder order) {
        return order == StringOrder.CASE_INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
    }

    private static boolean sameString(String actual, String value, StringOrder order) {
        return order == StringOrder.CASE_INSENSITIVE ? actual.equalsIgnoreCase(value) : actual.equals(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object x, Object y, boolean caseInsensitive) {
        if (x instanceof String && y instanceof String) {
            return caseInsensitive ? ((String) x).compareToIgnoreCase((String) y) : ((String) x).compareTo((String) y);
        }
        Long a = asLong(x);
        Long b = asLong(y);
        if (a != null && b != null) return Long.compare(a, b);
        if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (x instanceof Comparable) return ((Comparable) x).compareTo(y);
        return x.toString().compareTo(y.toString());
    }
}
