/*
 * Assembles a SplashScreenVO from a SplashScreenDTO by running the main list and the bottom sheet
 * list through the two injected mappers and picking the promo. Unlike the list mappers, it has no
 * null guard on its input.
 */
package com.rt.RT360.presenter.mappers;

import com.rt.RT360.model.dto.SplashScreenDTO;
import com.rt.RT360.model.dto.promo.PromoDTO;
import com.rt.RT360.presenter.vo.SplashScreenVO;

import javax.inject.Inject;

import rx.functions.Func1;

public class SplashScreenMapper implements Func1<SplashScreenDTO, SplashScreenVO> {

    @Inject
    MainListMapper mainListMapper;
    @Inject
    AllVideoListMapper allVideoListMapper;

    @Inject
    public SplashScreenMapper() {

    }

    @Override
    public SplashScreenVO call(SplashScreenDTO splashScreenDTO) {

        // Only the first promo is used. An empty list gives null, which the splash presenter
        // treats as having no promo.
        PromoDTO promo = splashScreenDTO.getPromoList().size() == 0 ? null : splashScreenDTO.getPromoList().get(0);
        return new SplashScreenVO(mainListMapper.call(splashScreenDTO.getMainList()), allVideoListMapper.call(splashScreenDTO.getBotomSheetList()),
                promo);
    }


}
