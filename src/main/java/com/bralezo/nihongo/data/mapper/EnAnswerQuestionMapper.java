/*
 * Converts records holding an answer_id and a question_id between ObjAnswerQuestion and
 * EnAnswerQuestion, copying both values field by field. The list methods loop over the
 * single-object methods, so null handling is the same at both levels.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.api.model.EnAnswerQuestion;
import com.bralezo.nihongo.object.ObjAnswerQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Here the Obj type is bound as the entity, so mapFromEntity yields EnAnswerQuestion; some sibling
 * mappers bind their generics the other way round.
 */
public class EnAnswerQuestionMapper implements DataMapper<ObjAnswerQuestion, EnAnswerQuestion>{
    @Override
    public EnAnswerQuestion mapFromEntity(ObjAnswerQuestion type) {
        if(type == null){
            return null;
        }
        EnAnswerQuestion data = new EnAnswerQuestion();
        data.setAnswer_id(type.getAnswer_id());
        data.setQuestion_id(type.getQuestion_id());
        return data;
    }

    @Override
    public ObjAnswerQuestion mapToEntity(EnAnswerQuestion type) {
        if(type == null){
            return null;
        }
        ObjAnswerQuestion data = new ObjAnswerQuestion();
        data.setAnswer_id(type.getAnswer_id());
        data.setQuestion_id(type.getQuestion_id());
        return data;
    }

    @Override
    public List<EnAnswerQuestion> mapFromEntityList(List<ObjAnswerQuestion> type) {
        if(type == null){
            return null;
        }
        List<EnAnswerQuestion> list = new ArrayList<EnAnswerQuestion>();
        // A null input list gives null, not an empty list; a null element maps to a null slot, so
        // size and order are kept, e.g. [a, null] becomes [A, null].
        for(ObjAnswerQuestion answer: type){
            list.add(mapFromEntity(answer));
        }
        return list;
    }

    @Override
    public List<ObjAnswerQuestion> mapToEntityList(List<EnAnswerQuestion> type) {
        if(type == null){
            return null;
        }
        List<ObjAnswerQuestion> list = new ArrayList<ObjAnswerQuestion>();
        for(EnAnswerQuestion answer: type){
            list.add(mapToEntity(answer));
        }
        return list;
    }
}
