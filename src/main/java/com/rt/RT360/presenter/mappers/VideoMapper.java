/*
 * Maps a single VideoObjDTO to a Video, copying id, name, description, both image addresses and
 * the full HD video address. A null DTO maps to null.
 */
package com.rt.RT360.presenter.mappers;

import com.rt.RT360.model.dto.VideoObjDTO;
import com.rt.RT360.presenter.vo.Video;

import javax.inject.Inject;

import rx.functions.Func1;

public class VideoMapper implements Func1<VideoObjDTO, Video> {
    @Inject
    public VideoMapper() {
    }

    @Override
    public Video call(VideoObjDTO videoObj) {
        if (videoObj == null) {
            return null;
        }
        return new Video(videoObj.getId(), videoObj.getName(), videoObj.getDescription(),
                videoObj.getImages().getSource(), videoObj.getImages().getMedium(),
                videoObj.getVideo().getFullhd());
    }
}
