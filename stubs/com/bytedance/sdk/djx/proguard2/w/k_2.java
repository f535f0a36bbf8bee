// Stand-in for the drama SDK's reader config, which can't be had here: text size a() in steps of f() between
// m() and l(), font option h() and whether fonts are locked k(), the night switch v(), and the saved brightness.
package com.bytedance.sdk.djx.proguard2.w;

public class k_2 {
    private int textSize;
    private final int textSizeStep;
    private final int minTextSize;
    private final int maxTextSize;
    private int fontOption;
    private final boolean fontLocked;
    private boolean nightSwitch;
    private int brightness;

    public k_2(int textSize, int textSizeStep, int minTextSize, int maxTextSize, int fontOption, boolean fontLocked,
               boolean nightSwitch) {
        this.textSize = textSize;
        this.textSizeStep = textSizeStep;
        this.minTextSize = minTextSize;
        this.maxTextSize = maxTextSize;
        this.fontOption = fontOption;
        this.fontLocked = fontLocked;
        this.nightSwitch = nightSwitch;
    }

    public int a() {
        return textSize;
    }

    /** Sets the text size. */
    public void b(int size) {
        textSize = size;
    }

    public int f() {
        return textSizeStep;
    }

    public int m() {
        return minTextSize;
    }

    public int l() {
        return maxTextSize;
    }

    public int h() {
        return fontOption;
    }

    /** Sets the font option. */
    public void c(int option) {
        fontOption = option;
    }

    public boolean k() {
        return fontLocked;
    }

    public boolean v() {
        return nightSwitch;
    }

    /** Sets the night switch. */
    public void a(boolean on) {
        nightSwitch = on;
    }

    /** Saves the brightness. */
    public void h(int value) {
        brightness = value;
    }
}
