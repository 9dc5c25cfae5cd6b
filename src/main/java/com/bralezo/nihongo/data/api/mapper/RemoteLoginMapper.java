/*
 * Converts login token data between ModelTokenData and the remote EnLogin form in both directions.
 * Lists are converted by calling the single-item method once per element. Both directions copy the
 * same eleven values by getter and setter, so a field added to the models must be added to both
 * methods to survive a round trip.
 */
package com.bralezo.nihongo.data.api.mapper;

import com.bralezo.nihongo.data.api.model.EnLogin;
import com.bralezo.nihongo.data.model.ModelTokenData;

import java.util.ArrayList;
import java.util.List;

public class RemoteLoginMapper implements RemoteMapper<ModelTokenData, EnLogin> {

    public RemoteLoginMapper() {
    }

    /**
     * Each call returns a new mapper; the class holds no state, so instances are interchangeable.
     */
    public static RemoteLoginMapper newInstance() {
        return new RemoteLoginMapper();
    }

    /**
     * Returns null for null input; otherwise builds a new EnLogin and sets each of the eleven
     * values from the matching ModelTokenData getter.
     */
    @Override
    public EnLogin mapFromEntity(ModelTokenData type) {
        if (type == null) {
            return null;
        }
        EnLogin actorRemote = new EnLogin();

        actorRemote.setAccessToken(type.getAccessToken());
        actorRemote.setTokenType(type.getTokenType());
        actorRemote.setExpiresIn(type.getExpiresIn());
        actorRemote.setIscompleted(type.isIscompleted());
        actorRemote.setUsername(type.getUsername());
        actorRemote.setIssued(type.getIssued());
        actorRemote.setExpires(type.getExpires());
        actorRemote.setAccountType(type.getAccountType());
        actorRemote.setUserType(type.getUserType());
        actorRemote.setVersion(type.getVersion());
        actorRemote.setSubscribes(type.getSubscribes());

        return actorRemote;
    }

    /**
     * Same null rule and same eleven values as mapFromEntity, in the other direction.
     */
    @Override
    public ModelTokenData mapToEntity(EnLogin type) {
        if (type == null) {
            return null;
        }

        ModelTokenData tokenData = new ModelTokenData();
        tokenData.setAccessToken(type.getAccessToken());
        tokenData.setTokenType(type.getTokenType());
        tokenData.setExpiresIn(type.getExpiresIn());
        tokenData.setIscompleted(type.isIscompleted());
        tokenData.setUsername(type.getUsername());
        tokenData.setIssued(type.getIssued());
        tokenData.setExpires(type.getExpires());
        tokenData.setAccountType(type.getAccountType());
        tokenData.setUserType(type.getUserType());
        tokenData.setVersion(type.getVersion());
        tokenData.setSubscribes(type.getSubscribes());

        return tokenData;
    }


    /**
     * A null list yields null, not an empty list. A null element yields a null entry, so the
     * output keeps the input's size and order.
     */
    @Override
    public List<EnLogin> mapFromEntityList(List<ModelTokenData> type) {
        if (type == null) {
            return null;
        }

        List<EnLogin> list = new ArrayList<>();
        for (ModelTokenData listItem : type) {
            list.add(mapFromEntity(listItem));
        }

        return list;
    }

    /**
     * Same list rules as mapFromEntityList, going from EnLogin back to ModelTokenData.
     */
    @Override
    public List<ModelTokenData> mapToEntityList(List<EnLogin> type) {
        if (type == null) {
            return null;
        }

        List<ModelTokenData> list = new ArrayList<>();
        for (EnLogin listItem : type) {
            list.add(mapToEntity(listItem));
        }

        return list;
    }
}
