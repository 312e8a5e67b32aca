package com.solrovia.news.entity;

import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.IIMNapplication;
import com.litesuits.orm.db.a.c;
import com.litesuits.orm.db.a.h;
import com.litesuits.orm.db.a.i;
import com.litesuits.orm.db.a.j;
import com.litesuits.orm.db.assit.f;
import com.litesuits.orm.db.assit.q;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

@j(a = "record_item")
public class RecordItem implements Serializable {
	
	private static CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
	
	@c(a = RecordItem.COL_ID)
	@i(a = AssignType.AUTO_INCREMENT)
	private int id;
	
	public static final String COL_ID = "_id"; 
	
	@h
	private String content;
	
	@h
	private long timestamp;
	
	public RecordItem(String content, long timestamp) {
		this.content = content;
		this.timestamp = timestamp;
	}
	
	public static List<RecordItem> queryAll() {
		List<RecordItem> list = coreAction.getLiteOrm().a(new f(RecordItem.class).b("timestamp"));
		return list;
	}
	
	public static void deleteById(int id) {
		coreAction.getLiteOrm().a(q.a(RecordItem.class).a(COL_ID, Integer.valueOf(id)));
	}
	
	public static void save(RecordItem item) {
		coreAction.getLiteOrm().a(item);
	}
	
	public int getId() {
		return id;
	}
	
	public String getContent() {
		return content;
	}

	public void update(String content, long timestamp) {
		this.content = content;
		this.timestamp = timestamp;
		coreAction.getLiteOrm().a(this);
	}
}
