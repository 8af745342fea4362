/*
 * Stand-in for the platform's sign-in user model (the UC client API): the user that ContextUtil
 * finds for the request header X-User-Id in the UC stand-in's data file.
 */
package com.branovik.uc.api.model;

public interface IUser {
    String getUserId();

    String getAccount();

    String getFullname();

    boolean isAdmin();
}
