// Stand-in for the drama SDK's story book, which can't be had here: a reader book made from a NovStory, a().
package com.bytedance.sdk.djx.proguard2.p;

import com.bytedance.sdk.djx.proguard2.z.f_2;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.List;

public class a_2 extends f_2 {
    private final NovStory story;

    public a_2(NovStory story, List<String> chapterTitles, int currentChapter) {
        super(story.getId(), story.getTitle(), chapterTitles, currentChapter);
        this.story = story;
    }

    public NovStory a() {
        return story;
    }
}
