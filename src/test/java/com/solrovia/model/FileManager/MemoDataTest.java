/*
 * Checks that the news memo and the video memo are written out when CoreAction is released and can
 * be read back separately. The test puts one item in each under the same key 3, releases the
 * CoreAction, then loads both with new MemoData objects. One uses the default constructor and the
 * other names the "MemoVideo.d" store.
 */
package com.solrovia.model.FileManager;

import static org.junit.Assert.assertEquals;

import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.DataMD.Video;
import com.solrovia.model.Entity.business.DataMD.VideoList;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MemoDataTest {

    @After
    public void tearDown() {
        // No server is started here, so only the application reference is cleared.
        TestApp.release();
    }

    @Test
    public void newsAndVideoMemosSurviveRestartApart() {
        CoreAction action = IIMNapplication.getInstance().getCoreAction();
        NewsList news = new NewsList();
        news.result = new ArrayList<>();
        news.result.add(new News());
        news.result.get(0).news_id = 42;
        VideoList videos = new VideoList();
        videos.result = new ArrayList<>();
        videos.result.add(new Video());
        videos.result.get(0).news_id = 43;
        // The same key 3 is used in both memos; the distinct ids 42 and 43 show that each read
        // comes from its own store.
        action.getMemo().put(news, 3);
        action.getMemoVideo().put(videos, 3);
        action.release(); // 退出时保存 (IIMNapplication.exit)

        // the next start loads both caches as DataEngine does
        assertEquals(42, new MemoData(IIMNapplication.getInstance()).get(NewsList.class, 3).result.get(0).news_id);
        assertEquals(43, new MemoData(IIMNapplication.getInstance(), "MemoVideo.d").get(VideoList.class, 3).result.get(0).news_id);
    }
}
