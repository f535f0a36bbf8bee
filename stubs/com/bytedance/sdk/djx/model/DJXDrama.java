// Stand-in for the drama SDK's drama model, which can't be had here: the public fields DramaConverter reads.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public long groupId;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public int unlockIndex;
    public String type;
    public long typeId;
    public String desc;
    public long createTime;
    public long actionTime;
    public int freeSet;
    public int lockSet;
    public String icpNumber;
    public boolean isFavor;
    public long favoriteTime;
    public int favoriteCount;
    public String levelLabel;
    public boolean isPotential;
}
