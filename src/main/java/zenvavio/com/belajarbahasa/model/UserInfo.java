package zenvavio.com.belajarbahasa.model;

/**
 * Location user pair; locationId stays 0 when the two-argument constructor is used.
 */
public class UserInfo {

    public String locationUserId;
    public String locationUserName;
    public int locationId;

    public UserInfo(String locationUserId, String locationUserName) {
        this.locationUserId = locationUserId;
        this.locationUserName = locationUserName;
    }

    public UserInfo(int locationId, String locationUserId, String locationUserName) {
        this.locationId = locationId;
        this.locationUserId = locationUserId;
        this.locationUserName = locationUserName;
    }
}
