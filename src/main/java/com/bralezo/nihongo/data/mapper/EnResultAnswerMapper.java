/*
 * Converts answer result records between ObjResultAnswer and EnResultAnswer, copying answer_id,
 * content and two flags, is_correct and is_student_answer. EnResultsTestDetailMapper uses the list
 * methods for each question's answers.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnResultAnswer;
import com.bralezo.nihongo.object.ObjResultAnswer;

import java.util.ArrayList;
import java.util.List;

public class EnResultAnswerMapper implements DataMapper<ObjResultAnswer, EnResultAnswer> {
    @Override
    public EnResultAnswer mapFromEntity(ObjResultAnswer type) {
        if(type == null){
            return null;
        }
        EnResultAnswer data = new EnResultAnswer();
        data.setAnswer_id(type.getAnswer_id());
        data.setContent(type.getContent());
        // Each flag is read with its isIs_ getter and written with the matching setIs_ setter; the
        // code copies them independently, so an answer can be the student's choice without being
        // correct.
        data.setIs_correct(type.isIs_correct());
        data.setIs_student_answer(type.isIs_student_answer());
        return data;
    }

    @Override
    public ObjResultAnswer mapToEntity(EnResultAnswer type) {
        if(type == null){
            return null;
        }
        ObjResultAnswer object = new ObjResultAnswer();
        object.setAnswer_id(type.getAnswer_id());
        object.setContent(type.getContent());
        object.setIs_correct(type.isIs_correct());
        object.setIs_student_answer(type.isIs_student_answer());
        return object;
    }

    @Override
    public List<EnResultAnswer> mapFromEntityList(List<ObjResultAnswer> type) {
        if(type == null){
            return null;
        }
        List<EnResultAnswer> list = new ArrayList<EnResultAnswer>();
        // A null list returns null; each element, null or not, adds exactly one entry in input
        // order.
        for (ObjResultAnswer answer : type){
            list.add(mapFromEntity(answer));
        }
        return list;
    }

    @Override
    public List<ObjResultAnswer> mapToEntityList(List<EnResultAnswer> type) {
        if(type == null){
            return null;
        }
        List<ObjResultAnswer> list = new ArrayList<ObjResultAnswer>();
        for (EnResultAnswer answer : type){
            list.add(mapToEntity(answer));
        }
        return list;
    }
}
