/*
 * Converts between entity type E and type V, for single items and lists.
 */
package com.bralezo.nihongo.data.pref.mapper;

import java.util.List;

public interface PrefMapper<E, V> {
    V mapFromEntity(E entity);

    E mapToEntity(V actualType);

    List<V> mapFromEntityList(List<E> entities);

    List<E> mapToEntityList(List<V> actualType);
}
