// Stand-in for the maker's sign-in library (id.belajarbahasa.belajarbahasaoauth): the provider a
// sign-in dialog signs in with.
package id.belajarbahasa.belajarbahasaoauth.constant;

public interface OAuthConstant {
    String getProvider();
}
