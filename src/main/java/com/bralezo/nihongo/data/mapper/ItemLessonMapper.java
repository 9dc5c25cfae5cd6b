/*
 * Converts lesson result records between ObjItemLesson and EnLessonItem by copying the same nine
 * fields across in each direction, either one object at a time or a whole list. The list methods
 * loop over the single-object methods, so a null element becomes a null entry in the output list
 * rather than being skipped. A null list gives null, and an empty list gives a new empty list.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnLessonItem;
import com.bralezo.nihongo.object.ObjItemLesson;

import java.util.ArrayList;
import java.util.List;

public class ItemLessonMapper implements DataMapper<ObjItemLesson, EnLessonItem> {

    @Override
    public EnLessonItem mapFromEntity(ObjItemLesson objLesson) {
        if (objLesson == null) return null;
        EnLessonItem enLessonItem = new EnLessonItem();

        enLessonItem.setLesson_id(objLesson.getLesson_id());
        enLessonItem.setLesson_name(objLesson.getLesson_name());
        enLessonItem.setResult_test_id(objLesson.getResult_test_id());
        enLessonItem.setExam_id(objLesson.getExam_id());
        enLessonItem.setDuration(objLesson.getDuration());
        enLessonItem.setScore(objLesson.getScore());
        enLessonItem.setIs_pass(objLesson.isIs_pass());
        enLessonItem.setCreate_date(objLesson.getCreate_date());
        enLessonItem.setNumber_of_time_tessed(objLesson.getNumber_of_time_tessed());

    return enLessonItem;
    }

    @Override
    public ObjItemLesson mapToEntity(EnLessonItem enLesson) {
        if (enLesson == null) return null;
        ObjItemLesson objItemLesson = new ObjItemLesson();

        objItemLesson.setLesson_id(enLesson.getLesson_id());
        objItemLesson.setLesson_name(enLesson.getLesson_name());
        objItemLesson.setResult_test_id(enLesson.getResult_test_id());
        objItemLesson.setExam_id(enLesson.getExam_id());
        objItemLesson.setDuration(enLesson.getDuration());
        objItemLesson.setScore(enLesson.getScore());
        objItemLesson.setIs_pass(enLesson.isIs_pass());
        objItemLesson.setCreate_date(enLesson.getCreate_date());
        objItemLesson.setNumber_of_time_tessed(enLesson.getNumber_of_time_tessed());

    return objItemLesson;
    }

    @Override
    public List<EnLessonItem> mapFromEntityList(List<ObjItemLesson> objLessons) {
        if (objLessons == null) return null;
        // The output keeps the input's order and size: [a, null, b] maps to [A, null, B].
        List<EnLessonItem> enLessonItems = new ArrayList<>();
        for (ObjItemLesson objLesson : objLessons) {
            enLessonItems.add(mapFromEntity(objLesson));
        }
        return enLessonItems;
    }

    @Override
    public List<ObjItemLesson> mapToEntityList(List<EnLessonItem> enLessons) {
        if (enLessons == null) return null;
        // Same element-by-element rule as mapFromEntityList, in the other direction.
        List<ObjItemLesson> objItemLessons = new ArrayList<>();
        for (EnLessonItem enLesson : enLessons) {
            objItemLessons.add(mapToEntity(enLesson));
        }
        return objItemLessons;
    }
}
