// Stand-in for the maker's sign-in library (id.belajarbahasa.belajarbahasaoauth): Facebook sign-in.
package id.belajarbahasa.belajarbahasaoauth.constant;

public class FacebookConstant implements OAuthConstant {
    @Override
    public String getProvider() {
        return "facebook";
    }
}
