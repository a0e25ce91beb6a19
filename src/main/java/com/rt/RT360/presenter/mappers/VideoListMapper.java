/*
 * Converts a list of VideoObjDTO into Video objects in input order, returning null for a null list
 * and an empty list for empty input.
 */
package com.rt.RT360.presenter.mappers;

import com.rt.RT360.model.dto.VideoObjDTO;
import com.rt.RT360.presenter.vo.Video;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class VideoListMapper implements Func1<List<VideoObjDTO>, List<Video>> {
    @Inject
    public VideoListMapper() {
    }

    @Override
    public List<Video> call(List<VideoObjDTO> list) {
        if (list == null) {
            return null;
        }
        // Each entry must have non-null images and video parts, or the lambda raises a
        // NullPointerException.
        return Observable.from(list).map(videoDto -> new Video(videoDto.getId(),
                videoDto.getName(), videoDto.getDescription(), videoDto.getImages().getSource(),
                videoDto.getImages().getMedium(), videoDto.getVideo().getFullhd())).toList().toBlocking().first();
    }
}
