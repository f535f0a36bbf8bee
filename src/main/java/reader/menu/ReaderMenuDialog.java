/*
 * Builds and drives the reader's function menu: a top bar with back, title and an add-to-bookshelf
 * entry, a bottom bar with catalog, night toggle, settings and a chapter seek bar, and a settings
 * panel with text size, brightness, night row, font options and theme swatches. The constructor
 * looks up the three containers, wires every click and seek listener, and only then paints
 * everything once through refreshTheme. That order matters because refreshTheme reads progressBar.
 * Every colour, icon and background is picked by switching on getThemeMode(), with modes 2 to 5
 * mapped explicitly and anything else falling back to a default. Work that finishes later comes
 * back in two ways: a bookshelf success posts message 1 to handleMsg, and chapter seeks are
 * settled after a 200 ms delay held in chapterSubscription. Empty methods such as onCatalogClick,
 * onChapterStep and chapterToProgress are extension points that subclasses can fill.
 */
package reader.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.bytedance.sdk.djx.core.util.ToastUtil;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.BaseRsp;
import com.bytedance.sdk.djx.net.api.IApiCallback;
import com.bytedance.sdk.djx.proguard2.c.e_2;
import com.bytedance.sdk.djx.proguard2.w.k_2;
import com.bytedance.sdk.djx.proguard2.z.f_2;
import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.djx.utils.LG;
import com.bytedance.sdk.djx.utils.WeakHandler;
import com.bytedance.sdk.nov.api.widget.AbsNovMenuDialogView;
import com.lanrovex.cn.pangrowth.nov.sdk.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dialog.ReaderBaseDialog;
import util.ReaderLog;
import util.ReaderUtils;

/**
 * 全文阅读页的功能菜单
 */
public class ReaderMenuDialog extends ReaderBaseDialog implements WeakHandler.IHandler {
    /**
     * Looked up once in the constructor; the binders and refreshTheme dereference all three
     * without null checks, so the layout must contain F1, D1 and X3.
     */
    public final ViewGroup topBar;
    public final ViewGroup bottomBar;
    public final ViewGroup settingsPanel;
    /**
     * Assigned before bindTopBar runs, because the bookshelf row inspects its type and uses it in
     * the request.
     */
    public final f_2 book;
    /**
     * Set by bindProgress. refreshTheme and the delayed seek step both read it, so bindProgress
     * has to run before the first refreshTheme.
     */
    public SeekBar progressBar;
    /**
     * Bound to the main looper, so message 1 sent from the bookshelf callback is handled in
     * handleMsg on the main thread, whatever thread delivered the callback.
     */
    public final Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Holds the delayed step scheduled by the latest onSeekChapter call; each new seek replaces
     * it.
     */
    public com.bytedance.sdk.djx.proguard2.ah.b_2 chapterSubscription;
    public TextView bookshelfView;
    /**
     * Set only when attachMenuView receives an AbsNovMenuDialogView; every use in this class
     * checks it for null first.
     */
    public AbsNovMenuDialogView menuView = null;

