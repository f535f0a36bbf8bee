/*
 * Converts drama and episode-status models from the SDK into plain HashMaps keyed by camelCase
 * names. It also re-keys a snake_case parameter map into a similar camelCase layout. dramasToMaps
 * runs dramaToMap over each element, and errorToMap packs an error code and message the same way.
 */
package plugin.bridge;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DramaConverter {
    
    /**
     * A null list gives an empty list rather than null; each status becomes a two-entry map
     * holding index and isLocked.
     */
    public static List<HashMap<String, Object>> episodeStatusesToMaps(List<DJXEpisodeStatus> list) {
        List<HashMap<String, Object>> maps = new ArrayList<>();
        if (list != null) {
            for (DJXEpisodeStatus status : list) {
                // The double-brace initializer creates an anonymous HashMap subclass for each
                // element that captures status; callers still receive it as a HashMap.
                maps.add(new HashMap<String, Object>() {{
                    put("index", status.getIndex());
                    put("isLocked", status.isLocked());
                }});
            }
        }
        return maps;
    }
    
    public static HashMap<String, Object> errorToMap(int errCode, String errMsg) {
        return new HashMap<String, Object>() {{
            put("errCode", errCode);
            put("errMsg", errMsg);
        }};
    }
    
    /**
     * dramas must not be null, since iterating a null list throws NullPointerException.
     */
    public static List<HashMap<String, Object>> dramasToMaps(List<? extends DJXDrama> dramas) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (DJXDrama drama : dramas) {
            list.add(dramaToMap(drama));
        }
        return list;
    }
    
    /**
     * Copies the drama's public fields one to one; typeId, createTime, actionTime, freeSet,
     * lockSet and the favorite, level and potential fields appear here but not in mapToDrama's
     * output.
     */
    public static HashMap<String, Object> dramaToMap(DJXDrama drama) {
        return new HashMap<String, Object>() {{
            put("id", drama.id);
            put("groupId", drama.groupId);
            put("title", drama.title);
            put("coverImage", drama.coverImage);
            put("status", drama.status);
            put("total", drama.total);
            put("index", drama.index);
            put("unlockIndex", drama.unlockIndex);
            put("type", drama.type);
            put("typeId", drama.typeId);
            put("desc", drama.desc);
            put("createTime", drama.createTime);
            put("actionTime", drama.actionTime);
            put("freeSet", drama.freeSet);
            put("lockSet", drama.lockSet);
            put("icpNumber", drama.icpNumber);
            put("isFavor", drama.isFavor);
            put("favoriteTime", drama.favoriteTime);
            put("favoriteCount", drama.favoriteCount);
            put("levelLabel", drama.levelLabel);
            put("isPotential", drama.isPotential);
        }};
    }
    
    /**
     * Re-keys snake_case entries such as drama_id and video_duration to the dramaToMap-style keys
     * id and duration, returning a map rather than a DJXDrama. Absent source keys become null
     * values rather than being left out.
     */
    public static HashMap<String, Object> mapToDrama(Map<String, Object> map) {
        return new HashMap<String, Object>() {{
            put("id", map.get("drama_id"));
            put("groupId", map.get("group_id"));
            put("title", map.get("title"));
            put("coverImage", map.get("cover_image"));
            put("status", map.get("status"));
            put("total", map.get("total"));
            put("index", map.get("index"));
            put("unlockIndex", map.get("unlock_index"));
            put("type", map.get("type"));
            put("desc", map.get("desc"));
            put("icpNumber", map.get("icp_number"));
            put("duration", map.get("video_duration"));
        }};
    }
}
