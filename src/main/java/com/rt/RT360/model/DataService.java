/*
 * Describes the REST endpoints that Retrofit turns into a DataService implementation in NetModule.
 * Each method returns an rx Observable that performs the HTTP request when it is subscribed to,
 * and Gson converts the JSON body into the listed DTO types.
 */
package com.rt.RT360.model;

import com.rt.RT360.model.dto.AllVideosDTO;
import com.rt.RT360.model.dto.CategoryDTO;
import com.rt.RT360.model.dto.MainObjectDTO;
import com.rt.RT360.model.dto.TagDTO;
import com.rt.RT360.model.dto.VideoObjDTO;
import com.rt.RT360.model.dto.promo.PromoDTO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The content API. Every path starts with the edition code, e.g. "en".
 */
public interface DataService {

    @GET("{edition}/main")
    Observable<List<MainObjectDTO>> getMainList(@Path("edition") String edition);

    @GET("{edition}/videos")
    Observable<AllVideosDTO> getAllVideos(@Path("edition") String edition);

    @GET("{edition}/promo")
    Observable<List<PromoDTO>> getPromoList(@Path("edition") String edition);

    @GET("{edition}/categories")
    Observable<List<CategoryDTO>> getCategoryList(@Path("edition") String edition);

    @GET("{edition}/tags")
    Observable<List<TagDTO>> getTagList(@Path("edition") String edition);

    /**
     * The id is placed into the path as given. Retrofit URL-encodes path values by default, so an
     * id that contains a slash does not add a path segment.
     */
    @GET("{edition}/category/{id}")
    Observable<List<VideoObjDTO>> getVideoByCategory(@Path("edition") String edition,
                                                     @Path("id") String id);

    @GET("{edition}/tag/{id}")
    Observable<List<VideoObjDTO>> getVideoByTag(@Path("edition") String edition,
                                                @Path("id") String id);

    /**
     * Unlike the other endpoints, this one returns a single object rather than a list.
     */
    @GET("{edition}/video/{id}")
    Observable<VideoObjDTO> getVideoById(@Path("edition") String edition, @Path("id") String id);
}
