// Stands in for ObjectBox's Java API (io.objectbox, in memory): a unique query found more than one object.
package io.objectbox.query;

public class NonUniqueResultException extends RuntimeException {
    public NonUniqueResultException(String message) {
        super(message);
    }
}
