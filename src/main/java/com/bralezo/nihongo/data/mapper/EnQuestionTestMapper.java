/*
 * Converts test questions between ObjQuestionTest and EnQuestionTest, copying question_id,
 * content, explain and type and converting the nested answer list through EnExamAnswerMapper.
 * ExamTestMapper in turn calls this class for an exam's questions, so one exam conversion runs
 * three levels deep: exam, questions, answers.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnQuestionTest;
import com.bralezo.nihongo.object.ObjQuestionTest;

import java.util.ArrayList;
import java.util.List;

public class EnQuestionTestMapper implements DataMapper<ObjQuestionTest, EnQuestionTest>{
    @Override
    public EnQuestionTest mapFromEntity(ObjQuestionTest type) {
        if(type == null){
            return null;
        }
        EnQuestionTest data = new EnQuestionTest();
        data.setQuestion_id(type.getQuestion_id());
        data.setContent(type.getContent());
        data.setExplain(type.getExplain());
        data.setType(type.getType());
        // A null answers list stays null and an empty one becomes a new empty list; a new
        // EnExamAnswerMapper is created for every question, so converting 20 questions creates 20
        // answer mappers.
        data.setAnswers(new EnExamAnswerMapper().mapFromEntityList(type.getAnswers()));
        return data;
    }

    @Override
    public ObjQuestionTest mapToEntity(EnQuestionTest type) {
        if(type == null){
            return null;
        }
        ObjQuestionTest object = new ObjQuestionTest();
        object.setQuestion_id(type.getQuestion_id());
        object.setContent(type.getContent());
        object.setExplain(type.getExplain());
        object.setType(type.getType());
        object.setAnswers(new EnExamAnswerMapper().mapToEntityList(type.getAnswers()));
        return object;
    }

    @Override
    public List<EnQuestionTest> mapFromEntityList(List<ObjQuestionTest> type) {
        if(type == null){
            return null;
        }
        List<EnQuestionTest> list = new ArrayList<EnQuestionTest>();
        // Null questions pass through as null entries, keeping size and order.
        for(ObjQuestionTest question : type){
            list.add(mapFromEntity(question));
        }
        return list;
    }

    @Override
    public List<ObjQuestionTest> mapToEntityList(List<EnQuestionTest> type) {
        if(type == null){
            return null;
        }
        List<ObjQuestionTest> list = new ArrayList<ObjQuestionTest>();
        for(EnQuestionTest question : type){
            list.add(mapToEntity(question));
        }
        return list;
    }
}
