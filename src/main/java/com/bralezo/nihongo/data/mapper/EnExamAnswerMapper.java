/*
 * Converts exam answer records, an answer_id plus content, between ObjAnswerExam and EnAnswerExam.
 * EnQuestionTestMapper calls these list methods to convert each question's answers, so a change to
 * the copied fields here also reaches those nested lists.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnAnswerExam;
import com.bralezo.nihongo.object.ObjAnswerExam;

import java.util.ArrayList;
import java.util.List;

public class EnExamAnswerMapper implements DataMapper<ObjAnswerExam, EnAnswerExam>{
    @Override
    public EnAnswerExam mapFromEntity(ObjAnswerExam type) {
        if(type == null){
            return null;
        }
        EnAnswerExam data = new EnAnswerExam();
        data.setAnswer_id(type.getAnswer_id());
        data.setContent(type.getContent());
        return data;
    }

    @Override
    public ObjAnswerExam mapToEntity(EnAnswerExam type) {
        if(type == null){
            return null;
        }
        ObjAnswerExam object = new ObjAnswerExam();
        object.setAnswer_id(type.getAnswer_id());
        object.setContent(type.getContent());
        return object;
    }

    @Override
    public List<EnAnswerExam> mapFromEntityList(List<ObjAnswerExam> type) {
        if(type == null){
            return null;
        }
        List<EnAnswerExam> list = new ArrayList<EnAnswerExam>();
        // Each element goes through mapFromEntity in input order; an empty input yields a new
        // empty list, and a null element yields a null entry.
        for(ObjAnswerExam answerExam :type){
            list.add(mapFromEntity(answerExam));
        }
        return list;
    }

    @Override
    public List<ObjAnswerExam> mapToEntityList(List<EnAnswerExam> type) {
        if(type == null){
            return null;
        }
        List<ObjAnswerExam> list = new ArrayList<ObjAnswerExam>();
        for(EnAnswerExam answerExam :type){
            list.add(mapToEntity(answerExam));
        }
        return list;
    }
}
