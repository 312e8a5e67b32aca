/*
 * Row model for the channel_item_model table, mapped through LiteOrm annotations. The ORM assigns
 * itemid by auto-increment, while id, name, orderId and selected are declared not null. The
 * getters and setters wrap the boxed fields. SELECT holds a string equal to the selected field's
 * name.
 */
package com.solrovia.model.Entity.business.DataMD;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("channel_item_model")
public class ChannelItemModel implements Serializable {

    /**
     * 新闻频道表
     */

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public Integer itemid;
    @NotNull
    public Integer id;
    @NotNull
    public String name;
    @NotNull
    public Integer orderId;
    /**
     * 选择
     */
    @NotNull
    public Integer selected;
    /**
     * 选择
     */
    public static final String SELECT = "selected";

    public ChannelItemModel() {
        super();
    }

    /**
     * Leaves itemid null so the ORM can assign it on insert; the int arguments are autoboxed into
     * the Integer fields.
     */
    public ChannelItemModel(int id, String name, int orderId, int selected) {
        super();
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
    }

    /**
     * Unboxes id, so calling this on an instance made with the no-arg constructor before id is set
     * throws NullPointerException; getOrderId behaves the same way.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ChannelItem [uid=" + id + ", name=" + name + ", selected="
                + selected + "]";
    }

}
