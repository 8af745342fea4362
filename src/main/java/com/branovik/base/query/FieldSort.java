/*
 * Sort entry pairing a property with a direction. The direction defaults to ASC, but create
 * overwrites it even with null, which then sorts descending. The property must pass the column
 * check in BaseManagerImpl or the query throws.
 */
package com.branovik.base.query;

/**
 * 排序字段
 */
public class FieldSort {
    private String property;
    private String direction = Direction.ASC.name();

    public static FieldSort create(String property, String direction) {
        FieldSort sort = new FieldSort();
        sort.setProperty(property);
        sort.setDirection(direction);
        return sort;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
