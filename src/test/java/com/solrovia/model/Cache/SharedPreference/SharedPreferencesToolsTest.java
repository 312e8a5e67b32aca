/*
 * Robolectric tests of the preference store reached through CoreAction. They cover like/dislike
 * and collection states, the per-channel read-news list and long values in the single-file store.
 * One test reads the stored XML file directly, to check that changes are written out there and not
 * only held in memory.
 */
package com.solrovia.model.Cache.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrovia.news.IIMNapplication;
import com.solrovia.news.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The preferences the news, article and lock-screen jobs keep between starts. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesToolsTest {

    @After
    public void tearDown() {
        TestApp.release();
    }

    private static SharedPreferencesTools prefs() {
        return IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr();
    }

    @Test
    public void likeAndCollectionStatesMatchWholeIds() {
        prefs().saveUserLikeDislikeInfo(12, 2);
        prefs().saveUserCollectionInfo(12, 1);
        assertEquals(2, prefs().getUserLikeOrDislike(12));
        // Neither 1 nor 2 reads back the state saved for 12, so the lookup must compare whole ids,
        // not digits inside another entry; an id with no like state reads 0.
        assertEquals(0, prefs().getUserLikeOrDislike(1));
        assertEquals(0, prefs().getUserLikeOrDislike(2));
        assertEquals(1, prefs().getUserCollectionInfo(12));
        // Collections read -1, not 0, for an id with nothing saved.
        assertEquals(-1, prefs().getUserCollectionInfo(2));
    }

    @Test
    public void likeAndCollectionChangesReachTheFile() throws Exception {
        prefs().saveUserLikeDislikeInfo(5, 1);
        prefs().saveUserLikeDislikeInfo(5, 2); // 赞改为踩
        prefs().saveUserCollectionInfo(5, 1);
        prefs().removeUserCollectionInfo(5);
        // what the next start reads
        assertTrue(onDisk("userLikeDislikeInfo").contains("<string>25</string>"));
        assertFalse(onDisk("userLikeDislikeInfo").contains("<string>15</string>"));
        // Removing the collection leaves no 15 entry in that file.
        assertFalse(onDisk("UserCollectionInfo").contains("<string>15</string>"));
    }

    @Test
    public void readNewsKeepsTheLatest19PerChannel() {
        ArrayList<Integer> read = new ArrayList<>();
        for (int id = 1; id <= 25; id++) {
            read.add(id);
        }
        prefs().saveReadeds(3, read);
        ArrayList<Integer> back = prefs().getReadeds(3);
        // Of ids 1 to 25 only the last 19 remain: the 25 - 19 = 6 oldest are dropped, so the list
        // runs from 7 to 25 in saved order.
        assertEquals(19, back.size());
        assertEquals(7, (int) back.get(0));
        assertEquals(25, (int) back.get(18));
        // A channel that was never saved reads back as an empty list.
        assertTrue(prefs().getReadeds(4).isEmpty());
    }

    @Test
    public void singleFileLongsReadWithIntDefault() {
        // The result is unused; the call is made before the static SharedPreferencesMgr methods
        // below.
        IIMNapplication.getInstance().getCoreAction().getSharedPreferencesSingleFileMgr();
        SharedPreferencesMgr.setLong("alarmtime", 1234L);
        assertEquals(1234L, (long) SharedPreferencesMgr.getLong("alarmtime", 0));
        // A key that was never set returns the default, passed as the int 0.
        assertEquals(0L, (long) SharedPreferencesMgr.getLong("targettime", 0));
    }

    private static String onDisk(String name) throws Exception {
        // Reads the whole preference file for the given name as UTF-8 text.
        return new String(Files.readAllBytes(IIMNapplication.getInstance().getSharedPreferencesPath(name).toPath()),
                StandardCharsets.UTF_8);
    }
}
