// Stands in for chatkit (com.stfalcon.chatkit): not served in the packages the code imports.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
