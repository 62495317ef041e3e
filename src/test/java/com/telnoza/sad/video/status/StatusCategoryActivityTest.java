/*
 * Loads the list from TestServer and checks both the titles shown and the extras sent when a row
 * is tapped.
 */
package com.telnoza.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusCategoryActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void listsTheTitlesAndOpensTheTappedVideo() throws Exception {
        StatusCategoryActivity activity = Robolectric.setupActivity(StatusCategoryActivity.class);
        // The request completes on a background thread, so the main looper is pumped until the
        // adapter appears.
        TestServer.idleUntil(() -> activity.categoryList.getAdapter() != null);
        assertEquals(2, activity.categoryList.getAdapter().getCount());
        assertEquals("First", activity.categoryList.getAdapter().getItem(0));
        assertEquals("Second", activity.categoryList.getAdapter().getItem(1));

        // Position 1 is the second item, so the intent must carry /two.mp4 and the title Second.
        activity.categoryList.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url("/two.mp4"), started.getStringExtra("Mp4"));
        assertEquals("Second", started.getStringExtra("title"));
    }
}
