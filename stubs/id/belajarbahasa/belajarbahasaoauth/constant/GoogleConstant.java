// Stand-in for the maker's sign-in library (id.belajarbahasa.belajarbahasaoauth): Google sign-in.
package id.belajarbahasa.belajarbahasaoauth.constant;

public class GoogleConstant implements OAuthConstant {
    @Override
    public String getProvider() {
        return "google";
    }
}
