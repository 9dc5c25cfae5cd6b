/*
 * Declares two-way conversion between two model types, for single objects and lists.
 */
package com.bralezo.nihongo.data.mapper;

import java.util.List;

public interface DataMapper<E,V> {
    V mapFromEntity(E type);
    E mapToEntity(V type);
    List<V> mapFromEntityList(List<E> type);
    List<E> mapToEntityList(List<V> type);
}
