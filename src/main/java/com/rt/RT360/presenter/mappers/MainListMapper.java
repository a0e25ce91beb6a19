/*
 * Converts a mixed list of MainObjectDTO into view objects, choosing Live, Category, Tag or Video
 * for each entry from its type string. The output keeps one slot per input, in order, so skipped
 * entries become null rather than being removed.
 */
package com.rt.RT360.presenter.mappers;

import com.rt.RT360.model.dto.MainObjectDTO;
import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.presenter.vo.Video;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class MainListMapper implements Func1<List<MainObjectDTO>, List<Object>> {

    @Inject
    public MainListMapper() {

    }

    @Override
    public List<Object> call(List<MainObjectDTO> list) {
        if (list == null) {
            return null;
        }
        return Observable.from(list).map(this::choseType).toList().toBlocking().first();
    }

    private Object choseType(MainObjectDTO dto) {
        Object object = null;
        // A null type raises a NullPointerException here, and any type outside the four cases
        // leaves object null.
        switch (dto.getType()) {
            case "live":
                // A live entry is kept only while it is active; for example, an inactive live
                // entry followed by a video maps to [null, Video].
                if (createLive(dto).isActive())
                    object = createLive(dto);
                break;
            case "category":
                object = createCategory(dto);
                break;
            case "tag":
                object = createTag(dto);
                break;
            case "video":
                object = createVideo(dto);
                break;
        }
        return object;
    }


    /**
     * Reads the full HD stream address, so a live entry needs a non-null stream even when it turns
     * out to be inactive.
     */
    private Live createLive(MainObjectDTO liveObject) {
        return new Live(liveObject.getActive(), liveObject.getStream().getFullhd(),
                liveObject.getYoutubeId());
    }

    private Video createVideo(MainObjectDTO videoObject) {
        return new Video(videoObject.getId(), videoObject.getName(), videoObject.getDescription(),
                videoObject.getImages().getSource(), videoObject.getImages().getMedium(),
                videoObject.getVideo().getFullhd());
    }

    private Category createCategory(MainObjectDTO category) {
        return new Category(category.getId(), category.getName(), category.getImage());
    }

    private Tag createTag(MainObjectDTO tag) {
        return new Tag(tag.getId(), tag.getName(), tag.getImage());
    }

}
