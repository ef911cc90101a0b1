/*
 * Declares a form-encoded POST that sends a sighting's comment, latitude and longitude, all as
 * strings, to the herpetologas/ path under the client's base URL.
 */
package com.fenrilia.herpetologas.helpers;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SightingApi {

    @FormUrlEncoded
    @POST("herpetologas/")
    Call<Void> submitSighting(@Field("comment") String comment,
                              @Field("latitude") String latitude,
                              @Field("longitude") String longitude);
}
