/*
 * Robolectric tests of the channel storage reached through the application's CoreAction. The main
 * LiteOrmManage keeps user and other channel lists, and a separate video manager keeps its own
 * rows. Each test writes lists with writerData, reloads them with updateLists and compares channel
 * names in order. The assertions check sorting by order, full replacement on every write, renaming
 * of one channel, and separation of the two databases.
 */
package com.solrovia.model.Cache.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The channel databases as the channel screens use them, through the app's CoreAction. */
@RunWith(RobolectricTestRunner.class)
public class LiteOrmManageTest {

    @After
    public void tearDown() {
        TestApp.release();
    }

    @Test
    public void savedChannelsReadBackSplitOrderedAndReplaced() {
        LiteOrmManage manage = IIMNapplication.getInstance().getCoreAction().getLiteOrmManage();
        // Written out of order: 体育 has order 2 and 科技 order 1, so the read-back shows the user
        // list sorted by order, not by insertion.
        manage.writerData(Arrays.asList(channel(0, "推荐", 0, 1), channel(3, "体育", 2, 1), channel(1, "科技", 1, 1)),
                Arrays.asList(channel(2, "财经", 1, 0)));
        // Every write in these tests is followed by updateLists before the getters are checked.
        manage.updateLists();
        assertTrue(manage.getUserList() instanceof java.util.ArrayList); // ChannelActivity casts it
        assertEquals("[推荐, 科技, 体育]", names(manage.getUserList()));
        assertEquals("[财经]", names(manage.getOtherList()));

        // the channel screen saves the rows it read: 体育 moved to the others
        List<ChannelItemModel> user = manage.getUserList(), other = manage.getOtherList();
        // Index 2 is 体育 in the sorted list; it moves with selected 0 and order 2, so it sorts
        // after 财经 (order 1) among the others.
        ChannelItemModel moved = user.remove(2);
        moved.setSelected(0);
        moved.setOrderId(2);
        other.add(moved);
        manage.writerData(user, other);
        manage.updateLists();
        assertEquals("[推荐, 科技]", names(manage.getUserList()));
        assertEquals("[财经, 体育]", names(manage.getOtherList()));

        // a new list from the server replaces them all
        manage.writerData(Arrays.asList(channel(0, "推荐", 0, 1), channel(2, "财经", 1, 1)), Arrays.asList());
        manage.updateLists();
        // 科技 and 体育 are gone and 财经 now sits in the user list, so no earlier rows are kept
        // alongside the new ones.
        assertEquals("[推荐, 财经]", names(manage.getUserList()));
        assertEquals("[]", names(manage.getOtherList()));
    }

    @Test
    public void modifyUserChannelRenamesThatChannelOnly() {
        LiteOrmManage manage = IIMNapplication.getInstance().getCoreAction().getLiteOrmManage();
        manage.writerData(Arrays.asList(channel(0, "推荐", 0, 1), channel(1, "科技", 1, 1)),
                Arrays.asList(channel(2, "财经", 1, 0)));
        // The argument 1 matches 科技 by both id and order, so this test does not show which of the
        // two selects the row; it shows only that channel is renamed.
        manage.modifyUserChannel("数码", 1);
        manage.updateLists();
        assertEquals("[推荐, 数码]", names(manage.getUserList()));
        assertEquals("[财经]", names(manage.getOtherList()));
    }

    @Test
    public void videoChannelsKeepTheirOwnDatabase() {
        CoreAction action = IIMNapplication.getInstance().getCoreAction();
        action.getLiteOrmManage().writerData(Arrays.asList(channel(0, "推荐", 0, 1)), Arrays.asList(channel(2, "财经", 1, 0)));
        // The video manager's writerData takes a single list, and none of its rows, such as 搞笑,
        // show up in the main manager's lists.
        action.getLiteOrmManage4Vedio().writerData(Arrays.asList(channel(0, "推荐", 0, 1), channel(9, "搞笑", 1, 1)));
        action.getLiteOrmManage().updateLists();
        assertEquals("[推荐]", names(action.getLiteOrmManage().getUserList()));
        assertEquals("[财经]", names(action.getLiteOrmManage().getOtherList()));
        // Video rows are read straight from its LiteOrm instance, sorted ascending by the orderId
        // column.
        assertEquals("[推荐, 搞笑]", names(action.getLiteOrm4Vedio().query(
                new QueryBuilder<ChannelItemModel>(ChannelItemModel.class).appendOrderAscBy("orderId"))));
    }

    private static ChannelItemModel channel(int id, String name, int order, int selected) {
        // Arguments are id, name, order and selected; selected is 1 for user channels and 0 for
        // the others throughout these tests.
        return new ChannelItemModel(id, name, order, selected);
    }

    private static String names(List<ChannelItemModel> channels) {
        // Renders the names in list order as a string such as [推荐, 科技], so each assertion is a
        // single string comparison.
        return channels.stream().map(ChannelItemModel::getName).collect(Collectors.toList()).toString();
    }
}
