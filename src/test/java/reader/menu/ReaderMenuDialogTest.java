/*
 * Exercises ReaderMenuDialog end to end under Robolectric. Each test opens the menu on a
 * four-chapter book at index 1, clicks views by id, runs the main looper, and checks the dialog,
 * the config, the story and the activity's window. setUp makes the activity the host context
 * before anything is built. open() lets a test reopen the menu with another story id, config or
 * host view, and the story field always holds the most recently opened story, so favourite checks
 * refer to that book.
 */
package reader.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.djx.proguard2.p.a_2;
import com.bytedance.sdk.djx.proguard2.t.b_2;
import com.bytedance.sdk.djx.proguard2.w.k_2;
import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.widget.AbsNovMenuDialogView;
import com.lanrovex.cn.pangrowth.nov.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderMenuDialogTest {

    /** A host's custom menu view that records what it is told. */
    static class HostMenuView extends AbsNovMenuDialogView {
        /**
         * Calls are kept in order, so the test can check that show comes before the theme update
         * and that hide comes last.
         */
        final List<String> calls = new ArrayList<>();

        HostMenuView(Context context) {
            super(context);
        }

        @Override
        public void updateByTheme(int bgColor) {
            // Stores the colour as hex text so it can be compared with the expected resource
            // colour.
            calls.add("theme " + Integer.toHexString(bgColor));
        }

        @Override
        public void onMenuDialogShow() {
            calls.add("show");
        }

        @Override
        public void onMenuDialogHide() {
            calls.add("hide");
        }
    }

    private Activity activity;
    private NovStory story;
    private k_2 config;
    private ReaderMenuDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HostContext.setContext(activity);
        config = new k_2(16, 2, 12, 20, 1, false, false);
        // Story id 5 is non-zero, so the bookshelf click can record it;
        // bookshelfStaysForABookItCannotRecord reopens the menu with id 0 to show the other case.
        dialog = open(5, config, null);
    }

    private ReaderMenuDialog open(int storyId, k_2 readerConfig, View customView) {
        story = new NovStory(storyId, "书名", "", "", "", "", 0, 0, "", 4, 0, 1, 0f, 0, false, "", 0);
        List<String> chapters = Arrays.asList("第一章", "第二章", "第三章", "第四章");
        ReaderMenuDialog menu = new ReaderMenuDialog(activity, new b_2(readerConfig, new a_2(story, chapters, 1)), customView);
        menu.show();
        // Running the looper lets whatever show queued finish before a test reads any view.
        idle();
        return menu;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Each click runs the looper afterwards, so any work the click posts is done before the
        // next assertion.
        dialog.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void openingShowsTitleChapterAndBookshelf() {
        assertEquals("书名", text(R.id.P));
        // Four chapters give a max of 3, and the progress starts at the index 1 passed to the
        // book.
        assertEquals(3, dialog.progressBar.getMax());
        assertEquals(1, dialog.progressBar.getProgress());
        assertEquals(View.VISIBLE, dialog.bookshelfView.getVisibility());

        // After clicking D, the test expects the story to be a favourite and the bookshelf view to
        // be gone.
        click(R.id.D);
        assertTrue(story.isFavorite());
        assertEquals(View.GONE, dialog.bookshelfView.getVisibility());
    }

    @Test
    public void bookshelfStaysForABookItCannotRecord() {
        // With story id 0, the same click leaves the story unfavoured and the bookshelf view
        // visible.
        dialog = open(0, config, null);
        click(R.id.D);
        assertFalse(story.isFavorite());
        assertEquals(View.VISIBLE, dialog.bookshelfView.getVisibility());
    }

    @Test
    public void nightButtonSwitchesToNightAndBackToTheDayTheme() {
        // J4 first picks theme 3, so the night toggle has a day theme other than the default 1 to
        // return to. The label of k0 changes from string R to string J and back.
        click(R.id.J4);
        click(R.id.k0);
        assertEquals(5, dialog.getThemeMode());
        assertEquals(activity.getString(R.string.J), text(R.id.k0));

        click(R.id.k0);
        assertEquals(3, dialog.getThemeMode());
        assertEquals(activity.getString(R.string.R), text(R.id.k0));
    }

    @Test
    public void chapterStepsMoveTheBarWithinItsEnds() {
        // One step from index 1 reaches 2. The "50%" matches index 2 out of 4 chapters, just as
        // index 0 gives "0%" below.
        click(R.id.Q1);
        assertEquals(2, dialog.progressBar.getProgress());
        assertEquals("第三章", text(R.id.S3));
        assertEquals("50%", text(R.id.R3));
        // Advancing the clock by 300 ms lets delayed work run; the progress must still be 2, so
        // nothing resets the bar after the step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, dialog.progressBar.getProgress());

        // The two clicks aim for 3 and then 4, but the bar stops at its max of 3. Five steps back
        // from 3 stop at 0 in the same way.
        click(R.id.Q1);
        click(R.id.Q1);
        assertEquals(3, dialog.progressBar.getProgress());
        for (int i = 0; i < 5; i++) {
            click(R.id.e3);
        }
        assertEquals(0, dialog.progressBar.getProgress());
        assertEquals("第一章", text(R.id.S3));
        assertEquals("0%", text(R.id.R3));
    }

    @Test
    public void textSizeStepsStopAtTheLimits() {
        // The controls are fetched up front so their enabled state can be checked at each end.
        View smaller = dialog.findViewById(R.id.A4);
        View larger = dialog.findViewById(R.id.C4);
        // Starting from setUp's config, two steps down reach 12, which disables the smaller
        // control. Four steps up then reach 20 and disable the larger one, matching stepTextSize's
        // inclusive bounds.
        click(R.id.A4);
        click(R.id.A4);
        assertEquals(12, config.a());
        assertFalse(smaller.isEnabled());
        assertTrue(larger.isEnabled());

        for (int i = 0; i < 4; i++) {
            click(R.id.C4);
        }
        assertEquals(20, config.a());
        assertFalse(larger.isEnabled());
        assertTrue(smaller.isEnabled());
    }

    @Test
    public void themeAndFontItemsSelectAndRestyle() {
        // M4 selects theme 2 and clears L4's selection. The top bar, the title and the view C1
        // must then show o2 and q2, the pair loadThemeColors picks for mode 2.
        click(R.id.M4);
        assertEquals(2, dialog.getThemeMode());
        assertTrue(dialog.findViewById(R.id.M4).isSelected());
        assertFalse(dialog.findViewById(R.id.L4).isSelected());
        assertEquals(ContextCompat.getColor(activity, R.color.o2),
                ((ColorDrawable) dialog.topBar.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.q2), ((TextView) dialog.findViewById(R.id.P)).getCurrentTextColor());
        View bottomBarBackground = dialog.findViewById(R.id.C1);
        assertEquals(ContextCompat.getColor(activity, R.color.o2),
                ((ColorDrawable) bottomBarBackground.getBackground()).getColor());
        // C1 must be as tall as the bottom bar, so its background covers the whole bar.
        assertEquals(dialog.bottomBar.getHeight(), bottomBarBackground.getHeight());

        // V2 sets the font option to 3 and takes the selection from T2.
        click(R.id.V2);
        assertEquals(3, config.h());
        assertTrue(dialog.findViewById(R.id.V2).isSelected());
        assertFalse(dialog.findViewById(R.id.T2).isSelected());
    }

    @Test
    public void lockedFontsCannotBeChosen() {
        // This config differs from setUp's only in its sixth argument, and with it U2 is disabled.
        dialog = open(5, new k_2(16, 2, 12, 20, 1, true, false), null);
        assertFalse(dialog.findViewById(R.id.U2).isEnabled());
    }

    @Test
    public void settingsPanelBrightnessAndNightSwitch() {
        // W3 shows the settings panel. The panel keeps its animation as a tag under key o3, so the
        // test can check that the animation started.
        click(R.id.W3);
        assertEquals(View.VISIBLE, dialog.settingsPanel.getVisibility());
        assertTrue(((Animation) dialog.settingsPanel.getTag(R.id.o3)).hasStarted());

        ((SeekBar) dialog.findViewById(R.id.T3)).setProgress(51);
        // The progress of 51 set just above gives a window brightness of 51 / 255 = 0.2, the scale
        // ReaderUtils.setBrightness uses.
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        ImageView nightIcon = dialog.findViewById(R.id.n1);
        // q1 turns the night switch on in the config, and the n1 icon must then come from drawable
        // V2.
        click(R.id.q1);
        assertTrue(config.v());
        assertEquals(R.drawable.V2, shadowOf(nightIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backAndOutsideTapDismissAndHostViewIsTold() {
        HostMenuView hostView = new HostMenuView(activity);
        // A host view passed in is added inside E1, and E1 becomes visible.
        dialog = open(5, config, hostView);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.E1).getVisibility());
        assertEquals(dialog.findViewById(R.id.E1), hostView.getParent());
        // H4 picks the night theme. The host view must hear show first and then colour E1, which
        // is loadThemeColors' background for mode 5.
        click(R.id.H4);
        assertEquals(Arrays.asList("show",
                "theme " + Integer.toHexString(ContextCompat.getColor(activity, R.color.E1))), hostView.calls);

        // Clicking P dismisses the menu and finishes the owner activity, and the host view's last
        // call is hide.
        click(R.id.P);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals("hide", hostView.calls.get(hostView.calls.size() - 1));

        // A fresh menu without a host view is opened to check the outside tap.
        dialog = open(5, config, null);
        // The layout is checked both before and after opening the settings panel, so the bottom
        // bar must end at the window's bottom in both states.
        layOutAsPhone();
        click(R.id.W3);
        View decor = layOutAsPhone();
        // A down and an up at (180, 100) make one tap, which must dismiss the menu once the looper
        // has run.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 180, 100, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 180, 100, 0));
        idle();
        assertFalse(dialog.isShowing());
    }

    /** Lays the menu out in a 360×640 window; the bottom bar must end at its bottom, under a page that shows. */
    private View layOutAsPhone() {
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 640);
        int[] location = new int[2];
        dialog.bottomBar.getLocationInWindow(location);
        // location[1] is the bar's top in window coordinates, so top plus height must equal the
        // 640-pixel window height.
        assertEquals(640, location[1] + dialog.bottomBar.getHeight());
        assertTrue(dialog.findViewById(R.id.B1).getHeight() > 0);
        return decor;
    }
}
