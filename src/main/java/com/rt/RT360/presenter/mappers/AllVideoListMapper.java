/*
 * Turns an AllVideosDTO into a list of Video objects by converting each entry of its video list,
 * keeping source order.
 */
package com.rt.RT360.presenter.mappers;

import com.rt.RT360.model.dto.AllVideosDTO;
import com.rt.RT360.presenter.vo.Video;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class AllVideoListMapper implements Func1<AllVideosDTO, List<Video>> {
    @Inject
    public AllVideoListMapper() {

    }

    @Override
    public List<Video> call(AllVideosDTO list) {
        if (list == null) {
            return null;
        }
        // Runs synchronously on the caller's thread. An empty video list gives an empty list, and
        // any entry with a null images or video part raises a NullPointerException.
        return Observable.from(list.getVideos()).map(videoDto -> new Video(videoDto.getId(),
                videoDto.getName(), videoDto.getDescription(), videoDto.getImages().getSource(),
                videoDto.getImages().getMedium(), videoDto.getVideo().getFullhd())).toList().toBlocking().first();
    }
}
