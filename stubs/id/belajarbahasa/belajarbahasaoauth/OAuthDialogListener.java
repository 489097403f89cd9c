// Stand-in for the maker's sign-in library (id.belajarbahasa.belajarbahasaoauth): the sign-in callbacks.
package id.belajarbahasa.belajarbahasaoauth;

public interface OAuthDialogListener {
    void onOAuthSucceed();

    void onSuccessGetBBToken();

    void onOAuthFailed(String error);
}
