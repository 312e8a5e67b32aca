// Small replacement of LiteOrm (not served): primary key assignment (only the one the code uses).
package com.litesuits.orm.db.enums;

public enum AssignType {
    AUTO_INCREMENT
}
