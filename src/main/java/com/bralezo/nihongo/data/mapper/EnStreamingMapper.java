/*
 * Converts streaming records between EnStreaming and ObjStreaming, copying id, name, image,
 * time_start, duration, link, language and the is_start flag. EnStreaming is bound as the entity
 * here, so mapFromEntity produces ObjStreaming and mapToEntity produces EnStreaming. It is the
 * only one of these mappers with a static factory, newInstance.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnStreaming;
import com.bralezo.nihongo.object.ObjStreaming;

import java.util.ArrayList;
import java.util.List;

public class EnStreamingMapper implements DataMapper<EnStreaming, ObjStreaming>{

    /**
     * Returns a new mapper on each call; the class has no fields, so every instance behaves the
     * same.
     */
    public static EnStreamingMapper newInstance(){
        return new EnStreamingMapper();
    }

    @Override
    public ObjStreaming mapFromEntity(EnStreaming type) {
        if (type == null){
            return null;
        }
        ObjStreaming streaming = new ObjStreaming();
        streaming.setId(type.getId());
        streaming.setName(type.getName());
        streaming.setImage(type.getImage());
        streaming.setTime_start(type.getTime_start());
        streaming.setDuration(type.getDuration());
        streaming.setLink(type.getLink());
        streaming.setLanguage(type.getLanguage());
        streaming.setIs_start(type.isIs_start());
        return streaming;
    }

    @Override
    public EnStreaming mapToEntity(ObjStreaming type) {
        // Copies the same eight values as mapFromEntity, in the same order.
        EnStreaming streaming = new EnStreaming();
        streaming.setId(type.getId());
        streaming.setName(type.getName());
        streaming.setImage(type.getImage());
        streaming.setTime_start(type.getTime_start());
        streaming.setDuration(type.getDuration());
        streaming.setLink(type.getLink());
        streaming.setLanguage(type.getLanguage());
        streaming.setIs_start(type.isIs_start());
        return streaming;
    }

    @Override
    public List<ObjStreaming> mapFromEntityList(List<EnStreaming> type) {
        if(type == null){
            return null;
        }
        List<ObjStreaming> list = new ArrayList<>();
        // A null list returns null; each element becomes one entry in input order, with null
        // elements kept as null entries.
        for (EnStreaming streaming : type){
            list.add(mapFromEntity(streaming));
        }
        return list;
    }

    @Override
    public List<EnStreaming> mapToEntityList(List<ObjStreaming> type) {
        if(type == null){
            return null;
        }
        List<EnStreaming> list = new ArrayList<>();
        // Each element is handed to mapToEntity in input order, one output entry per input.
        for (ObjStreaming streaming : type){
            list.add(mapToEntity(streaming));
        }
        return list;
    }
}
