/*
 * Holds the ten string fields of one comment record. The constructor sets every field once, and
 * the getters read them back unchanged, so instances cannot be altered afterwards. Vote counts and
 * timestamps are kept as strings, so callers must parse them before comparing or doing arithmetic.
 * No value is checked, so a null argument is returned as null by its getter.
 */
package zenvavio.com.belajarbahasa.model;

import java.io.Serializable;

public class AnswerComment implements Serializable {

    private final String id;
    private final String title;
    private final String content;
    private final String upvotes;
    private final String downvotes;
    private final String created;
    private final String modified;
    private final String categoryId;
    private final String statusId;
    private final String createdUser;

    /**
     * Every argument is a String and they are positional, so swapping two, for example upvotes and
     * downvotes, still compiles. Call sites must follow this exact parameter order.
     */
    public AnswerComment(String id,String title,String content,String upvotes,
               String downvotes,String created,String modified, String categoryId,
                         String statusId,String createdUser){
        this.id=id;
        this.title=title;
        this.content=content;
        this.upvotes=upvotes;
        this.downvotes=downvotes;
        this.created=created;
        this.modified=modified;
        this.categoryId=categoryId;
        this.statusId=statusId;
        this.createdUser=createdUser;

    }

    public String getId() {return id;}
    public String getTitle() {return title;}
    public String getContent(){return content;}
    public String getUpvotes(){return upvotes;}
    public String getDownvotes(){return downvotes;}
    public String getCreated(){return created;}
    public String getModified(){return modified;}
    public String getCategoryId(){return categoryId;}
    public String getStatusId(){return statusId;}
    public String getCreatedUser(){return createdUser;}
}
