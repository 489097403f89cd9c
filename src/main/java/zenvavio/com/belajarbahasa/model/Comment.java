/*
 * Plain serializable comment record with public mutable fields and no JSON key mapping; parentId
 * and linesCount are ints.
 */
package zenvavio.com.belajarbahasa.model;

import java.io.Serializable;

public class Comment implements Serializable {

    public int id;
    public String postId;
    public int parentId;
    public String createdUserId;
    public int linesCount;
    public String content;
    public String modified;
}
