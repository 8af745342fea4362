/*
 * Stand-in for the platform's sign-in group model (the UC client API): the current user's first org.
 */
package com.branovik.uc.api.model;

public interface IGroup {
    String getGroupId();
}
