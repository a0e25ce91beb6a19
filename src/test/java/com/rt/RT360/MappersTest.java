/*
 * Checks the mappers that turn Gson-parsed DTOs into view objects. Every list mapper passes null
 * through as null and an empty list as empty. MainListMapper keeps one slot per input element,
 * with null for types or states it does not map. SplashScreenMapper combines the main list, all
 * videos and the first promo into one SplashScreenVO. JSON is parsed with a plain Gson instance,
 * and the hand-built splash mapper gets its inner mappers through the members injector.
 */
package com.rt.RT360;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rt.RT360.model.dto.AllVideosDTO;
import com.rt.RT360.model.dto.MainObjectDTO;
import com.rt.RT360.model.dto.SplashScreenDTO;
import com.rt.RT360.model.dto.promo.PromoDTO;
import com.rt.RT360.presenter.mappers.AllVideoListMapper;
import com.rt.RT360.presenter.mappers.CategoryListMapper;
import com.rt.RT360.presenter.mappers.MainListMapper;
import com.rt.RT360.presenter.mappers.SplashScreenMapper;
import com.rt.RT360.presenter.mappers.SplashScreenMapper_MembersInjector;
import com.rt.RT360.presenter.mappers.TagListMapper;
import com.rt.RT360.presenter.mappers.VideoListMapper;
import com.rt.RT360.presenter.mappers.VideoMapper;
import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.SplashScreenVO;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.presenter.vo.Video;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MappersTest extends AppHost {

    private static final Gson GSON = new Gson();

    /**
     * A video with a source image, a medium image and one full-HD file; the mapping below must
     * pick the source image.
     */
    private static final String VIDEO = "{\"id\":\"1\",\"name\":\"V\",\"images\":{\"source\":\"s.png\","
            + "\"medium\":\"m.png\"},\"video\":{\"fullhd\":\"v.mp4\"}}";

    private static List<MainObjectDTO> mainList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MainObjectDTO elements.
        return GSON.fromJson(json, new TypeToken<List<MainObjectDTO>>() { }.getType());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void nullGivesNullAndEmptyGivesEmpty() {
        // A raw Func1 array lets one loop call list mappers of different element types with the
        // same null and empty inputs.
        for (Func1 mapper : new Func1[] {new MainListMapper(), new VideoListMapper(),
                new CategoryListMapper(), new TagListMapper()}) {
            assertNull(mapper.call(null));
            assertEquals(Collections.emptyList(), mapper.call(Collections.emptyList()));
        }
        assertNull(new AllVideoListMapper().call(null));
        assertEquals(Collections.emptyList(),
                new AllVideoListMapper().call(GSON.fromJson("{\"videos\":[]}", AllVideosDTO.class)));
        assertNull(new VideoMapper().call(null));
    }

    @Test
    public void mainListGivesOneViewObjectPerTypeAndNullForUnknownOrInactive() {
        // VIDEO.substring(1) drops its opening brace, so the type field joins the same object.
        List<Object> items = new MainListMapper().call(mainList("[{\"type\":\"video\"," + VIDEO.substring(1)
                + ",{\"type\":\"live\",\"active\":true,\"stream\":{\"fullhd\":\"l.m3u8\"}}"
                + ",{\"type\":\"live\",\"active\":false,\"stream\":{\"fullhd\":\"off.m3u8\"}}"
                + ",{\"type\":\"category\",\"id\":\"c\",\"name\":\"C\",\"image\":\"c.png\"}"
                + ",{\"type\":\"tag\",\"id\":\"t\",\"name\":\"T\",\"image\":\"t.png\"}"
                + ",{\"type\":\"Video\",\"id\":\"x\"}]"));
        // Six inputs give six outputs: entries that don't map stay in the list as nulls.
        assertEquals(6, items.size());
        Video video = (Video) items.get(0);
        assertEquals("1", video.getId());
        assertEquals("s.png", video.getImageUrl());
        assertEquals("v.mp4", video.getVideoUrl());
        assertEquals("l.m3u8", ((Live) items.get(1)).getStreamUrl());
        // An inactive live entry maps to null.
        assertNull(items.get(2));
        assertEquals("C", ((Category) items.get(3)).getName());
        assertEquals("t", ((Tag) items.get(4)).getId());
        // Type matching is case-sensitive, so "Video" with a capital letter counts as unknown.
        assertNull(items.get(5));
    }

    @Test
    public void splashKeepsTheFirstPromoOrNone() {
        SplashScreenMapper mapper = new SplashScreenMapper();
        // The injector is given providers that build fresh list mappers, and the splash mapper
        // needs them set before call.
        SplashScreenMapper_MembersInjector.create(MainListMapper::new, AllVideoListMapper::new).injectMembers(mapper);
        List<MainObjectDTO> main = mainList("[{\"type\":\"category\",\"id\":\"c\",\"name\":\"C\"}]");
        AllVideosDTO all = GSON.fromJson("{\"videos\":[" + VIDEO + "]}", AllVideosDTO.class);
        // Two promos, the second with no video; only the first is kept.
        List<PromoDTO> promos = GSON.fromJson("[{\"id\":\"p1\",\"video\":{\"fullhd\":\"p1.mp4\"}},{\"id\":\"p2\"}]",
                new TypeToken<List<PromoDTO>>() { }.getType());

        SplashScreenVO withPromo = mapper.call(new SplashScreenDTO(main, all, promos));
        assertEquals("p1", withPromo.getPromo().getId());
        assertTrue(withPromo.getMainList().get(0) instanceof Category);
        assertEquals("s.png", withPromo.getAllVideos().get(0).getImageUrl());
        // With no promos, the VO's promo is null.
        assertNull(mapper.call(new SplashScreenDTO(main, all, Collections.emptyList())).getPromo());
    }
}
