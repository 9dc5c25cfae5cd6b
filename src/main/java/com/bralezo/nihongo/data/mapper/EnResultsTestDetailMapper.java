/*
 * Converts per-question result details between ObjResultsTestDetail and EnResultsTestDetail,
 * copying question_id, content, explain, type and duration and converting the nested answers
 * through EnResultAnswerMapper. It carries the same values as a question in EnQuestionTestMapper
 * plus duration, and its answers carry is_correct and is_student_answer flags alongside their
 * content.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnResultsTestDetail;
import com.bralezo.nihongo.object.ObjResultsTestDetail;

import java.util.ArrayList;
import java.util.List;

public class EnResultsTestDetailMapper implements DataMapper<ObjResultsTestDetail, EnResultsTestDetail>{

    @Override
    public EnResultsTestDetail mapFromEntity(ObjResultsTestDetail type) {
        if(type == null){
            return null;
        }
        EnResultsTestDetail object = new EnResultsTestDetail();
        object.setQuestion_id(type.getQuestion_id());
        object.setContent(type.getContent());
        object.setExplain(type.getExplain());
        object.setType(type.getType());
        object.setDuration(type.getDuration());
        // The answers list is rebuilt element by element, never passed through as the same list; a
        // null list stays null, and one answer mapper is created per detail converted.
        object.setAnswers(new EnResultAnswerMapper().mapFromEntityList(type.getAnswers()));
        return object;
    }

    @Override
    public ObjResultsTestDetail mapToEntity(EnResultsTestDetail type) {
        if(type == null){
            return null;
        }
        ObjResultsTestDetail object = new ObjResultsTestDetail();
        object.setQuestion_id(type.getQuestion_id());
        object.setContent(type.getContent());
        object.setExplain(type.getExplain());
        object.setType(type.getType());
        object.setDuration(type.getDuration());
        object.setAnswers(new EnResultAnswerMapper().mapToEntityList(type.getAnswers()));
        return object;
    }

    @Override
    public List<EnResultsTestDetail> mapFromEntityList(List<ObjResultsTestDetail> type) {
        if(type == null){
            return null;
        }
        List<EnResultsTestDetail> list = new ArrayList<EnResultsTestDetail>();
        // Output keeps input order and size; null details become null entries.
        for(ObjResultsTestDetail testDetail : type){
            list.add(mapFromEntity(testDetail));
        }
        return list;
    }

    @Override
    public List<ObjResultsTestDetail> mapToEntityList(List<EnResultsTestDetail> type) {
        if(type == null){
            return null;
        }
        List<ObjResultsTestDetail> list = new ArrayList<ObjResultsTestDetail>();
        for(EnResultsTestDetail testDetail : type){
            list.add(mapToEntity(testDetail));
        }
        return list;
    }
}
