/*
 * Implements Model by calling DataService with the edition read from App and wrapping each call in
 * applySchedulers. The constructor fills the fields from App's static component, so App.onCreate
 * must have run first. getSplashScreenData zips three requests into one SplashScreenDTO.
 */
package com.rt.RT360.model;

import android.app.Application;

import com.rt.RT360.App;
import com.rt.RT360.model.dto.AllVideosDTO;
import com.rt.RT360.model.dto.CategoryDTO;
import com.rt.RT360.model.dto.MainObjectDTO;
import com.rt.RT360.model.dto.SplashScreenDTO;
import com.rt.RT360.model.dto.TagDTO;
import com.rt.RT360.model.dto.VideoObjDTO;
import com.rt.RT360.other.Const;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Asks the DataService for the saved edition's content. Requests run on the IO scheduler and
 * results arrive on the UI one. The edition is read on each call, so a new choice applies at once.
 */
public class ModelImpl implements Model {

    @Inject
    DataService dataService;
    @Inject
    Application application;
    @Inject
    @Named(Const.UI_THREAD)
    Scheduler schedulerUI;
    @Inject
    @Named(Const.IO_THREAD)
    Scheduler schedulerIO;

    /**
     * Injection happens here rather than through the constructor's parameters, so a plain new
     * ModelImpl() is fully wired. It throws NullPointerException if the component is still null.
     */
    public ModelImpl() {
        App.getmNetComponent().inject(this);
    }

    @Override
    public Observable<List<MainObjectDTO>> getMainList() {
        return applySchedulers(dataService.getMainList(getEdition()));
    }

    @Override
    public Observable<AllVideosDTO> getAllVideos() {
        return applySchedulers(dataService.getAllVideos(getEdition()));
    }

    @Override
    public Observable<List<VideoObjDTO>> getVideoByCategory(String category) {
        return applySchedulers(dataService.getVideoByCategory(getEdition(), category));
    }

    @Override
    public Observable<List<VideoObjDTO>> getVideoByTag(String tag) {
        return applySchedulers(dataService.getVideoByTag(getEdition(), tag));
    }

    @Override
    public Observable<List<CategoryDTO>> getCategoryList() {
        return applySchedulers(dataService.getCategoryList(getEdition()));
    }

    @Override
    public Observable<List<TagDTO>> getTagList() {
        return applySchedulers(dataService.getTagList(getEdition()));
    }

    /**
     * The three requests run in parallel; any failure fails the whole result.
     */
    @Override
    public Observable<SplashScreenDTO> getSplashScreenData() {
        // Read once, so all three requests ask for the same edition even if the choice changes
        // while they run.
        String edition = getEdition();
        // The subscribeOn on each source is what lets the three requests overlap. Without it, zip
        // would subscribe to the synchronous Retrofit calls one after another on a single thread.
        return applySchedulers(Observable.zip(
                dataService.getMainList(edition).subscribeOn(schedulerIO),
                dataService.getAllVideos(edition).subscribeOn(schedulerIO),
                dataService.getPromoList(edition).subscribeOn(schedulerIO),
                SplashScreenDTO::new));
    }

    @Override
    public Observable<VideoObjDTO> getVideoById(String edition, String id) {
        return applySchedulers(dataService.getVideoById(edition, id));
    }

    /**
     * Returns "none" until an edition is saved, and that string then becomes the first path
     * segment of the request.
     */
    private String getEdition() {
        return ((App) application).getLocale();
    }

    private <T> Observable<T> applySchedulers(Observable<T> observable) {
        // subscribeOn moves the subscription, and with it the blocking HTTP call, off the caller's
        // thread. observeOn delivers onNext, onError and onCompleted on the main thread, so
        // subscribers may touch views.
        return observable.subscribeOn(schedulerIO).observeOn(schedulerUI);
    }
}
