/*
 * Converts notification entries between ObjNotificationResponse and EnNotificationResponse,
 * copying notificationId, content, createDate and the read flag. The list methods feed each
 * element through the single-object methods and collect the results in a new ArrayList.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnNotificationResponse;
import com.bralezo.nihongo.object.ObjNotificationResponse;

import java.util.ArrayList;
import java.util.List;

public class EnNotificationResponseMapper implements DataMapper<ObjNotificationResponse, EnNotificationResponse>{
    @Override
    public EnNotificationResponse mapFromEntity(ObjNotificationResponse type) {
        if(type == null){
            return null;
        }
        EnNotificationResponse enNotificationResponse = new EnNotificationResponse();
        enNotificationResponse.setNotificationId(type.getNotificationId());
        enNotificationResponse.setContent(type.getContent());
        // createDate is handed over exactly as the getter returns it, with no parsing or
        // formatting in between, so both sides must declare the same type.
        enNotificationResponse.setCreateDate(type.getCreateDate());
        // The read flag is read through isRead and written through setRead, so both classes must
        // keep that accessor pair for this line to compile.
        enNotificationResponse.setRead(type.isRead());
        return enNotificationResponse;
    }

    @Override
    public ObjNotificationResponse mapToEntity(EnNotificationResponse type) {
        if(type == null){
            return null;
        }
        ObjNotificationResponse objNotificationResponse = new ObjNotificationResponse();
        objNotificationResponse.setNotificationId(type.getNotificationId());
        objNotificationResponse.setContent(type.getContent());
        objNotificationResponse.setCreateDate(type.getCreateDate());
        objNotificationResponse.setRead(type.isRead());
        return objNotificationResponse;
    }

    @Override
    public List<EnNotificationResponse> mapFromEntityList(List<ObjNotificationResponse> type) {
        if(type == null){
            return null;
        }
        List<EnNotificationResponse> list = new ArrayList<EnNotificationResponse>();
        // The loop variable is named for the target type but holds a source
        // ObjNotificationResponse; a null element yields a null entry at the same position.
        for(ObjNotificationResponse enNotificationResponse: type){
            list.add(mapFromEntity(enNotificationResponse));
        }
        return list;
    }

    @Override
    public List<ObjNotificationResponse> mapToEntityList(List<EnNotificationResponse> type) {
        if(type == null){
            return null;
        }
        List<ObjNotificationResponse> list = new ArrayList<ObjNotificationResponse>();
        for(EnNotificationResponse enNotificationResponse: type){
            list.add(mapToEntity(enNotificationResponse));
        }
        return list;
    }
}
