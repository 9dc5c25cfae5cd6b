/*
 * Copies the ten token fields between ModelTokenData and ObjectToken. mapToEntity builds an
 * ObjectToken from a ModelTokenData, and mapFromEntity builds a ModelTokenData from an
 * ObjectToken, following the type arguments given to DataMapper. Null input gives null output. The
 * list methods keep the input order and turn null elements into null entries.
 */
package com.bralezo.nihongo.data.mapper;

import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.object.ObjectToken;

import java.util.ArrayList;
import java.util.List;

public class TokenDataMapper implements DataMapper<ObjectToken, ModelTokenData> {
    @Override
    public ObjectToken mapToEntity(ModelTokenData enToken) {
        if (enToken == null) return null;
        ObjectToken objectToken = new ObjectToken();

        objectToken.setAccessToken(enToken.getAccessToken());
        objectToken.setTokenType(enToken.getTokenType());
        // expiresIn, issued and expires are passed through as they are; none of them is recomputed
        // from the others.
        objectToken.setExpiresIn(enToken.getExpiresIn());
        objectToken.setUsername(enToken.getUsername());
        objectToken.setIssued(enToken.getIssued());
        objectToken.setExpires(enToken.getExpires());
        objectToken.setAccountType(enToken.getAccountType());
        objectToken.setUserType(enToken.getUserType());
        objectToken.setVersion(enToken.getVersion());
        objectToken.setSubscribes(enToken.getSubscribes());

        return objectToken;
    }

    @Override
    public ModelTokenData mapFromEntity(ObjectToken objectToken) {
        if (objectToken == null) return null;
        ModelTokenData modelToken = new ModelTokenData();

        modelToken.setAccessToken(objectToken.getAccessToken());
        modelToken.setTokenType(objectToken.getTokenType());
        modelToken.setExpiresIn(objectToken.getExpiresIn());
        modelToken.setUsername(objectToken.getUsername());
        modelToken.setIssued(objectToken.getIssued());
        modelToken.setExpires(objectToken.getExpires());
        modelToken.setAccountType(objectToken.getAccountType());
        modelToken.setUserType(objectToken.getUserType());
        modelToken.setVersion(objectToken.getVersion());
        modelToken.setSubscribes(objectToken.getSubscribes());

        return modelToken;
    }

    @Override
    public List<ObjectToken> mapToEntityList(List<ModelTokenData> enModels) {
        if (enModels == null) return null;
        // An empty input list gives a new empty list, not null.
        List<ObjectToken> objectTokens = new ArrayList<>();
        for (ModelTokenData modelToken: enModels) {
            objectTokens.add(mapToEntity(modelToken));
        }
        return objectTokens;
    }

    @Override
    public List<ModelTokenData> mapFromEntityList(List<ObjectToken> objectTokens) {
        if (objectTokens == null) return null;
        List<ModelTokenData> modelTokens = new ArrayList<>();
        for (ObjectToken objectToken: objectTokens) {
            modelTokens.add(mapFromEntity(objectToken));
        }
        return modelTokens;
    }

}
