/*
 * Converts user profile records between ObjMyProfile and EnMyProfile by copying each of nineteen
 * values one setter at a time, in the same order in both directions. The list methods map element
 * by element through the single-object methods.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnMyProfile;
import com.bralezo.nihongo.object.ObjMyProfile;

import java.util.ArrayList;
import java.util.List;

public class EnMyProfileMapper implements DataMapper<ObjMyProfile, EnMyProfile>{
    @Override
    public EnMyProfile mapFromEntity(ObjMyProfile type) {
        if(type == null){
            return null;
        }
        // A field added to both classes is not carried over until a matching setter call is added
        // here and in mapToEntity; any field without a line keeps whatever the new object's
        // constructor gives it.
        EnMyProfile profile = new EnMyProfile();
        profile.setEmail(type.getEmail());
        profile.setFullName(type.getFullName());
        // The Obj side exposes this value through getAvarta and setAvarta while the En side uses
        // getAvatar and setAvatar, so renaming either accessor must be matched here and in
        // mapToEntity.
        profile.setAvatar(type.getAvarta());
        profile.setLevelId(type.getLevelId());
        profile.setLevelName(type.getLevelName());
        profile.setLessonId(type.getLessonId());
        profile.setLessonName(type.getLessonName());
        profile.setAddress(type.getAddress());
        profile.setNote(type.getNote());
        profile.setBrithDay(type.getBrithDay());
        profile.setGender(type.getGender());
        profile.setLiteracy(type.getLiteracy());
        profile.setJapaneseDegree(type.getJapaneseDegree());
        profile.setSpecialized(type.getSpecialized());
        profile.setDateEntry(type.getDateEntry());
        profile.setDateReturnHome(type.getDateReturnHome());
        profile.setTargetUses(type.getTargetUses());
        profile.setCompany_name(type.getCompany_name());
        profile.setUnions(type.getUnions());
        return profile;
    }

    @Override
    public ObjMyProfile mapToEntity(EnMyProfile type) {
        if(type == null){
            return null;
        }
        ObjMyProfile profile = new ObjMyProfile();
        profile.setEmail(type.getEmail());
        profile.setFullName(type.getFullName());
        // Mirror of the avatar line in mapFromEntity, reading getAvatar and writing setAvarta.
        profile.setAvarta(type.getAvatar());
        profile.setLevelId(type.getLevelId());
        profile.setLevelName(type.getLevelName());
        profile.setLessonId(type.getLessonId());
        profile.setLessonName(type.getLessonName());
        profile.setAddress(type.getAddress());
        profile.setNote(type.getNote());
        profile.setBrithDay(type.getBrithDay());
        profile.setGender(type.getGender());
        profile.setLiteracy(type.getLiteracy());
        profile.setJapaneseDegree(type.getJapaneseDegree());
        profile.setSpecialized(type.getSpecialized());
        profile.setDateEntry(type.getDateEntry());
        profile.setDateReturnHome(type.getDateReturnHome());
        profile.setTargetUses(type.getTargetUses());
        profile.setCompany_name(type.getCompany_name());
        profile.setUnions(type.getUnions());
        return profile;
    }

    @Override
    public List<EnMyProfile> mapFromEntityList(List<ObjMyProfile> type) {
        if(type == null){
            return null;
        }
        List<EnMyProfile> list = new ArrayList<EnMyProfile>();
        // A null input list returns null; otherwise the output has one entry per input in the same
        // order, with null entries kept as null.
        for(ObjMyProfile profile: type){
            list.add(mapFromEntity(profile));
        }
        return list;
    }

    @Override
    public List<ObjMyProfile> mapToEntityList(List<EnMyProfile> type) {
        if(type == null){
            return null;
        }
        List<ObjMyProfile> list = new ArrayList<ObjMyProfile>();
        for(EnMyProfile profile: type){
            list.add(mapToEntity(profile));
        }
        return list;
    }
}
