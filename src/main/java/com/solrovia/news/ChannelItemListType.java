package com.solrovia.news;

import com.google.gson.reflect.TypeToken;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;

import java.util.ArrayList;

class ChannelItemListType extends TypeToken<ArrayList<ChannelItemModel>> {
    final MainActivityHandler handler;

    ChannelItemListType(MainActivityHandler handler) {
        super();
        this.handler = handler;
    }
}
