// Stand-in for the novel SDK's custom menu view, which can't be had here: a host subclasses it to add its own
// view to the reader menu, and is told of the menu's theme colour, and when the menu shows and hides.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovMenuDialogView extends FrameLayout {

    public AbsNovMenuDialogView(Context context) {
        super(context);
    }

    public abstract void updateByTheme(int bgColor);

    public abstract void onMenuDialogShow();

    public abstract void onMenuDialogHide();
}
