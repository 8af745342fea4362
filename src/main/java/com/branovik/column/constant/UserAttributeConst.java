/*
 * Shared key strings for organization, position and role user attributes.
 */
package com.branovik.column.constant;

/**
 * <pre>用户属性值</pre>
 */
public interface UserAttributeConst{
	String ORG_KEY="org";
	String POS_KEY="pos";
	String ROLE_KEY="role";
}
