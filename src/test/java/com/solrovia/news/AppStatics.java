package com.solrovia.news;

import com.solrovia.model.Core.CoreAction;

import org.robolectric.util.ReflectionHelpers;

/**
 * A device runs the app in a new process each time; here the app's classes stay loaded from test to test, so the
 * static fields that keep the application's CoreAction are pointed at the application of the current test.
 */
public final class AppStatics {

    private AppStatics() {
    }

    /**
     * Must run after the current application's CoreAction exists, since every field is set to that
     * instance.
     */
    public static void reset() {
        CoreAction core = IIMNapplication.getInstance().getCoreAction();
        // Class names are relative to com.solrovia.news. A renamed class throws
        // IllegalStateException instead of leaving an old CoreAction behind.
        String[][] fields = {{"receiver.PushUtil", "coreAction"}, {"upload.AMapLocationUtils", "coreAction"},
                {"upload.UserIdentity", "core"}, {"newsfeed.NewsFragment", "action"}, {"entity.RecordItem", "coreAction"}};
        for (String[] f : fields) {
            try {
                ReflectionHelpers.setStaticField(Class.forName("com.solrovia.news." + f[0]), f[1], core);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
