/*
 * Checks DramaConverter's three conversions to HashMaps. A DJXDrama object becomes camelCase keys
 * named like its fields, and an SDK map with snake_case keys becomes the same camelCase keys. A
 * list of episode statuses becomes maps of index and lock flag. Values keep their boxed types, so
 * the id stays a Long.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DramaConverterTest {

    @Test
    public void dramaAndSdkMapGiveCamelCaseKeys() {
        DJXDrama drama = new DJXDrama();
        drama.id = 42L;
        drama.coverImage = "cover.png";
        drama.unlockIndex = 3;
        drama.isFavor = true;
        HashMap<String, Object> map = DramaConverter.dramaToMap(drama);
        assertEquals(42L, map.get("id"));
        assertEquals("cover.png", map.get("coverImage"));
        assertEquals(3, map.get("unlockIndex"));
        assertEquals(true, map.get("isFavor"));

        Map<String, Object> sdk = new HashMap<>();
        sdk.put("drama_id", 42L);
        sdk.put("cover_image", "cover.png");
        // Not every key is a plain change of case: video_duration comes out as "duration".
        sdk.put("video_duration", 120);
        HashMap<String, Object> converted = DramaConverter.mapToDrama(sdk);
        assertEquals(42L, converted.get("id"));
        assertEquals("cover.png", converted.get("coverImage"));
        assertEquals(120, converted.get("duration"));
    }

    @Test
    public void episodeStatusesToMaps() {
        // A null status list gives an empty list, not null.
        assertTrue(DramaConverter.episodeStatusesToMaps(null).isEmpty());
        List<HashMap<String, Object>> maps =
                DramaConverter.episodeStatusesToMaps(Arrays.asList(new DJXEpisodeStatus(5, true)));
        assertEquals(5, maps.get(0).get("index"));
        assertEquals(true, maps.get(0).get("isLocked"));
    }
}
