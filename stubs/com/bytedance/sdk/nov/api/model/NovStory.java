// Stand-in for the novel SDK's story model, which can't be had here: its 17 values, in the order NovelConverter passes them.
package com.bytedance.sdk.nov.api.model;

/**
 * Holds a story's values as they were given to the constructor, and only the favourite flag can
 * change later, through setFavorite.
 */
public class NovStory {
    private final int id;
    private final String title;
    private final String desc;
    private final String content;
    private final String author;
    private final String coverImage;
    private final int imageType;
    private final int categoryId;
    private final String categoryName;
    private final int total;
    private final int createTime;
    private final int index;
    private final float progress;
    private final int statsCount;
    private boolean favorite;
    private final String favoriteTime;
    private final int actionTime;

    public NovStory(int id, String title, String desc, String content, String author, String coverImage, int imageType, int categoryId, String categoryName, int total, int createTime, int index, float progress, int statsCount, boolean isFavorite, String favoriteTime, int actionTime) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.content = content;
        this.author = author;
        this.coverImage = coverImage;
        this.imageType = imageType;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.total = total;
        this.createTime = createTime;
        this.index = index;
        this.progress = progress;
        this.statsCount = statsCount;
        this.favorite = isFavorite;
        this.favoriteTime = favoriteTime;
        this.actionTime = actionTime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getImageType() {
        return imageType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getTotal() {
        return total;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getIndex() {
        return index;
    }

    public float getProgress() {
        return progress;
    }

    public int getStatsCount() {
        return statsCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getFavoriteTime() {
        return favoriteTime;
    }

    public int getActionTime() {
        return actionTime;
    }
}
