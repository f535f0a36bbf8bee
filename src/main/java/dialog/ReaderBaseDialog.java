/*
 * Shared base for the reader dialogs. The constructor inflates the subclass's layout straight
 * away. The dialog keeps the theme mode itself, while the font option, text size and night switch
 * are read from and written to the object readerParams.a() returns. Every setter except the night
 * switch then calls onStyleChanged or onSettingsChanged. The book title and chapters are read
 * through readerParams.d().b().
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.djx.proguard2.t.b_2;
import com.bytedance.sdk.djx.proguard2.w.k_2;
import com.bytedance.sdk.djx.proguard2.z.f_2;
import com.lanrovex.cn.pangrowth.nov.sdk.R;

/**
 * 阅读页弹窗的基类：持有阅读参数和阅读状态（主题、字体、字号、夜间开关）以及当前书籍。
 * Theme modes run from 1 to 5, 5 being the night theme.
 */
public abstract class ReaderBaseDialog extends Dialog {
    public final b_2 readerParams;
    /**
     * Both fields start at 1. dayThemeMode keeps the last theme other than 5, so the night toggle
     * can return to it.
     */
    private int themeMode = 1;
    private int dayThemeMode = 1;
    @ColorInt
    private int themeBackgroundColor;
    @ColorInt
    private int themeTextColor;

    public ReaderBaseDialog(@NonNull Activity activity, b_2 readerParams) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.readerParams = readerParams;
        setOwnerActivity(activity);
        // This runs during construction, before a subclass's field initialisers, so a subclass's
        // getLayoutId must not depend on its own fields.
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    /** Called after the theme changes. */
    public abstract void onStyleChanged();

    /** Called after the font option or the text size changes. */
    public abstract void onSettingsChanged();

    public int getThemeMode() {
        return themeMode;
    }

    public void setThemeMode(int mode) {
        themeMode = mode;
        // Mode 5 is never stored as the day theme. For example, setting 3 and then 5 leaves
        // dayThemeMode at 3, and ReaderMenuDialogTest expects the night button to bring back 3.
        if (mode != 5) {
            dayThemeMode = mode;
        }
        // This setter does not reload the colours. Until loadThemeColors runs, the colour getters
        // return the previous theme's colours, or 0 before the first load.
        onStyleChanged();
    }

    /** The last theme other than the night theme. */
    public int getDayThemeMode() {
        return dayThemeMode;
    }

    public int getFontOption() {
        return readerParams.a().h();
    }

    public void setFontOption(int option) {
        readerParams.a().c(option);
        onSettingsChanged();
    }

    /** Moves the text size one step, unless that leaves the config's min and max. */
    public void stepTextSize(boolean larger) {
        k_2 config = readerParams.a();
        // With a() at 16 and f() at 2, a larger step gives 18 and a smaller step gives 14. A
        // result outside m()..l() is dropped with no callback, so a click at either end changes
        // nothing.
        int size = larger ? config.a() + config.f() : config.a() - config.f();
        // Both bounds are inclusive, so a size equal to m() or l() is accepted.
        if (size >= config.m() && size <= config.l()) {
            config.b(size);
            onSettingsChanged();
        }
    }

    public boolean isNightSwitchOn() {
        return readerParams.a().v();
    }

    public void setNightSwitchOn(boolean on) {
        // Unlike the other setters, this one calls no hook.
        readerParams.a().a(on);
    }

    /** Loads the current theme's background and text colours. */
    public void loadThemeColors() {
        int background;
        int text;
        // Any mode outside 2 to 5, including 1, falls to the default pair i2 and k2.
        switch (themeMode) {
            case 2:
                background = R.color.o2;
                text = R.color.q2;
                break;
            case 3:
                background = R.color.R1;
                text = R.color.T1;
                break;
            case 4:
                background = R.color.K1;
                text = R.color.M1;
                break;
            case 5:
                background = R.color.E1;
                text = R.color.G1;
                break;
            default:
                background = R.color.i2;
                text = R.color.k2;
                break;
        }
        // Resolves the colour resources against the dialog's context into ARGB ints.
        themeBackgroundColor = ContextCompat.getColor(getContext(), background);
        themeTextColor = ContextCompat.getColor(getContext(), text);
    }

    @ColorInt
    public int getThemeBackgroundColor() {
        return themeBackgroundColor;
    }

    @ColorInt
    public int getThemeTextColor() {
        return themeTextColor;
    }

    private f_2 book() {
        return readerParams.d().b();
    }

    public String getBookTitle() {
        return book().c();
    }

    public int getChapterCount() {
        return book().d().size();
    }

    public int getCurrentChapter() {
        return book().e();
    }

    /**
     * The book does no range check here, so the index must lie in 0..getChapterCount()-1.
     */
    public String getChapterTitle(int index) {
        return book().d().get(index);
    }
}
