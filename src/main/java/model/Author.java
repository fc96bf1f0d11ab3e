package model;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * The writer of a chat line: id "0" is the user, "1" the server.
 */
public class Author implements IUser {
    public String id;
    public String name;
    public String avatar;

    /**
     * ChatKit reads these fields through IUser, unchanged.
     */
    public String getId(){ return id; }
    public String getName(){ return name; }
    public String getAvatar(){ return avatar; }
}
