// Stand-in for the drama SDK's reader book, which can't be had here: its id b(), title c(), chapter titles d()
// and the chapter being read e().
package com.bytedance.sdk.djx.proguard2.z;

import java.util.List;

public class f_2 {
    private final long id;
    private final String title;
    private final List<String> chapterTitles;
    private final int currentChapter;

    public f_2(long id, String title, List<String> chapterTitles, int currentChapter) {
        this.id = id;
        this.title = title;
        this.chapterTitles = chapterTitles;
        this.currentChapter = currentChapter;
    }

    public long b() {
        return id;
    }

    public String c() {
        return title;
    }

    public List<String> d() {
        return chapterTitles;
    }

    public int e() {
        return currentChapter;
    }
}
