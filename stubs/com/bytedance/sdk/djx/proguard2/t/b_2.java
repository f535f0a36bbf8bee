// Stand-in for the drama SDK's reader params, which can't be had here: the reader config a() and the opened
// book, d().b().
package com.bytedance.sdk.djx.proguard2.t;

import com.bytedance.sdk.djx.proguard2.w.k_2;
import com.bytedance.sdk.djx.proguard2.z.f_2;

public class b_2 {

    /** What the reader was opened on. */
    public static class Entry {
        private final f_2 book;

        Entry(f_2 book) {
            this.book = book;
        }

        public f_2 b() {
            return book;
        }
    }

    private final k_2 config;
    private final Entry entry;

    public b_2(k_2 config, f_2 book) {
        this.config = config;
        this.entry = new Entry(book);
    }

    public k_2 a() {
        return config;
    }

    public Entry d() {
        return entry;
    }
}
