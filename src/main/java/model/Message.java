package model;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.Date;

/**
 * One chat line as DBManager builds it; the chat list reads it through IMessage.
 */
public class Message implements IMessage {
    public String id;
    public String text;
    public Author author;
    public Date createdAt;

    public String getId(){ return id; }
    public String getText(){ return text; }
    /**
     * Returns Author, a covariant narrowing of the IUser type that IMessage declares.
     */
    public Author getUser(){ return author; }
    public Date getCreatedAt(){ return createdAt; }
}
