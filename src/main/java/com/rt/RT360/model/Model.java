/*
 * Exposes the app's content as rx Observables, so callers need not deal with editions or threads.
 * Only getVideoById takes an edition; every other method uses the saved one.
 */
package com.rt.RT360.model;

import com.rt.RT360.model.dto.AllVideosDTO;
import com.rt.RT360.model.dto.CategoryDTO;
import com.rt.RT360.model.dto.MainObjectDTO;
import com.rt.RT360.model.dto.SplashScreenDTO;
import com.rt.RT360.model.dto.TagDTO;
import com.rt.RT360.model.dto.VideoObjDTO;

import java.util.List;

import rx.Observable;

/**
 * Content of the chosen edition. Every call is a cold Observable: the request runs on subscribe.
 */
public interface Model {

    Observable<List<MainObjectDTO>> getMainList();

    Observable<AllVideosDTO> getAllVideos();

    Observable<List<VideoObjDTO>> getVideoByCategory(String category);

    Observable<List<VideoObjDTO>> getVideoByTag(String tag);

    Observable<List<CategoryDTO>> getCategoryList();

    Observable<List<TagDTO>> getTagList();

    /**
     * Combines the main list, all videos and the promo list into one result, so the splash screen
     * waits on a single Observable.
     */
    Observable<SplashScreenDTO> getSplashScreenData();

    /**
     * Looks a video up in the given edition rather than the saved one, as a link names both.
     */
    Observable<VideoObjDTO> getVideoById(String edition, String id);
}
