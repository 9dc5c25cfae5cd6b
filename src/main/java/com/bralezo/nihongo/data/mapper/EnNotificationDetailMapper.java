/*
 * Converts notification detail records between ObjNotificationDetail and EnNotificationDetail by
 * copying four values: notificationId, content, type and totalUnread. Each single-object method
 * returns null for null input, and the list methods build a new ArrayList through those methods,
 * so a null list gives null and a list like [x, null, y] gives three entries with null in the
 * middle.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnNotificationDetail;
import com.bralezo.nihongo.object.ObjNotificationDetail;

import java.util.ArrayList;
import java.util.List;

public class EnNotificationDetailMapper implements DataMapper<ObjNotificationDetail, EnNotificationDetail>{
    @Override
    public EnNotificationDetail mapFromEntity(ObjNotificationDetail type) {
        if(type == null){
            return null;
        }
        EnNotificationDetail enNotificationDetail = new EnNotificationDetail();
        enNotificationDetail.setNotificationId(type.getNotificationId());
        enNotificationDetail.setContent(type.getContent());
        enNotificationDetail.setType(type.getType());
        // totalUnread is copied as given; nothing here recounts it, so it matches what the source
        // object held.
        enNotificationDetail.setTotalUnread(type.getTotalUnread());
        return enNotificationDetail;
    }

    @Override
    public ObjNotificationDetail mapToEntity(EnNotificationDetail type) {
        if(type == null){
            return null;
        }
        ObjNotificationDetail objNotificationDetail = new ObjNotificationDetail();
        objNotificationDetail.setNotificationId(type.getNotificationId());
        objNotificationDetail.setContent(type.getContent());
        objNotificationDetail.setType(type.getType());
        objNotificationDetail.setTotalUnread(type.getTotalUnread());
        return objNotificationDetail;
    }

    @Override
    public List<EnNotificationDetail> mapFromEntityList(List<ObjNotificationDetail> type) {
        if(type == null){
            return null;
        }
        List<EnNotificationDetail> list = new ArrayList<EnNotificationDetail>();
        // Order is preserved because the loop appends in the input's iteration order.
        for(ObjNotificationDetail obj: type){
            list.add(mapFromEntity(obj));
        }
        return list;
    }

    @Override
    public List<ObjNotificationDetail> mapToEntityList(List<EnNotificationDetail> type) {
        if(type == null){
            return null;
        }
        List<ObjNotificationDetail> list = new ArrayList<ObjNotificationDetail>();
        for(EnNotificationDetail en: type){
            list.add(mapToEntity(en));
        }
        return list;
    }
}
