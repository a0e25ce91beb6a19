/*
 * Bundles three results into one value: a main list, an AllVideosDTO stored as the bottom sheet
 * entry, and a promo list. Unlike the sibling DTOs it has no Gson annotations.
 */
package com.rt.RT360.model.dto;

import com.rt.RT360.model.dto.promo.PromoDTO;

import java.util.List;

public class SplashScreenDTO {

    private List<MainObjectDTO> mainList;
    private AllVideosDTO botomSheetList;
    private List<PromoDTO>  promoList;

    /**
     * Stores the three references as given and checks none of them, so any field may be null.
     */
    public SplashScreenDTO(List<MainObjectDTO> mainList, AllVideosDTO botomSheetList, List<PromoDTO> promoList) {
        this.mainList = mainList;
        this.botomSheetList = botomSheetList;
        this.promoList = promoList;
    }

    public List<MainObjectDTO> getMainList() {
        return mainList;
    }

    public void setMainList(List<MainObjectDTO> mainList) {
        this.mainList = mainList;
    }

    public AllVideosDTO getBotomSheetList() {
        return botomSheetList;
    }

    public void setBotomSheetList(AllVideosDTO botomSheetList) {
        this.botomSheetList = botomSheetList;
    }

    public List<PromoDTO> getPromoList() {
        return promoList;
    }

    public void setPromoList(List<PromoDTO> promoList) {
        this.promoList = promoList;
    }
}
