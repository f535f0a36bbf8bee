/*
 * Checks NovelConverter in both directions between NovStory and 17-key maps, and its conversion of
 * a category tree into nested maps. The round trip must give back every value with the same boxed
 * type. Progress is the only value whose type changes, from Double going in to Float coming out.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NovelConverterTest {

    /**
     * Fills all 17 keys with Integer values wherever a number is expected; the round trip's
     * equality checks depend on those types.
     */
    static HashMap<String, Object> storyMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 7);
        map.put("title", "Title");
        map.put("desc", "Desc");
        map.put("content", "Content");
        map.put("author", "Author");
        map.put("coverImage", "cover.png");
        map.put("imageType", 2);
        map.put("categoryId", 11);
        map.put("categoryName", "Category");
        map.put("total", 30);
        map.put("createTime", 1700000000);
        map.put("index", 4);
        // Given as a Double but returned as a Float, which is why the loop skips it and 0.5f is
        // compared on its own.
        map.put("progress", 0.5d);
        map.put("statsCount", 99);
        map.put("isFavorite", true);
        map.put("favoriteTime", "2026-01-01");
        map.put("actionTime", 1700000500);
        return map;
    }

    @Test
    public void storyMapRoundTripKeepsAllValues() {
        HashMap<String, Object> map = storyMap();
        HashMap<String, Object> back = NovelConverter.storyToMap(NovelConverter.mapToStory(map));
        // Exactly 17 keys come back, so storyToMap neither adds nor drops a key.
        assertEquals(17, back.size());
        for (String key : map.keySet()) {
            if (!key.equals("progress")) {
                assertEquals(key, map.get(key), back.get(key));
            }
        }
        assertEquals(0.5f, (float) back.get("progress"), 0f);
    }

    /**
     * An id boxed as a Long fails with ClassCastException, so callers must pass an Integer id.
     */
    @Test(expected = ClassCastException.class)
    public void mapToStoryRejectsLongId() {
        HashMap<String, Object> map = storyMap();
        map.put("id", 7L);
        NovelConverter.mapToStory(map);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void categoryTreeBecomesNestedMaps() {
        // A leaf with null children keeps null in its map, not an empty list.
        NovCategory leaf = new NovCategory(2, "Leaf", 2, null);
        NovCategory root = new NovCategory(1, "Root", 1, Arrays.asList(leaf));
        List<HashMap<String, Object>> maps = NovelConverter.categoriesToMaps(Arrays.asList(root));

        assertEquals("Root", maps.get(0).get("name"));
        List<HashMap<String, Object>> children = (List<HashMap<String, Object>>) maps.get(0).get("children");
        assertEquals(2, children.get(0).get("id"));
        assertEquals(2, children.get(0).get("level"));
        assertNull(children.get(0).get("children"));
        // A null category list gives null, unlike DramaConverter's status list, which gives an
        // empty one.
        assertNull(NovelConverter.categoriesToMaps(null));
    }
}
