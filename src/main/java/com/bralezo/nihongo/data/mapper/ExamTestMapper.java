/*
 * Converts whole exams between ObjExamTest and EnExamTest: it copies exam_id, lessionId, title,
 * duration, description and passed, then converts the question list through EnQuestionTestMapper,
 * which converts each question's answers through EnExamAnswerMapper. One call thus builds a new
 * tree of exam, question and answer objects in the target types.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.object.ObjExamTest;

import java.util.ArrayList;
import java.util.List;

public class ExamTestMapper implements DataMapper<ObjExamTest, EnExamTest>{
    @Override
    public EnExamTest mapFromEntity(ObjExamTest type) {
        if(type == null){
            return null;
        }
        EnExamTest data = new EnExamTest();
        data.setExam_id(type.getExam_id());
        data.setLessionId(type.getLessionId());
        data.setTitle(type.getTitle());
        data.setDuration(type.getDuration());
        data.setDescription(type.getDescription());
        data.setPassed(type.getPassed());
        // An exam with 3 questions of 4 answers each yields 1 exam, 3 question and 12 answer
        // objects in the target type; a null question list stays null.
        data.setQuestions(new EnQuestionTestMapper().mapFromEntityList(type.getQuestions()));
        return data;
    }

    @Override
    public ObjExamTest mapToEntity(EnExamTest type) {
        if(type == null){
            return null;
        }
        ObjExamTest object = new ObjExamTest();
        object.setExam_id(type.getExam_id());
        object.setLessionId(type.getLessionId());
        object.setTitle(type.getTitle());
        object.setDuration(type.getDuration());
        object.setDescription(type.getDescription());
        object.setPassed(type.getPassed());
        object.setQuestions(new EnQuestionTestMapper().mapToEntityList(type.getQuestions()));
        return object;
    }

    @Override
    public List<EnExamTest> mapFromEntityList(List<ObjExamTest> type) {
        if(type == null){
            return null;
        }
        List<EnExamTest> list = new ArrayList<EnExamTest>();
        // Each exam is mapped independently and appended in order, with null exams kept as null
        // entries.
        for (ObjExamTest test : type){
            list.add(mapFromEntity(test));
        }
        return list;
    }

    @Override
    public List<ObjExamTest> mapToEntityList(List<EnExamTest> type) {
        if(type == null){
            return null;
        }
        List<ObjExamTest> list = new ArrayList<ObjExamTest>();
        for (EnExamTest test : type){
            list.add(mapToEntity(test));
        }
        return list;
    }
}
