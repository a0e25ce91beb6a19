/*
 * Converts a list of CategoryDTO into Category objects that carry id, name and image, and returns
 * null for a null list.
 */
package com.rt.RT360.presenter.mappers;

import com.rt.RT360.model.dto.CategoryDTO;
import com.rt.RT360.presenter.vo.Category;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class CategoryListMapper implements Func1<List<CategoryDTO>, List<Category>> {
    @Inject
    public CategoryListMapper() {
    }

    @Override
    public List<Category> call(List<CategoryDTO> list) {
        if (list == null) {
            return null;
        }
        // The blocking collection keeps input order and returns an empty list for empty input.
        return Observable.from(list).map(categoryDTO -> new Category(categoryDTO.getId(),
                categoryDTO.getName(), categoryDTO.getImage())).toList().toBlocking().first();
    }
}
