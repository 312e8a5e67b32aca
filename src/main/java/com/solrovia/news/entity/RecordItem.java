/*
 * Stores text entries with timestamps in the record_item table through the application's LiteOrm
 * instance. The static helpers read every row newest first, delete a row by its auto-incremented
 * _id, and save new items. update changes an existing instance in place and then saves it again.
 */
package com.solrovia.news.entity;

import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.IIMNapplication;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

@Table("record_item")
public class RecordItem implements Serializable {
	
	/**
	 * Read once when the class loads, so IIMNapplication.getInstance() must already return a live
	 * application the first time RecordItem is used.
	 */
	private static CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
	
	@Column(RecordItem.COL_ID)
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private int id;
	
	public static final String COL_ID = "_id"; 
	
	@NotNull
	private String content;
	
	@NotNull
	private long timestamp;
	
	public RecordItem(String content, long timestamp) {
		this.content = content;
		this.timestamp = timestamp;
	}
	
	public static List<RecordItem> queryAll() {
		// The order is descending by the timestamp column, so the entry with the largest timestamp
		// comes first in the list.
		List<RecordItem> list = coreAction.getLiteOrm().query(new QueryBuilder<RecordItem>(RecordItem.class).appendOrderDescBy("timestamp"));
		return list;
	}
	
	public static void deleteById(int id) {
		// Rows whose _id differs from the given id are left untouched, so an unknown id deletes
		// nothing.
		coreAction.getLiteOrm().delete(WhereBuilder.create(RecordItem.class).equals(COL_ID, Integer.valueOf(id)));
	}
	
	public static void save(RecordItem item) {
		coreAction.getLiteOrm().save(item);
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
		// Both fields are set before the save, so the stored row carries the new content and
		// timestamp together.
		coreAction.getLiteOrm().save(this);
	}
}
