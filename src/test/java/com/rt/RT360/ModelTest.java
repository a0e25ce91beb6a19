/*
 * Calls ModelImpl's requests against the shared content server and checks what they return or fail
 * with. answer subscribes to an Rx Observable, waits for a value or an error, and asserts that the
 * callback ran on the main looper, so each request must deliver there. The model reads the app's
 * saved edition on every call, which the first test shows by switching locale on one model.
 */
package com.rt.RT360;

import android.os.Looper;

import com.rt.RT360.model.Model;
import com.rt.RT360.model.ModelImpl;
import com.rt.RT360.model.dto.AllVideosDTO;
import com.rt.RT360.model.dto.CategoryDTO;
import com.rt.RT360.model.dto.TagDTO;
import com.rt.RT360.model.dto.VideoObjDTO;

import contentserver.ContentServer;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import retrofit2.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModelTest extends AppHost {

    /** The request's value or error, checked to arrive on the main thread. */
    @SuppressWarnings("unchecked")
    private static <T> T answer(Observable<?> request) {
        // Value and error share one slot, so a caller can cast the result to either a DTO or an
        // exception; the wait ends on whichever arrives.
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicBoolean onMain = new AtomicBoolean();
        request.subscribe(value -> {
            // The thread is recorded inside each callback, because the delivery thread is what is
            // asserted.
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            answer.set(value);
        }, error -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            answer.set(error);
        });
        waitFor(() -> answer.get() != null);
        assertTrue(onMain.get());
        return (T) answer.get();
    }

    private static List<String> videoIds(List<VideoObjDTO> videos) {
        return videos.stream().map(VideoObjDTO::getId).collect(Collectors.toList());
    }

    @Test
    public void requestsFollowTheSavedEditionAndSearchesFilterItsVideos() {
        app().setLocale("en");
        Model model = new ModelImpl();
        List<CategoryDTO> categories = answer(model.getCategoryList());
        assertEquals(Arrays.asList("nature", "cities", "space"),
                categories.stream().map(CategoryDTO::getId).collect(Collectors.toList()));
        assertEquals(Arrays.asList("1001", "1003"), videoIds(answer(model.getVideoByCategory("nature"))));
        assertEquals(Arrays.asList("1002", "1003"), videoIds(answer(model.getVideoByTag("night"))));
        // An existing category with no videos gives an empty list, not an error.
        assertEquals(Arrays.asList(), videoIds(answer(model.getVideoByCategory("space"))));

        // The same model reads the edition again on each call; a lookup names its own edition.
        app().setLocale("es");
        List<TagDTO> tags = answer(model.getTagList());
        assertEquals(Arrays.asList("fuego", "noche"), tags.stream().map(TagDTO::getId).collect(Collectors.toList()));
        AllVideosDTO all = answer(model.getAllVideos());
        assertEquals(Arrays.asList("2001", "2002"), videoIds(all.getVideos()));
        assertEquals("es-live", all.getLive().getYoutubeId());
        // The "en" edition is passed in, so the English video is found even with Spanish saved.
        assertEquals("City rooftops", ((VideoObjDTO) answer(model.getVideoById("en", "1002"))).getName());
    }

    @Test
    public void unknownIdsAndAServerThatIsDownEndInOnError() throws Exception {
        app().setLocale("en");
        Model model = new ModelImpl();
        // An unknown id, an id from the other edition, and a Spanish tag asked for under English
        // each fail with HTTP 404.
        assertEquals(404, ((HttpException) answer(model.getVideoById("en", "9999"))).code());
        assertEquals(404, ((HttpException) answer(model.getVideoById("es", "1001"))).code());
        assertEquals(404, ((HttpException) answer(model.getVideoByTag("fuego"))).code());
        server.stop();
        try {
            // With the server stopped, the failure is a connection IOException rather than an
            // HttpException.
            assertTrue(answer(model.getCategoryList()) instanceof IOException);
        } finally {
            server.start(ContentServer.DEFAULT_PORT);
        }
    }
}
