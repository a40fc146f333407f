// Stands in for ObjectBox's Java API (io.objectbox, in memory): a relation of a source entity to a target
// entity, named by the source's ToOne or ToMany field.
package io.objectbox.relation;

import io.objectbox.EntityInfo;

public class RelationInfo<SOURCE, TARGET> {
    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    /** The name of the source's ToOne or ToMany field. */
    public final String name;
    public final int relationId;

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, String name, int relationId) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.name = name;
        this.relationId = relationId;
    }

    @Override
    public String toString() {
        return "RelationInfo from " + sourceInfo.getEntityClass() + " to " + targetInfo.getEntityClass()
                + " (" + name + ")";
    }
}
