package zenvavio.com.belajarbahasa.model;

/**
 * Cached user id and name pair; id, the local row key, stays 0 when the two-argument constructor
 * is used.
 */
public class UserInfo {

    public String userId;
    public String username;
    public int id;

    public UserInfo(String userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public UserInfo(int id, String userId, String username) {
        this.id = id;
        this.userId = userId;
        this.username = username;
    }
}