    public ReaderMenuDialog(@NonNull Activity activity, com.bytedance.sdk.djx.proguard2.t.b_2 novParamsBean, View customView) {
        super(activity, novParamsBean);
        this.book = novParamsBean.d().b();

        topBar = findViewById(R.id.F1);
        bindTopBar(topBar);

        bottomBar = findViewById(R.id.D1);

        //设置菜单
        settingsPanel = findViewById(R.id.X3);
        // The binders run before refreshTheme and onSettingsChanged so that every view
        // refreshTheme styles, including progressBar, has already been found and wired.
        bindBottomClicks(bottomBar);
        bindProgress(bottomBar);
        bindSettingsClicks();
        refreshTheme();
        onSettingsChanged();
        // This comes after the first refreshTheme, so menuView is still null during that pass and
        // receives updateByTheme only on later refreshes.
        attachMenuView(customView);
        // B1 only dismisses the dialog, whereas the back icon and the title also forward
        // onBackPressed to the activity.
        findViewById(R.id.B1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderUtils.dismissDialog(ReaderMenuDialog.this);
            }
        });
    }

    public void bindBottomClicks(final ViewGroup bottomBar) {
        bottomBar.findViewById(R.id.W).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderLog.info("点击目录按钮");
                onCatalogClick(v);
            }
        });
        bottomBar.findViewById(R.id.W3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderLog.info("点击设置按钮");
                showSettingsPanel(v, bottomBar);
            }
        });

        findViewById(R.id.k0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 5 acts as the night theme here. Leaving it restores getDayThemeMode(),
                // entering it sets 5, onNightChanged reports the direction, and refreshTheme
                // repaints every bar and icon for the new mode.
                if (getThemeMode() == 5) {
                    setThemeMode(getDayThemeMode());
                    onNightChanged(false);
                } else {
                    setThemeMode(5);
                    onNightChanged(true);
                }
                refreshTheme();
            }
        });
    }

    /**
     * 点击目录按钮后的<b>额外</b>操作
     */
    public void onCatalogClick(View clickView) {
    }

    /**
     * 显示设置面板，仅作渐显动画
     */
    public void showSettingsPanel(View settingsTextView, final ViewGroup bottomBar) {
        // The show animation is cached on the panel under tag o3, so it is loaded from resources
        // only on the first tap and reused on later ones.
        Animation showAnim = (Animation) settingsPanel.getTag(R.id.o3);
        if (showAnim == null) {
            showAnim = loadShowAnim();
            settingsPanel.setTag(R.id.o3, showAnim);
        }

        settingsPanel.startAnimation(showAnim);
        settingsPanel.setVisibility(View.VISIBLE);
    }

    public Animation loadShowAnim() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.B);
    }

    public void bindTopBar(ViewGroup root) {
        root.findViewById(R.id.L).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //标题
        TextView titleView = root.findViewById(R.id.P);
        // The title shows getBookTitle() and, like the back icon, closes the menu and forwards
        // onBackPressed to the activity.
        titleView.setText(getBookTitle());
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //加入书架
        bookshelfView = root.findViewById(R.id.D);
        // The bookshelf entry is wired only when book is an a_2. It starts hidden if its a() value
        // already reports isFavorite(); for any other book type it keeps its layout visibility and
        // has no click handler.
        if (book instanceof com.bytedance.sdk.djx.proguard2.p.a_2) {
            bookshelfView.setVisibility(((com.bytedance.sdk.djx.proguard2.p.a_2) book).a().isFavorite() ? View.GONE : View.VISIBLE);
            bookshelfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On failure only a toast and a warning log are produced, so the entry stays
                    // visible and can be tapped again. On success the local favourite flag is set
                    // and message 1 hides the entry.
                    e_2.a.a(book.b(), true, new IApiCallback<BaseRsp>() {
                        @Override
                        public void onApiFailure(DJXError error, @Nullable BaseRsp baseRsp) {
                            ToastUtil.show(HostContext.getContext(), "收藏失败，请稍后重试");
                            LG.w("NovReaderMenuDialog", "book shelf fail, msg=" + error.msg);
                        }

                        @Override
                        public void onApiSuccess(BaseRsp rsp) {
                            ToastUtil.show(HostContext.getContext(), "收藏成功");
                            ((com.bytedance.sdk.djx.proguard2.p.a_2) book).a().setFavorite(true);
                            handler.sendEmptyMessage(1);
                        }
                    });
                }
            });
        }
    }

    public void bindNightRow(View root) {
        final ViewGroup nightRow = root.findViewById(R.id.q1);

        View verticalLineView = root.findViewById(R.id.u1);
        // The divider takes the theme text colour. styleNightRow repeats this on every
        // refreshTheme so the colour follows theme changes.
        verticalLineView.setBackgroundColor(getThemeTextColor());

        final ImageView iconView = nightRow.findViewById(R.id.n1);
        iconView.setImageDrawable(getNightIcon());

        nightRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is flipped and the icon redrawn at once. getNightIcon picks the icon
                // from the current theme mode and readerParams.a().v().
                setNightSwitchOn(!isNightSwitchOn());
                iconView.setImageDrawable(getNightIcon());
            }
        });
    }

    public void bindSettingsClicks() {
        final ImageView smallerView = settingsPanel.findViewById(R.id.A4);
        final ImageView largerView = settingsPanel.findViewById(R.id.C4);
        // Called before the listeners are set so both buttons start in the right enabled state.
        // Each click calls it again, so a button greys out as soon as its next step would pass the
        // limit checked by canStepDown or canStepUp.
        updateTextSizeButtons(smallerView, largerView);
        smallerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepTextSize(false);
                updateTextSizeButtons(smallerView, largerView);
                // The hook runs after the step, so a subclass sees the new size.
                onTextSizeClick(false);
            }
        });
        largerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepTextSize(true);
                onTextSizeClick(true);
                updateTextSizeButtons(smallerView, largerView);
            }
        });

        SeekBar brightnessBar = settingsPanel.findViewById(R.id.T3);
        // The slider starts at the window brightness as ReaderUtils reads it from the owner
        // activity.
        brightnessBar.setProgress(ReaderUtils.getBrightness(getOwnerActivity()));
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every intermediate value is applied to the window straight away, for live
                // feedback while dragging.
                ReaderUtils.setBrightness(progress, getOwnerActivity());
                ReaderLog.debug("reader brightness change: %d", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ReaderLog.debug("reader brightness start changing");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ReaderLog.debug("reader brightness stop changing");
                // The final value is passed to readerParams.a().h only once, when the drag ends,
                // not on every intermediate change.
                readerParams.a().h(seekBar.getProgress());
            }
        });

        bindNightRow(settingsPanel);

        // Options 1 to 4 map to T2, U2, V2 and W2, the same mapping refreshFontItems uses to mark
        // the selected item.
        settingsPanel.findViewById(R.id.T2).setOnClickListener(makeFontListener(1));
        settingsPanel.findViewById(R.id.U2).setOnClickListener(makeFontListener(2));
        settingsPanel.findViewById(R.id.V2).setOnClickListener(makeFontListener(3));
        settingsPanel.findViewById(R.id.W2).setOnClickListener(makeFontListener(4));
        // L0 is hidden here, although refreshTheme still sets its text colour.
        hideView(settingsPanel.findViewById(R.id.L0));

        //阅读主题选择框
        settingsPanel.findViewById(R.id.L4).setOnClickListener(makeThemeListener(1));
        // Modes 1 to 5 map to L4, M4, J4, I4 and H4, the same mapping refreshSelectedMode uses.
        // Tapping H4 therefore selects mode 5, the same mode the bottom-bar night toggle switches
        // to.
        settingsPanel.findViewById(R.id.M4).setOnClickListener(makeThemeListener(2));
        settingsPanel.findViewById(R.id.J4).setOnClickListener(makeThemeListener(3));
        settingsPanel.findViewById(R.id.I4).setOnClickListener(makeThemeListener(4));
        settingsPanel.findViewById(R.id.H4).setOnClickListener(makeThemeListener(5));
    }

    public void hideView(View item) {
        item.setVisibility(View.GONE);
    }

    /**
     * 生成一个选项<b>点击</b>监听器，已选中时不做处理
     */
    public View.OnClickListener makeFontListener(final int optionToSet) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Font items cannot be tapped at all while fontLocked, because refreshFontItems
                // disables them. When unlocked, a tap on the current option does nothing.
                if (optionToSet == getFontOption()) {
                    return;
                }
                setFontOption(optionToSet);
            }
        };
    }

    /**
     * 当前的阅读主题改变时会调用，比如：黄色->绿色
     *
     * @param newTheme 改变后的主题ID
     */
    public void onThemeChanged(int newTheme) {

    }

    /**
     * 生成一个阅读主题选择<b>点击</b>监听器
     */
    public View.OnClickListener makeThemeListener(final int modeToSet) {
        // As with the font listener, a tap on the current theme is ignored, and onThemeChanged
        // fires only after setThemeMode has changed the theme.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modeToSet == getThemeMode()) {
                    return;
                }
                setThemeMode(modeToSet);
                onThemeChanged(modeToSet);
            }
        };
    }

    /**
     * 刷新样式，一般在打开菜单调模式、切换阅读主题时调用
     */
    public void refreshTheme() {
        // loadThemeColors is called before the theme background and text colours are read below.
        loadThemeColors();
        @ColorInt int bgColor = getThemeBackgroundColor();
        @ColorInt int fontColor = getThemeTextColor();
        // iconColor is used only for the bottom-bar labels; fontColor colours the top-bar and
        // settings-panel text, the icon tints and the theme-row drawables.
        @ColorInt int iconColor = getIconColor();
        View line = bottomBar.findViewById(R.id.C1);

        topBar.setBackgroundColor(bgColor);
        line.setBackgroundColor(bgColor);

        //设置面板背景色
        settingsPanel.setBackgroundColor(bgColor);
        //************* top bar
        setTextColorById(topBar, R.id.P, fontColor);
        setTextColorById(topBar, R.id.D, fontColor);
        setIconsTheme(topBar);

        //************* bottom bar
        setTextColorById(bottomBar, R.id.W, iconColor);
        setTextColorById(bottomBar, R.id.k0, iconColor);
        setTextColorById(bottomBar, R.id.W3, iconColor);
        updateBottomIcons(bottomBar);

        //************* setting panel
        setTextColorById(settingsPanel, R.id.A3, fontColor);
        setTextColorById(settingsPanel, R.id.B4, fontColor);
        setTextColorById(settingsPanel, R.id.M, fontColor);
        setTextColorById(settingsPanel, R.id.S2, fontColor);
        setTextColorById(settingsPanel, R.id.T2, fontColor);
        setTextColorById(settingsPanel, R.id.U2, fontColor);
        setTextColorById(settingsPanel, R.id.V2, fontColor);
        setTextColorById(settingsPanel, R.id.W2, fontColor);
        setTextColorById(settingsPanel, R.id.L0, fontColor);

        setBackgroundById(settingsPanel, R.id.v1, fontColor);

        SeekBar brightnessBar = settingsPanel.findViewById(R.id.T3);
        // Replacing a SeekBar's progress drawable leaves the new drawable without the old bounds.
        // Copying the bounds over keeps the bar drawn at its laid-out size without waiting for
        // another layout pass.
        Rect progressBounds = brightnessBar.getProgressDrawable().getBounds();
        brightnessBar.setThumb(getThumbDrawable());
        brightnessBar.setProgressDrawable(getProgressDrawable());
        brightnessBar.getProgressDrawable().setBounds(progressBounds);

        styleNightRow(settingsPanel);

        @ColorInt int btnBgColor = getBgColor();
        ImageView smallerView = settingsPanel.findViewById(R.id.A4);
        ImageView largerView = settingsPanel.findViewById(R.id.C4);
        // Alpha 255 makes both text-size button backgrounds fully opaque in the mode colour from
        // getBgColor.
        setBackgroundAlpha(smallerView, 255, btnBgColor);
        setBackgroundAlpha(largerView, 255, btnBgColor);
        // tintIcon turns each image into a state list: the tinted icon is shown while the button
        // is enabled, and the fixed m1 or o1 drawable while updateTextSizeButtons has it disabled.
        tintIcon(smallerView, fontColor);
        tintIcon(largerView, fontColor);
        //章节进度条
        progressBounds = progressBar.getProgressDrawable().getBounds();
        progressBar.setThumb(getThumbDrawable());
        progressBar.setProgressDrawable(getProgressDrawable());
        progressBar.getProgressDrawable().setBounds(progressBounds);

        refreshSelectedMode();
        refreshFontItems();

        ViewGroup themeRow = findViewById(R.id.R);
        // Only TextView children are handled. Index 1 of getCompoundDrawables is the top drawable,
        // which is tinted with the text colour on a mutated copy so other users of the same
        // resource keep their colour.
        for (int i = 0; i < themeRow.getChildCount(); i++) {
            View childView = themeRow.getChildAt(i);
            if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                Drawable[] drawables = textView.getCompoundDrawables();
                Drawable drawable = drawables[1];
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable.mutate());
                    DrawableCompat.setTint(drawable, fontColor);
                    // Passing null for left, right and bottom removes any drawable the child had
                    // in those positions; only the tinted top one remains.
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
            }
        }

        if (menuView != null) {
            // The custom menu view gets the same background colour as the bars so it can match
            // them.
            menuView.updateByTheme(bgColor);
        }
    }

    @ColorInt
    public int getBgColor() {
        @ColorInt int ret;
        Context context = getContext();
        switch (getThemeMode()) {
            case 2:
                ret = ContextCompat.getColor(context, R.color.n2);
                break;
            case 3:
                ret = ContextCompat.getColor(context, R.color.Q1);
                break;
            case 4:
                ret = ContextCompat.getColor(context, R.color.J1);
                break;
            case 5:
                ret = ContextCompat.getColor(context, R.color.D1);
                break;
            default:
                ret = ContextCompat.getColor(context, R.color.h2);
                break;
        }
        return ret;
    }

    public @ColorInt
    int getIconColor() {
        @ColorInt int ret;
        Context context = getContext();
        switch (getThemeMode()) {
            case 2:
                ret = ContextCompat.getColor(context, R.color.p2);
                break;
            case 3:
                ret = ContextCompat.getColor(context, R.color.S1);
                break;
            case 4:
                ret = ContextCompat.getColor(context, R.color.L1);
                break;
            case 5:
                ret = ContextCompat.getColor(context, R.color.F1);
                break;
            default:
                ret = ContextCompat.getColor(context, R.color.j2);
                break;
        }
        return ret;
    }

    /**
     * Paired with getThumbDrawable: refreshTheme installs both on the brightness bar and the
     * chapter bar after each theme change.
     */
    public Drawable getProgressDrawable() {
        Drawable ret;
        Context context = getContext();
        switch (getThemeMode()) {
            case 2:
                ret = ContextCompat.getDrawable(context, R.drawable.g3);
                break;
            case 3:
                ret = ContextCompat.getDrawable(context, R.drawable.e3);
                break;
            case 4:
                ret = ContextCompat.getDrawable(context, R.drawable.d3);
                break;
            case 5:
                ret = ContextCompat.getDrawable(context, R.drawable.c3);
                break;
            default:
                ret = ContextCompat.getDrawable(context, R.drawable.f3);
                break;
        }
        return ret;
    }

    public Drawable getThumbDrawable() {
        Drawable ret;
        Context context = getContext();
        switch (getThemeMode()) {
            case 2:
                ret = ContextCompat.getDrawable(context, R.drawable.l3);
                break;
            case 3:
                ret = ContextCompat.getDrawable(context, R.drawable.j3);
                break;
            case 4:
                ret = ContextCompat.getDrawable(context, R.drawable.i3);
                break;
            case 5:
                ret = ContextCompat.getDrawable(context, R.drawable.h3);
                break;
            default:
                ret = ContextCompat.getDrawable(context, R.drawable.k3);
                break;
        }
        return ret;
    }

    /**
     * Used by setIconsTheme for the back icon; the default case covers mode 1 and any unknown
     * mode.
     */
    public Drawable getBackIcon(Context context) {
        Drawable ret;
        switch (getThemeMode()) {
            case 2:
                ret = ContextCompat.getDrawable(context, R.drawable.w1);
                break;
            case 3:
                ret = ContextCompat.getDrawable(context, R.drawable.u1);
                break;
            case 4:
                ret = ContextCompat.getDrawable(context, R.drawable.t1);
                break;
            case 5:
                ret = ContextCompat.getDrawable(context, R.drawable.s1);
                break;
            default:
                ret = ContextCompat.getDrawable(context, R.drawable.v1);
                break;
        }
        return ret;
    }

    public Drawable getThemeIcon(Context context) {
        // Only mode 5 gets a different icon; every other mode, including unknown ones, uses P1.
        int drawableRes = R.drawable.P1;
        switch (getThemeMode()) {
            case 5:
                drawableRes = R.drawable.O1;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The enabled and not-enabled states are exclusive, so exactly one entry matches.
     * updateTextSizeButtons switches between them through setEnabled.
     */
    public StateListDrawable makeStateDrawable(Drawable drawableEnabled, Drawable drawableDisabled) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawableEnabled);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, drawableDisabled);
        return stateListDrawable;
    }

    /**
     * Returns at once when the view has no image. mutate keeps the tint from reaching other views
     * that share the same drawable.
     */
    public void tintIcon(ImageView imageView, @ColorInt int color) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);

        // Only A4 and C4 get the enabled/disabled state list. For any other id the tinted drawable
        // is not set back on the view.
        if (imageView.getId() == R.id.A4) {
            imageView.setImageDrawable(makeStateDrawable(drawable, ContextCompat.getDrawable(getContext(), R.drawable.m1)));
        } else if (imageView.getId() == R.id.C4) {
            imageView.setImageDrawable(makeStateDrawable(drawable, ContextCompat.getDrawable(getContext(), R.drawable.o1)));
        }
    }

    /**
     * 给一个view设置背景色和alpha
     *
     * @param view
     * @param alpha
     * @param color
     */
    public void setBackgroundAlpha(View view, int alpha, @ColorInt int color) {
        // Only GradientDrawable backgrounds are recoloured; any other background type is left
        // unchanged.
        if (view.getBackground() instanceof GradientDrawable) {
            // mutate gives this view its own copy, so views sharing the same shape resource are
            // not recoloured with it.
            GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
            drawable.setColor(color);
            drawable.setAlpha(alpha);
            ViewCompat.setBackground(view, drawable);
        }
    }

    public void updateTextSizeButtons(ImageView smallerView, ImageView largerView) {
        // Each button's enabled flag comes straight from the matching step check, which also
        // chooses which state of the tintIcon state list is drawn.
        smallerView.setEnabled(canStepDown());
        largerView.setEnabled(canStepUp());
    }

    public void setIconsTheme(View view) {
        // L receives the mode's back icon and I1 the theme icon from getThemeIcon.
        ImageView backView = view.findViewById(R.id.L);
        backView.setImageDrawable(getBackIcon(getContext()));

        ImageButton themeView = view.findViewById(R.id.I1);
        themeView.setImageDrawable(getThemeIcon(getContext()));
    }

    public void refreshFontItems() {
        int checkedId = R.id.T2;
        // readerParams.a().h() selects the checked item: 2, 3 and 4 map to U2, V2 and W2, and 1 or
        // any other value falls back to T2.
        switch (readerParams.a().h()) {
            case 2:
                checkedId = R.id.U2;
                break;
            case 3:
                checkedId = R.id.V2;
                break;
            case 4:
                checkedId = R.id.W2;
                break;
        }
        boolean fontLocked = readerParams.a().k();

        ViewGroup fontGroup = settingsPanel.findViewById(R.id.R2);
        for (int i = 0; i < fontGroup.getChildCount(); i++) {
            View child = fontGroup.getChildAt(i);

            // Each font item gets a fresh background for the current mode, so the selected state
            // looks right after a theme switch.
            ViewCompat.setBackground(child, getItemBackground(child.getContext()));

            if (child.getId() == checkedId) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }

            //锁定时不可选择
            child.setEnabled(!fontLocked);
            // Locked items are disabled and drawn at half opacity. Once unlocked they regain full
            // opacity, because this runs on every refresh.
            child.setAlpha(fontLocked ? 0.5F : 1F);
        }
    }

    public void refreshSelectedMode() {
        int checkedId;
        // Mode 1 and any unknown mode mark L4; exactly one child of K4 ends up selected, provided
        // the ids are distinct.
        switch (getThemeMode()) {
            case 2:
                checkedId = R.id.M4;
                break;
            case 3:
                checkedId = R.id.J4;
                break;
            case 4:
                checkedId = R.id.I4;
                break;
            case 5:
                checkedId = R.id.H4;
                break;
            default:
                checkedId = R.id.L4;
                break;
        }

        ViewGroup modeGroup = settingsPanel.findViewById(R.id.K4);
        for (int i = 0; i < modeGroup.getChildCount(); i++) {
            View child = modeGroup.getChildAt(i);
            child.setSelected(child.getId() == checkedId);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in this class, since most lookups are
        // dereferenced without a null check.
        return R.layout.L0;
    }

    public void bindProgress(ViewGroup root) {
        progressBar = root.findViewById(R.id.P3);
        final View progressLayout = root.findViewById(R.id.Q3);
        final TextView currentChapterText = root.findViewById(R.id.S3);
        final TextView totalChapters = root.findViewById(R.id.R3);

        // Progress positions are chapter indexes. For example, 10 chapters give a range of 0 to 9.
        progressBar.setMax(getChapterCount() - 1);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress popup appears only on user drags. Programmatic changes from the
                // chapter buttons update its text but do not reveal it.
                if (fromUser) {
                    progressLayout.setVisibility(View.VISIBLE);
                }
                updateProgressText(currentChapterText, totalChapters, progress, fromUser);
                // This runs on every change, user or programmatic, so the debounce in
                // onSeekChapter covers both.
                onSeekChapter(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onProgressDrag(true);
                // The text is refreshed when the touch starts, so the current chapter is shown
                // before the thumb moves.
                updateProgressText(currentChapterText, totalChapters, seekBar.getProgress(), true);
                ReaderLog.debug("onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onProgressDrag(false);
                ReaderLog.debug("onStopTrackingTouch");
            }
        });

        // Set after the listener is attached. If the current chapter differs from 0, this fires
        // onProgressChanged with fromUser false, and onSeekChapter then returns early because
        // progress equals getCurrentChapter().
        progressBar.setProgress(getCurrentChapter());

        root.findViewById(R.id.e3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderLog.info("点击上一章");
                // At index 0 the decrement gives -1, which fails the range check, so the bar stays
                // put while onChapterStep(true) still fires. Otherwise setProgress triggers
                // onProgressChanged and so onSeekChapter.
                int progress = progressBar.getProgress();
                progress--;
                if (progress >= 0 && progress <= progressBar.getMax()) {
                    progressBar.setProgress(progress);
                }
                onChapterStep(true);
            }
        });
        root.findViewById(R.id.Q1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderLog.info("点击下一章");
                // At the last index the increment goes past getMax(), so the bar does not move,
                // but onChapterStep(false) is still called.
                int progress = progressBar.getProgress();
                progress++;
                if (progress >= 0 && progress <= progressBar.getMax()) {
                    progressBar.setProgress(progress);
                }
                onChapterStep(false);
            }
        });
    }

    public void updateProgressText(TextView currentChapterText, TextView totalChapters, int progress, boolean fromUser) {
        int totalChapterCount = getChapterCount();
        // An index outside 0 to count-1 leaves both texts as they were.
        if (progress < 0 || progress >= totalChapterCount) {
            return;
        }

        // The float division is truncated to an int. For example, index 3 of 10 gives 30%, and the
        // last index, 9 of 10, gives 90%.
        int percent = (int) (progress * 1f / totalChapterCount * 100);
        totalChapters.setText(String.format(Locale.getDefault(), "%d%%", percent));

        String chapterTitle = getChapterTitle(progress);
        currentChapterText.setText(chapterTitle);
    }

    @Override
    public void onStyleChanged() {
        // A style change repaints the whole menu through refreshTheme.
        refreshTheme();
    }

    /**
     * 字号按钮点击后的<b>额外</b>操作
     */
    public void onTextSizeClick(boolean larger) {

    }

    @Override
    public void onSettingsChanged() {
        // A settings change only refreshes the font items' selection and lock state.
        refreshFontItems();
    }

    /**
     * Both conditions must hold. For example, with min 14 and step 2, a selected value of 18 can
     * step down (16 ≥ 14), but 15 cannot (13 < 14) even though 15 is above min.
     */
    public boolean canStepDown() {
        k_2 config = readerParams.a();
        int selected = config.a();
        int min = config.m();

        int step = config.f();
        return selected > min && selected - step >= min;
    }

    /**
     * The mirror of canStepDown. With max 30 and step 2, 28 can step up to 30, but 29 cannot
     * because 31 exceeds max.
     */
    public boolean canStepUp() {
        k_2 config = readerParams.a();
        int selected = config.a();
        int max = config.l();

        int step = config.f();
        return selected < max && selected + step <= max;
    }

    /**
     * Only restyles the night row's divider, label colour and icon, without rebinding its click;
     * bindNightRow sets the click once.
     */
    public void styleNightRow(final ViewGroup settingsPanel) {
        final ViewGroup nightRow = settingsPanel.findViewById(R.id.q1);

        View verticalLineView = settingsPanel.findViewById(R.id.u1);
        verticalLineView.setBackgroundColor(getThemeTextColor());

        TextView labelView = nightRow.findViewById(R.id.b5);
        ImageView iconView = nightRow.findViewById(R.id.n1);
        iconView.setImageDrawable(getNightIcon());
        labelView.setTextColor(getThemeTextColor());
    }

    public Drawable getNightIcon() {
        // The icon depends on both the theme mode and readerParams.a().v(), which picks between
        // the two drawables of each mode.
        boolean isDay = readerParams.a().v();

        int drawableRes;
        switch (getThemeMode()) {
            case 2:
                drawableRes = isDay ? R.drawable.W2 : R.drawable.R2;
                break;
            case 3:
                drawableRes = isDay ? R.drawable.U2 : R.drawable.P2;
                break;
            case 4:
                drawableRes = isDay ? R.drawable.T2 : R.drawable.O2;
                break;
            case 5:
                drawableRes = isDay ? R.drawable.S2 : R.drawable.N2;
                break;
            default:
                drawableRes = isDay ? R.drawable.V2 : R.drawable.Q2;
                break;
        }
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public void updateBottomIcons(View bottomBar) {
        TextView catalog = bottomBar.findViewById(R.id.W);
        TextView nightMode = bottomBar.findViewById(R.id.k0);
        TextView settings = bottomBar.findViewById(R.id.W3);

        catalog.setCompoundDrawablesWithIntrinsicBounds(null, getCatalogIcon(getContext()), null, null);
        nightMode.setCompoundDrawablesWithIntrinsicBounds(null, getNightDrawable(getContext()), null, null);
        settings.setCompoundDrawablesWithIntrinsicBounds(null, getSettingsIcon(getContext()), null, null);

        // The night toggle's label switches to J in mode 5 and to R in every other mode.
        int nightModeLabel = getThemeMode() == 5 ? R.string.J : R.string.R;
        nightMode.setText(nightModeLabel);
    }

    @Override
    public void dismiss() {
        // menuView is notified before the dialog goes away; show() notifies it only after the
        // dialog is shown.
        if (menuView != null) {
            menuView.onMenuDialogHide();
        }
        super.dismiss();
    }

    public void setTextColorById(View view, @IdRes int idRes, @ColorInt int color) {
        // Views that are missing or are not TextViews are skipped silently.
        View target = view.findViewById(idRes);
        if (target instanceof TextView) {
            ((TextView) target).setTextColor(color);
        }
    }

    public void setBackgroundById(View view, @IdRes int idRes, @ColorInt int color) {
        // A missing view is skipped; any found view, of any type, gets the colour as its
        // background.
        View target = view.findViewById(idRes);
        if (target != null) {
            target.setBackgroundColor(color);
        }
    }

    /**
     * 开始/结束拖动章节进度条时
     */
    public void onProgressDrag(boolean start) {

    }

    /**
     * 点击上/下一章时
     *
     * @param prev <b>true</b>-向前一章
     *             <b>false</b>-向后一章
     */
    public void onChapterStep(boolean prev) {

    }

    /**
     * 切换夜间模式后的<b>额外</b>操作
     */
    public void onNightChanged(boolean night) {

    }

    @Override
    public void onBackPressed() {
        // Falls back to the activity found from the context when there is no owner activity. With
        // neither, nothing happens and the dialog stays open.
        Activity activity = getOwnerActivity() == null ? ReaderUtils.getActivity(getContext()) : getOwnerActivity();
        if (activity != null) {
            ReaderUtils.dismissDialog(this);
            activity.onBackPressed();
        }
    }

    /**
     * Catalog icon for the bottom bar, one drawable per mode, with F1 as the default.
     */
    public Drawable getCatalogIcon(Context context) {
        int drawableRes;
        switch (getThemeMode()) {
            case 2:
                drawableRes = R.drawable.G1;
                break;
            case 3:
                drawableRes = R.drawable.E1;
                break;
            case 4:
                drawableRes = R.drawable.D1;
                break;
            case 5:
                drawableRes = R.drawable.C1;
                break;
            default:
                drawableRes = R.drawable.F1;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Icon for the night toggle in the bottom bar, set by updateBottomIcons together with its
     * label.
     */
    public Drawable getNightDrawable(Context context) {
        int drawableRes;
        switch (getThemeMode()) {
            case 2:
                drawableRes = R.drawable.U1;
                break;
            case 3:
                drawableRes = R.drawable.S1;
                break;
            case 4:
                drawableRes = R.drawable.R1;
                break;
            case 5:
                drawableRes = R.drawable.Q1;
                break;
            default:
                drawableRes = R.drawable.T1;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Settings icon for the bottom bar, chosen by the same mode switch, with Y1 as the default.
     */
    public Drawable getSettingsIcon(Context context) {
        int drawableRes;
        switch (getThemeMode()) {
            case 2:
                drawableRes = R.drawable.Z1;
                break;
            case 3:
                drawableRes = R.drawable.X1;
                break;
            case 4:
                drawableRes = R.drawable.W1;
                break;
            case 5:
                drawableRes = R.drawable.V1;
                break;
            default:
                drawableRes = R.drawable.Y1;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Called once per font item by refreshFontItems; each call fetches the drawable separately for
     * each child.
     */
    public Drawable getItemBackground(Context context) {
        int drawableRes;
        switch (getThemeMode()) {
            case 2:
                drawableRes = R.drawable.L0;
                break;
            case 3:
                drawableRes = R.drawable.J0;
                break;
            case 4:
                drawableRes = R.drawable.I0;
                break;
            case 5:
                drawableRes = R.drawable.H0;
                break;
            default:
                drawableRes = R.drawable.K0;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void show() {
        // The custom view is told about the show only after the dialog itself is showing.
        super.show();

        if (menuView != null) {
            menuView.onMenuDialogShow();
        }
    }

    /**
     * 把章节序号换算为进度条位置，返回-1时不调整进度条
     */
    public int chapterToProgress(int chapterIndex) {
        // Returning -1 makes the delayed step in onSeekChapter leave the bar alone, so here
        // seeking never realigns it.
        return -1;
    }

    /**
     * 正在修改阅读进度
     *
     * @param progress
     */
    public void onSeekChapter(final int progress) {
        // This check on the previous subscription runs before the early return below, so it
        // happens even when progress equals the current chapter.
        if (chapterSubscription != null && !chapterSubscription.b()) {
            chapterSubscription.a();
        }
        // No delayed step is scheduled for the chapter already being read, for example after the
        // initial setProgress in bindProgress.
        if (progress == getCurrentChapter()) {
            return;
        }
        // Each change restarts a 200 ms delay, so dragging quickly only acts on the last position
        // held for 200 ms. After the delay the bar is moved to chapterToProgress(progress), but
        // only when that is not -1 and differs from the requested position.
        chapterSubscription = com.bytedance.sdk.djx.proguard2.ae.a_2.a().a(200L, TimeUnit.MILLISECONDS)
                .a(com.bytedance.sdk.djx.proguard2.ag.a_2.a())
                .a(new com.bytedance.sdk.djx.proguard2.aj.a_2() {
                    @Override
                    public void a() {
                        ReaderLog.verbose("  change chapter progress = " + progress);
                        int newProgress = chapterToProgress(progress);
                        if (progressBar != null && newProgress != -1 && progress != newProgress) {
                            progressBar.setProgress(newProgress);
                        }
                    }
                }, new com.bytedance.sdk.djx.proguard2.aj.e_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ReaderLog.warn("fail to change chapter error = " + throwable);
                    }
                });
    }

    public void attachMenuView(View customView) {
        // The instanceof test also rejects null. Any other view type is ignored, and E1 keeps its
        // layout visibility.
        if (customView != null && customView instanceof AbsNovMenuDialogView) {
            this.menuView = (AbsNovMenuDialogView) customView;
            FrameLayout flCustomContainer = findViewById(R.id.E1);
            flCustomContainer.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The custom view fills the E1 container.
            flCustomContainer.addView(menuView, lp);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Only message 1, sent after a successful bookshelf request, is handled; it hides the
        // entry so it cannot be added twice.
        if (msg.what == 1) {
            if (bookshelfView != null) {
                bookshelfView.setVisibility(View.GONE);
            }
        }
    }

}
