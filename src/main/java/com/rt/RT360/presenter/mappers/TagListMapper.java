/*
 * Converts a list of TagDTO into Tag objects with id and name, and returns null for a null list.
 */
package com.rt.RT360.presenter.mappers;

import com.rt.RT360.model.dto.TagDTO;
import com.rt.RT360.presenter.vo.Tag;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class TagListMapper implements Func1<List<TagDTO>, List<Tag>> {
    @Inject
    public TagListMapper() {
    }

    @Override
    public List<Tag> call(List<TagDTO> list) {
        if (list == null) {
            return null;
        }
        // The image is always null here, unlike tags built by MainListMapper, which copy the DTO
        // image.
        return Observable.from(list).map(tagDTO -> new Tag(tagDTO.getId(),
                tagDTO.getName(), null)).toList().toBlocking().first();
    }
}
