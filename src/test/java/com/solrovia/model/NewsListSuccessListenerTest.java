/*
 * Fetches pages of channel 1 through CoreAction.getNewsList with pages of five and checks how each
 * reply is merged into the list held in the memo. A pull-up first loads older items, and a refresh
 * then adds newer ones above them. The refresh also saves a marker in shared preferences for where
 * reading stopped. A second test sends an outdated channel name and checks the broadcast that
 * announces the server's name.
 */
package com.solrovia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.utils.ListenerFiles.MemoUICallbackListener;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.TestApp;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** News pages fetched by CoreAction.getNewsList as NewsFragment asks for them: pull down (updown 0), pull up (1). */
@RunWith(RobolectricTestRunner.class)
public class NewsListSuccessListenerTest {

    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    @Test
    public void pagesMergeIntoMemoAndRefreshMarksWhereReadingStopped() {
        // Pull-up from start 5 fills the held list with five older items.
        NewsList older = fetch(1, 1, 5, null);
        // The refresh brings five newer items, counted by resultUpNumber, and the older five
        // follow at positions 5 to 9.
        NewsList fresh = fetch(1, 0, 0, null);
        assertEquals(5, fresh.resultUpNumber);
        assertEquals(ids(older.result), ids(fresh.result.subList(5, 10)));
        // The first id of the list held before the refresh is saved under "channel" followed by
        // the channel id.
        assertEquals(older.result.get(0).news_id, SharedPreferencesMgr.getInt("channel1", 0));

        // A second refresh finds nothing new: the count is 0, and the memo under key 1 matches the
        // list returned.
        NewsList same = fetch(1, 0, 0, null);
        assertEquals(0, same.resultUpNumber);
        assertEquals(ids(fresh.result), ids(action().getMemo().get(NewsList.class, 1).result));
    }

    @Test
    public void renamedChannelIsAnnounced() {
        // The name sent differs from the server's name for channel 1, which makes the app
        // broadcast the server's name together with the channel id.
        fetch(1, 0, 0, "旧名");
        Intent sent = shadowOf(TestApp.application()).getBroadcastIntents().stream()
                .filter(i -> DataEngine.INTENTFILTER_MAIN_MODIFY_CHANNEL_AND_REFRESH.equals(i.getAction())).findFirst().get();
        assertEquals("科技", sent.getStringExtra("CHANNEL_NAME"));
        assertEquals(1, sent.getIntExtra("CHANNEL_ID", -1));
    }

    private static CoreAction action() {
        return IIMNapplication.getInstance().getCoreAction();
    }

    private static NewsList fetch(int channel, int updown, int start, String name) {
        ReqNewsList request = new ReqNewsList();
        request.type_id = channel;
        request.updown = updown;
        request.start = start;
        // Page size; the offsets of 5 used by the test above follow from it.
        request.num = 5;
        request.name = name;
        List<Object> got = new ArrayList<>();
        action().getNewsList(request, new MemoUICallbackListener<NewsList>() {
            public void onSuccess(NewsList results) {
                got.add(results);
            }

            public void onFailure(int httpCode, String msg) {
                got.add(httpCode + " " + msg);
            }

            public void onMemoSaveSuccess() {
            }
        });
        assertTrue(TestApp.waitFor(() -> !got.isEmpty()));
        // A String here is the "code msg" of onFailure and becomes the failure message.
        assertTrue(String.valueOf(got.get(0)), got.get(0) instanceof NewsList);
        return (NewsList) got.get(0);
    }

    private static List<Integer> ids(List<News> news) {
        return news.stream().map(n -> n.news_id).collect(Collectors.toList());
    }
}
