/*
 * Converts novel stories and categories between SDK models and HashMaps keyed by camelCase names.
 * storyToMap, mapToStory and mapToStoryMap all use the same seventeen story keys. categoryToMap
 * and categoriesToMaps call each other to turn a category tree into nested maps.
 */
package plugin.bridge;

import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NovelConverter {

    /**
     * Every key must be present with the boxed type its cast expects: Integer for the int fields,
     * Double for progress and Boolean for isFavorite. A missing primitive key throws
     * NullPointerException on unboxing, and a wrong type throws ClassCastException. progress is
     * narrowed to float for the NovStory constructor.
     */
    public static NovStory mapToStory(HashMap<String, Object> map) {
        int id = (int) map.get("id");
        String title = (String) map.get("title");
        String desc = (String) map.get("desc");
        String content = (String) map.get("content");
        String author = (String) map.get("author");
        String coverImage = (String) map.get("coverImage");
        int imageType = (int) map.get("imageType");
        int categoryId = (int) map.get("categoryId");
        String categoryName = (String) map.get("categoryName");
        int total = (int) map.get("total");
        int createTime = (int) map.get("createTime");
        int index = (int) map.get("index");
        double progress = (double) map.get("progress");
        int statsCount = (int) map.get("statsCount");
        boolean isFavorite = (boolean) map.get("isFavorite");
        String favoriteTime = (String) map.get("favoriteTime");
        int actionTime = (int) map.get("actionTime");

        return new NovStory(id, title, desc, content, author, coverImage, imageType, categoryId, categoryName, total, createTime, index, (float)progress, statsCount, isFavorite, favoriteTime, actionTime);
    }
    /**
     * A null list returns null rather than an empty list, so when a category's getChildren returns
     * null, its children entry is null.
     */
    public static List<HashMap<String, Object>> categoriesToMaps(List<NovCategory> list) {
        if (list == null) {
            return null;
        }
        List<HashMap<String, Object>> maps = new ArrayList<>();
        for (NovCategory category : list) {
            maps.add(categoryToMap(category));
        }
        return maps;
    }
    
    /**
     * Uses the same two keys, errCode and errMsg, as DramaConverter.errorToMap.
     */
    public static HashMap<String, Object> errorToMap(int errCode, String errMsg) {
        return new HashMap<String, Object>() {{
            put("errCode", errCode);
            put("errMsg", errMsg);
        }};
    }
    
    /**
     * stories must not be null; storyToMap converts each element in order.
     */
    public static List<HashMap<String, Object>> storiesToMaps(List<? extends NovStory> stories) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (NovStory story : stories) {
            list.add(storyToMap(story));
        }
        return list;
    }
    
    /**
     * children is filled by calling categoriesToMaps on the child list, so a tree of any depth
     * becomes nested maps, each level holding id, name, level and children.
     */
    public static HashMap<String, Object> categoryToMap(NovCategory category) {
        return new HashMap<String, Object>() {{
            put("id", category.getId());
            put("name", category.getName());
            put("level", category.getLevel());
            put("children", categoriesToMaps(category.getChildren()));
        }};
    }

    /**
     * Values are taken from the getters as returned, with no conversion, so their types follow
     * NovStory's getters rather than the casts in mapToStory.
     */
    public static HashMap<String, Object> storyToMap(NovStory story) {
        return new HashMap<String, Object>() {{
            put("id", story.getId());
            put("title", story.getTitle());
            put("desc", story.getDesc());
            put("content", story.getContent());
            put("author", story.getAuthor());
            put("coverImage", story.getCoverImage());
            put("imageType", story.getImageType());
            put("categoryId", story.getCategoryId());
            put("categoryName", story.getCategoryName());
            put("total", story.getTotal());
            put("createTime", story.getCreateTime());
            put("index", story.getIndex());
            put("progress", story.getProgress());
            put("statsCount", story.getStatsCount());
            put("isFavorite", story.isFavorite());
            put("favoriteTime", story.getFavoriteTime());
            put("actionTime", story.getActionTime());
        }};
    }
    
    /**
     * Copies the seventeen story keys from the incoming map without renaming or conversion, so the
     * result holds only these keys and any absent key maps to null.
     */
    public static HashMap<String, Object> mapToStoryMap(Map<String, Object> map) {
        return new HashMap<String, Object>() {{
            put("id", map.get("id"));
            put("title", map.get("title"));
            put("desc", map.get("desc"));
            put("content", map.get("content"));
            put("author", map.get("author"));
            put("coverImage", map.get("coverImage"));
            put("imageType", map.get("imageType"));
            put("categoryId", map.get("categoryId"));
            put("categoryName", map.get("categoryName"));
            put("total", map.get("total"));
            put("createTime", map.get("createTime"));
            put("index", map.get("index"));
            put("progress", map.get("progress"));
            put("statsCount", map.get("statsCount"));
            put("isFavorite", map.get("isFavorite"));
            put("favoriteTime", map.get("favoriteTime"));
            put("actionTime", map.get("actionTime"));
        }};
    }
}
