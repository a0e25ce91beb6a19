/*
 * Groups three results into one value: a list of objects of any type, a list of videos and a
 * promo. The constructor sets all three, and each field has a plain getter and setter with no
 * checks, so any of them may be null.
 */
package com.rt.RT360.presenter.vo;

import com.rt.RT360.model.dto.promo.PromoDTO;

import java.util.List;

public class SplashScreenVO {
    /**
     * Entries are typed as Object, so a reader must check each entry's runtime type before using
     * it.
     */
    List<Object> mainList;
    List<Video> allVideos;
    PromoDTO promo;

    public SplashScreenVO(List<Object> mainList, List<Video> allVideos, PromoDTO promo) {
        this.mainList = mainList;
        this.allVideos = allVideos;
        this.promo = promo;
    }

    public List<Object> getMainList() {
        return mainList;
    }

    public void setMainList(List<Object> mainList) {
        this.mainList = mainList;
    }

    public List<Video> getAllVideos() {
        return allVideos;
    }

    public void setAllVideos(List<Video> allVideos) {
        this.allVideos = allVideos;
    }

    public PromoDTO getPromo() {
        return promo;
    }

    public void setPromo(PromoDTO promo) {
        this.promo = promo;
    }
}
