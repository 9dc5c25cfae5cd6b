/*
 * Fixes BaseResponse's type argument to GameListPaging, so the games list can be resolved.
 */
package com.bralezo.nihongo.data.api.model;

public class GameListResponse extends BaseResponse<GameListPaging> {
}
