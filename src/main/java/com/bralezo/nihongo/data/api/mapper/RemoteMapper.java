/*
 * Contract for converting between an entity type E and a remote type V, for single items and for
 * lists.
 */
package com.bralezo.nihongo.data.api.mapper;

import java.util.List;

public interface RemoteMapper<E, V> {

    V mapFromEntity(final E type);

    E mapToEntity(final V type);

    List<V> mapFromEntityList(List<E> type);

    List<E> mapToEntityList(List<V> type);
}
