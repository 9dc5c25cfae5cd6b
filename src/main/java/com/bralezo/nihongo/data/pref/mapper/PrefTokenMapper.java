/*
 * Copies token data between ModelTokenData and EnPrefToken field by field, in both directions and
 * for lists. The same ten properties are copied each way, so a field added to either class is lost
 * unless both single-item methods are updated. Null input always yields null output.
 */
package com.bralezo.nihongo.data.pref.mapper;

import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.data.pref.model.EnPrefToken;

import java.util.ArrayList;
import java.util.List;

public class PrefTokenMapper implements PrefMapper<ModelTokenData, EnPrefToken> {
    @Override
    public EnPrefToken mapFromEntity(ModelTokenData entity) {
        // A null entity yields null rather than an empty token.
        if (entity == null) {
            return null;
        }
        // Values are assigned exactly as the getters return them; no field is validated or
        // converted.
        EnPrefToken enPrefToken = new EnPrefToken();
        enPrefToken.setAccessToken(entity.getAccessToken());
        enPrefToken.setTokenType(entity.getTokenType());
        enPrefToken.setExpiresIn(entity.getExpiresIn());
        enPrefToken.setUsername(entity.getUsername());
        enPrefToken.setIssued(entity.getIssued());
        enPrefToken.setExpires(entity.getExpires());
        enPrefToken.setAccountType(entity.getAccountType());
        enPrefToken.setUserType(entity.getUserType());
        enPrefToken.setVersion(entity.getVersion());
        enPrefToken.setSubscribes(entity.getSubscribes());
        return enPrefToken;
    }

    @Override
    public ModelTokenData mapToEntity(EnPrefToken actualType) {
        if (actualType == null) {
            return null;
        }
        ModelTokenData e = new ModelTokenData();
        e.setAccessToken(actualType.getAccessToken());
        e.setTokenType(actualType.getTokenType());
        e.setExpiresIn(actualType.getExpiresIn());
        e.setUsername(actualType.getUsername());
        e.setIssued(actualType.getIssued());
        e.setExpires(actualType.getExpires());
        e.setAccountType(actualType.getAccountType());
        e.setUserType(actualType.getUserType());
        e.setVersion(actualType.getVersion());
        e.setSubscribes(actualType.getSubscribes());
        return e;
    }

    @Override
    public List<EnPrefToken> mapFromEntityList(List<ModelTokenData> entities) {
        if (entities == null) {
            return null;
        }
        // Keeps order and size: a null element becomes a null entry, because mapFromEntity returns
        // null for it.
        List<EnPrefToken> list = new ArrayList<EnPrefToken>();
        for (ModelTokenData modelTokenData : entities) {
            list.add(mapFromEntity(modelTokenData));
        }
        return list;
    }

    @Override
    public List<ModelTokenData> mapToEntityList(List<EnPrefToken> actualType) {
        if (actualType == null) {
            return null;
        }
        // The same rule in reverse: each element goes through mapToEntity, so null elements stay
        // null.
        List<ModelTokenData> list = new ArrayList<ModelTokenData>();
        for (EnPrefToken enPrefToken : actualType) {
            list.add(mapToEntity(enPrefToken));
        }
        return list;
    }
}
