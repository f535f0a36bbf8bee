/*
 * Runs a host app's flow once under Robolectric and prints what happens. It starts a bare
 * activity, makes it the host context and prints every event the bus carries. It then caches a
 * feed ad under posId 1001 and builds a FeedAdView whose params name that posId, so the view picks
 * the cached ad up, and puts the view's container on screen. Last it opens a ReaderMenuDialog on a
 * three-chapter book and prints two of its texts.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.sdk.djx.proguard2.p.a_2;
import com.bytedance.sdk.djx.proguard2.t.b_2;
import com.bytedance.sdk.djx.proguard2.w.k_2;
import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lanrovex.cn.pangrowth.nov.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.ads.FeedAdView;
import event.EventBus;
import reader.menu.ReaderMenuDialog;
import unnamed.AdCache;

/**
 * A host app's part, run under Robolectric by `mvn -q test -Pexample`: shows a cached feed ad and opens the
 * reader menu, printing what happens.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HostContext.setContext(activity);
        System.out.println("activity started");
        // The subscriber has to be in place before the ad view is built, because AdViewTest shows
        // a view can post events from inside its constructor.
        EventBus.getInstance().subscribe(event -> System.out.println("event " + event.event + " for posId " + event.adId));

        // The cache key is the int 1001, while the params below carry the string "1001";
        // AdViewTest relies on the same pairing with 7 and "7".
        AdCache.getInstance().putFeedAd(1001, new TTFeedAd(activity, "15.00"));
        System.out.println("feed ad cached for posId 1001");
        FeedAdView feedAdView = new FeedAdView(activity, activity, 0, Collections.singletonMap("posId", "1001"));
        activity.setContentView(feedAdView.getContainer());
        // Runs the main looper's queued work, so layout and the ad's show callbacks happen before
        // the reader part starts.
        shadowOf(Looper.getMainLooper()).idle();

        // The first argument is the story id. It is non-zero here because ReaderMenuDialogTest
        // shows that a story with id 0 is not recorded on the bookshelf.
        NovStory story = new NovStory(42, "示例小说", "", "", "", "", 0, 0, "", 3, 0, 1, 0f, 0, false, "", 0);
        // With 1 here, ReaderMenuDialogTest finds the menu's progress bar at 1, which is the
        // second chapter title.
        a_2 book = new a_2(story, Arrays.asList("第一章", "第二章", "第三章"), 1);
        ReaderMenuDialog menu = new ReaderMenuDialog(activity, new b_2(new k_2(18, 2, 12, 30, 1, false, false), book), null);
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The two texts are read only after the looper has run, so they already hold the values
        // the dialog set on show.
        System.out.println("reader menu opened: " + ((TextView) menu.findViewById(R.id.P)).getText()
                + ", " + ((TextView) menu.findViewById(R.id.S3)).getText());
    }
}
