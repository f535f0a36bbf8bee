// Stand-in for the novel SDK's category, which can't be had here: a node of the category tree.
package com.bytedance.sdk.nov.api.model;

import java.util.List;

public class NovCategory {
    private final int id;
    private final String name;
    private final int level;
    private final List<NovCategory> children;

    public NovCategory(int id, String name, int level, List<NovCategory> children) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public List<NovCategory> getChildren() {
        return children;
    }
}
